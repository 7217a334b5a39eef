/*
 * Serves a bubble view's lookups keyed by an action id, with the behaviour picked by the
 * constructor's integer. Type 0 returns a clamped scale, 1 records a spec's required width, 2
 * returns a stored rectangle, and any other value loads a placement layout. The lookup branches
 * need a non-empty doll id on the view and return their fallback, 1.0 or null, without it. Read
 * and parse failures are caught and give the same fallback.
 */
package app.telrelix;

import android.content.Context;

import java.util.List;

import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.doll.PlacementPrefs;
import app.doll.Spec;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PetCallback implements Function1 {
    public final int type;
    public final BubbleView owner;

    public PetCallback(BubbleView bubbleView, int i) {
        this.type = i;
        this.owner = bubbleView;
    }

    @Override
    public final Object invoke(Object obj) {
        List parts;
        BubbleView bubbleView = this.owner;
        switch (this.type) {
            case 0:
                // Stored scale fix for this action, limited to 0.5..2.0; 1.0 when missing or invalid.
                String actionId = (String) obj;
                Intrinsics.checkNotNullParameter(actionId, "actionId");
                String dollId = bubbleView.dollId;
                if (dollId != null && dollId.length() != 0) {
                    Context context = bubbleView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    if (dollId.length() != 0 && actionId.length() != 0) {
                        // Example: a stored " 3.5 " trims to 3.5 and clamps to 2.0, and "0.2"
                        // becomes 0.5. Zero, negatives, NaN and infinities fail the check and fall
                        // through to 1.0.
                        String rawString = SettingsReader.getRawString(context, "fix_" + dollId + "|" + actionId);
                        if (rawString != null && rawString.length() != 0) {
                            try {
                                float parseFloat = Float.parseFloat(StringsKt.trim((CharSequence) rawString).toString());
                                if (Math.abs(parseFloat) <= Float.MAX_VALUE && !(parseFloat <= 0.0f)) {
                                    return Float.valueOf(Math.max(0.5f, Math.min(2.0f, parseFloat)));
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                return Float.valueOf(1.0f);
            case 1:
                Spec spec = (Spec) obj;
                Intrinsics.checkNotNullParameter(spec, "spec");
                // Stores the width on the view, then passes it to the width callback when one is
                // set; returns Unit.
                int width = spec.requiredWidth;
                bubbleView.bubbleWidth = width;
                Function1 callback = bubbleView.widthCallback;
                if (callback != null) {
                    callback.invoke(width);
                }
                return Unit.INSTANCE;
            case 2:
                // Stored baseline rectangle "left,top,right,bottom"; null unless it has a positive size.
                String actionId2 = (String) obj;
                Intrinsics.checkNotNullParameter(actionId2, "actionId");
                String dollId2 = bubbleView.dollId;
                if (dollId2 != null && dollId2.length() != 0) {
                    Context context2 = bubbleView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    String string = null;
                    try {
                        string = AppPrefs.prefs(context2).getString("doll_baseline_" + dollId2 + "_" + actionId2, null);
                    } catch (Throwable ignored) {
                    }
                    // Needs exactly four comma-separated parts, so "1,2,3" gives null. A part that
                    // is not a number throws, is caught, and also gives null.
                    if (string != null && (parts = StringsKt.split(string, new char[]{','}, false, 0)).size() == 4) {
                        try {
                            float[] bounds = new float[4];
                            for (int index = 0; index < 4; index++) {
                                bounds[index] = Float.parseFloat(StringsKt.trim((CharSequence) (String) parts.get(index)).toString());
                            }
                            // Example: "10,20,5,40" has right 5 not past left 10, so it is
                            // rejected.
                            return (bounds[2] <= bounds[0] || bounds[3] <= bounds[1]) ? null : bounds;
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return null;
            default:
                String actionId3 = (String) obj;
                Intrinsics.checkNotNullParameter(actionId3, "actionId");
                String dollId3 = bubbleView.dollId;
                if (dollId3 != null && dollId3.length() != 0) {
                    Context context3 = bubbleView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    // The layout lookup is left to PlacementPrefs, using the view's context and
                    // doll id.
                    return PlacementPrefs.loadLayout(context3, dollId3, actionId3);
                }
                return null;
        }
    }
}
