/*
 * Gathers sheet-related helpers: a Compose chart that plots a float series with its peak value and
 * end labels, a view-based bottom sheet that opens or closes by tag, an activity lookup through
 * context wrappers, and builders for styled text views. The chart does not use the views. The view
 * helpers share colors, sizes and dp conversion from AnimConstants and fonts from ThemeTypefaces.
 * toggleSheetPanel returns either the scrim frame, whose only child is the panel, or null when it
 * closed an open sheet or had no parent.
 */
package app.sheet;

import android.view.Gravity;
import androidx.compose.foundation.CanvasKt;

import androidx.compose.foundation.layout.BoxKt;
import app.ui.RuntimeShims;
import material.Texts;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Ref;

import app.backdrop.AnimConstants;
import app.backdrop.ChatUtils;
import app.backdrop.DismissClickListener;
import app.backdrop.ThemeTypefaces;
import app.norroren.HelpContentLambda;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui2.ActionLambda2;
import app.ui2.TaskRunnable;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

import material.Texts;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

import app.ui2.CardOps;

import androidx.compose.ui.unit.TextUnitKt;

import app.ui.LayoutShims;
import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SheetUi {

    /**
     * Built once at class load and shared by every caller, so its key and inner lambda never
     * change.
     */
    public static final ComposableLambdaImpl sheetContentLambda = new ComposableLambdaImpl(-839697170, false, new HelpContentLambda(16));

    /**
     * Returns fArr[i] only when i is in range and the value is neither NaN nor negative; positive
     * infinity passes. Example: for {2, NaN, -1}, i=0 gives 2, while i=1, i=2 and i=3 give 0.
     */
    public static final float safeValueAt(int i, float[] fArr) {
        // Out-of-range, NaN and negative entries count as zero
        if (i >= 0) {
            if (i < fArr.length) {
                float f = fArr[i];
                if (!Float.isNaN(f) && f >= 0.0f) {
                    return f;
                }
            }
        }
        return 0.0f;
    }

    public static final void showPeakValues(float[] fArr, String[] strArr, Modifier modifier, Function3 function3, Composer composer, int i) {
        // The restart group lets Compose rerun only this function when its inputs change;
        // endRestartGroup closes it at the end.
        composer.startRestartGroup(-1090219295);
        // Folds identity checks of the series, labels and callback into the caller's flags; the
        // modifier's slot is taken from the caller as is.
        int changed = i | (composer.changedInstance(fArr) ? 4 : 2) | (composer.changedInstance(strArr) ? 32 : 16) | (composer.changedInstance(function3) ? 2048 : 1024);
        // Skips the body when every compared input is unchanged and skipping is allowed.
        if (composer.shouldExecute((changed & 0x493) != 1170, changed & 1)) {
            DhColors dhColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // The chart box is the given modifier plus full width, with its height fixed at 120.
            Modifier height = LayoutShims.height(modifier.then(ComposeValues.FillWholeMaxWidth), 120);
            // Top-start alignment, used both for the box content and for the peak label.
            Alignment topCenter = AlignmentValues.TopStart;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topCenter, false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, height);
            ComposeUiNode.Companion.getClass();
            Function0 composeKey = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, currentCompositionLocalScope);
            RuntimeShims.set(composer, iHashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierMaterialize);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each branch below opens its own replace group with a distinct key, which lets
            // Compose tell the chart and placeholder layouts apart; every start must keep a
            // matching end on all paths.
            composer.startReplaceGroup(802838548);
            Modifier.Companion companion = Modifier.Companion;
            if (fArr != null && fArr.length != 0) {
                // The shared key 800890631 opens empty groups here and in each branch that emits
                // nothing.
                composer.startReplaceGroup(800890631);
                composer.endReplaceGroup();
                int length = fArr.length;
                // Handed by reference to the renderer below, which gets the final maximum.
                Ref.FloatRef maxValue = new Ref.FloatRef();
                // Starting at 1 keeps the maximum at least 1: for {0, 3.5, NaN} the loop yields
                // 3.5, while all-zero data leaves 1.
                maxValue.element = 1.0F;
                for (int pointIndex = 0; pointIndex < length; pointIndex++) {
                    float value = safeValueAt(pointIndex, fArr);
                    if (value > maxValue.element) {
                        maxValue.element = value;
                    }
                }
                int lastIndex = length - 1;
                // For a one-point series lastIndex is 0, so the first and last values are the same
                // entry.
                float lastValue = safeValueAt(lastIndex, fArr);
                float firstValue = safeValueAt(0, fArr);
                Modifier modifierWeighted = LayoutShims.fillMaxSize(1.0F);
                // The handler is rebuilt when the callback's flags say changed, when the length
                // changes, or when the label or series arrays are different instances.
                boolean zChanged = (changed & 0x1c00) == 2048 | composer.changed(length) | composer.changedInstance(strArr) | composer.changedInstance(fArr);
                Object pointerHandler = composer.rememberedValue();
                if (zChanged || pointerHandler == ComposeValues.Empty) {
                    pointerHandler = new SheetPointerHandler(function3, length, strArr, fArr);
                    composer.updateRememberedValue(pointerHandler);
                }
                // pointerInput is keyed on the series and labels, so a new array restarts pointer
                // handling with the new handler.
                CanvasKt.Canvas(SuspendingPointerInputFilterKt.pointerInput(modifierWeighted, fArr, strArr, (PointerInputEventHandler) pointerHandler),
                        new LineChartRenderer(dhColors, length, fArr, maxValue, firstValue, lastValue), composer, 0);
                // The peak is cast to long, which truncates: a maximum of 3.5 shows as 3.
                String peakText = "\u5cf0\u503c " + (long) maxValue.element;
                Modifier peakAligned = boxScope.align(companion, topCenter);
                float padding = 8;
                // The peak label is offset by 8 through the shim's first padding value.
                Modifier peakModifier = LayoutShims.padding(peakAligned, padding, 0.0F, 0.0F, 0.0F, 14);
                long subtitle = dhColors.subtitle;
                long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
                ProvidableCompositionLocal typographyLocal = NorrorenTheme.typographyLocal;
                Texts.text(peakText, peakModifier, subtitle, fontSize, null, (FontFamily) composer.consume(typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261992);
                // End labels appear only when the label array exists and matches the series
                // length; otherwise the group is left empty.
                if (strArr != null && strArr.length == length) {
                    composer.startReplaceGroup(806592213);
                    // An empty first label suppresses the bottom-start text.
                    if (strArr[0].length() > 0) {
                        composer.startReplaceGroup(806616703);
                        String firstLabel = strArr[0];
                        Modifier firstLabelModifier = LayoutShims.padding(boxScope.align(companion, AlignmentValues.BottomStart), padding, 0.0F, 0.0F, 3, 6);
                        long labelSize = TextUnitKt.pack(4294967296L, 12.0F);
                        FontFamily font = (FontFamily) composer.consume(typographyLocal);
                        Texts.text(firstLabel, firstLabelModifier, dhColors.subtitle, labelSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261992);
                    } else {
                        composer.startReplaceGroup(800890631);
                    }
                    composer.endReplaceGroup();
                    // length > 1 keeps a single entry from being drawn twice, once at each bottom
                    // corner.
                    if (length > 1 && strArr[lastIndex].length() > 0) {
                        composer.startReplaceGroup(806991679);
                        String lastLabel = strArr[lastIndex];
                        Modifier lastLabelModifier = LayoutShims.padding(boxScope.align(companion, AlignmentValues.BottomEnd), 0.0F, 0.0F, padding, 3, 3);
                        long labelSize = TextUnitKt.pack(4294967296L, 12.0F);
                        FontFamily font = (FontFamily) composer.consume(typographyLocal);
                        Texts.text(lastLabel, lastLabelModifier, dhColors.subtitle, labelSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261992);
                    } else {
                        composer.startReplaceGroup(800890631);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(800890631);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(802738076);
                // The placeholder text is centered in the box at 13 sp in the subtitle color.
                Texts.text("\u6682\u65e0\u6d88\u8017", boxScope.align(companion, AlignmentValues.Center), dhColors.subtitle, TextUnitKt.getSp(13), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261992);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can trigger a rerun; otherwise the
        // scope is given an ActionLambda2 carrying the same arguments and flags, for the composer
        // to run on recomposition.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionLambda2(i, 11, fArr, strArr, modifier, function3));
        }
    }

    /**
     * Toggles a tagged sheet. A null parent gives null, and an existing view with the tag is
     * removed and null returned. Otherwise a new sheet is added to the parent and its scrim frame
     * returned.
     */
    public static FrameLayout toggleSheetPanel(ViewGroup parent, String tag, Context context) {
        if (parent == null) {
            return null;
        }
        View viewFindViewWithTag = parent.findViewWithTag(tag);
        // A second call with the same tag closes the sheet that the first call opened.
        if (viewFindViewWithTag != null) {
            parent.removeView(viewFindViewWithTag);
            return null;
        }
        // Only one sheet is shown at a time
        String[] strArr = {"feiyu_sheet_model", "feiyu_sheet_think"};
        // Other open sheets with either tag are passed to AnimConstants.hide rather than removed
        // here.
        for (int i = 0; i < 2; i++) {
            View viewFindViewWithTag2 = parent.findViewWithTag(strArr[i]);
            if (viewFindViewWithTag2 != null) {
                AnimConstants.hide(viewFindViewWithTag2);
            }
        }
        FrameLayout frameLayout2 = new FrameLayout(context);
        frameLayout2.setTag(tag);
        // The full-screen frame acts as the scrim; clicks on it go to DismissClickListener.
        frameLayout2.setBackgroundColor(AnimConstants.scrimColor);
        frameLayout2.setClickable(true);
        frameLayout2.setOnClickListener(new DismissClickListener(frameLayout2, 1));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackground(AnimConstants.roundedBackground(AnimConstants.sheetColor(), context, 18.0f));
        // The panel is clickable too, so taps on it are consumed by the panel and do not reach the
        // scrim's listener.
        linearLayout.setClickable(true);
        int iDp = AnimConstants.dp(context, 16.0f);
        // The sides get 16 dp, the top 14 dp and the bottom 18 dp.
        linearLayout.setPadding(iDp, AnimConstants.dp(context, 14.0f), iDp, AnimConstants.dp(context, 18.0f));
        // A small rounded bar at the top of the panel, 40 by 4 dp, centered with 10 dp below it.
        View view = new View(context);
        view.setBackground(AnimConstants.roundedBackground(AnimConstants.handleColor, context, 3.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AnimConstants.dp(context, 40.0f), AnimConstants.dp(context, 4.0f));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = AnimConstants.dp(context, 10.0f);
        linearLayout.addView(view, layoutParams);
        // The panel matches the frame's width and wraps its height; it sits at the bottom and
        // keeps 8 dp from the left, right and bottom edges.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        layoutParams2.gravity = Gravity.BOTTOM;
        layoutParams2.leftMargin = AnimConstants.dp(context, 8.0f);
        layoutParams2.rightMargin = AnimConstants.dp(context, 8.0f);
        layoutParams2.bottomMargin = AnimConstants.dp(context, 8.0f);
        frameLayout2.addView(linearLayout, layoutParams2);
        parent.addView(frameLayout2, new FrameLayout.LayoutParams(-1, -1));
        // The panel tag is the sheet tag plus a suffix: tag "x" gives "x_panel".
        linearLayout.setTag(tag.concat("_panel"));
        // Posted so the runnable runs on a later pass of the UI thread's loop, after both views
        // have been added.
        linearLayout.post(new TaskRunnable(8, frameLayout2, linearLayout));
        return frameLayout2;
    }

    /**
     * Walks base contexts for up to 8 levels; a deeper wrapper chain, a context that is not a
     * wrapper, or a null base yields null. Example: an Activity wrapped twice is found on the
     * third check.
     */
    public static final Activity findActivity(Context context) {
        int i = 0;
        while (context != null && i < 8) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            i++;
        }
        return null;
    }

    /**
     * Body text: regular face, size 12, 2 dp of extra line spacing and 8 dp of bottom padding.
     */
    public static TextView createBodyText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setTypeface(ThemeTypefaces.regular(context));
        textView.setText(text);
        textView.setTextSize(12.0f);
        textView.setTextColor(AnimConstants.textColor);
        textView.setLineSpacing(AnimConstants.dp(context, 2.0f), 1.0f);
        textView.setPadding(0, 0, 0, AnimConstants.dp(context, 8.0f));
        return textView;
    }

    /**
     * Title text: bold face, size 16, muted color and 4 dp of bottom padding.
     */
    public static TextView createTitleText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16.0f);
        textView.setTextColor(AnimConstants.mutedColor);
        textView.setTypeface(ThemeTypefaces.bold(context));
        textView.setPadding(0, 0, 0, AnimConstants.dp(context, 4.0f));
        return textView;
    }

    /**
     * Label text with 2 dp of side padding and 8 dp of top padding; ChatUtils.styleText is applied
     * last, so anything it sets replaces the values above.
     */
    public static final TextView createLabel(Activity ctx, String text) {
        TextView textView = new TextView(ctx);
        textView.setTypeface(ThemeTypefaces.regular(ctx));
        textView.setText(text);
        textView.setTextSize(12.0f);
        textView.setTextColor(AnimConstants.textColor);
        textView.setLineSpacing(AnimConstants.dp(ctx, 3), 1.0f);
        int iDp = AnimConstants.dp(ctx, 2.0f);
        textView.setPadding(iDp, AnimConstants.dp(ctx, 8), iDp, 0);
        ChatUtils.styleText(textView, 2131165352, AnimConstants.mutedColor, 12.0f, 4);
        return textView;
    }
}
