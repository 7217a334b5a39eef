/*
 * Holds one captured call as an owner, a text argument, a payload and an int index. invoke casts
 * these per kind and re-runs Tip, DisposableEffect, showSectionTitle, drawDiagnosticsLog,
 * drawTwoLineValue or a ComposableLambdaImpl. Five constructors fill the same fields; two of them
 * fix kind (0 and 5) and the rest take it from their last argument.
 */
package app.ui;

import android.app.Activity;
import androidx.compose.runtime.EffectsKt;
import app.provider.ProviderDialogs;
import app.provider.ProviderDialogs;
import app.cyvora.SettingsPages;

// Restart lambda shared by several composables; "kind" selects which captured call is re-run.
public final class LambdaDispatcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Receiver of the re-run call. Its runtime type must match the kind, or the cast throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object text;
    public final Object payload;
    /**
     * Passed as an int argument, except in kinds 1 and 9, where it is the base for the changed
     * flags.
     */
    public final int index;

    /**
     * Fixes kind at 0, so invoke calls Tip with id, label and leadStyle.
     */
    public LambdaDispatcher(ComponentStyle component, int id, String label, androidx.compose.ui.Modifier leadStyle, int satData) {
        this.kind = 0;
        this.owner = component;
        this.index = id;
        this.text = label;
        this.payload = leadStyle;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        switch (this.kind) {
            case 0: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3127);
                    ((ComponentStyle)owner).Tip(this.index, (String)this.text, (androidx.compose.ui.Modifier)this.payload, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            case 1: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    // index | 1 is the flag value before updateChangedFlags; text must be an
                    // Object[] of keys and payload the Function1 effect.
                    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                    ((EffectsKt)owner).DisposableEffect((Object[])this.text, (kotlin.jvm.functions.Function1)this.payload, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 2: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3127);
                    ((ProviderDialogs)owner).showSectionTitle(this.index, $dirty, $composer, (kotlin.jvm.functions.Function0)this.payload, (String)this.text);
                    return kotlin.Unit.INSTANCE;
                }
            case 4: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    // text must be an Activity here, and payload a Function1.
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3457);
                    ((SettingsPages)owner).drawDiagnosticsLog((Activity)this.text, this.index, (kotlin.jvm.functions.Function1)this.payload, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            case 5: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(439);
                    ((SettingsPages)owner).drawTwoLineValue((String)this.text, (String)this.payload, this.index, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            case 9: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    // Here bit 0 is OR-ed in after updateChangedFlags rather than before, and
                    // owner must be a ComposableLambdaImpl that receives text and payload as its
                    // first two arguments.
                    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index) | 0x1;
                    ((androidx.compose.runtime.internal.ComposableLambdaImpl)this.owner).invoke(this.text, this.payload, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
                }
            // Any kind without its own case, 16 included, lands here and is treated as a
            // ProviderDialogs showSectionTitle.
            default: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3127);
                    ((ProviderDialogs)owner).showSectionTitle(this.index, $dirty, $composer, (kotlin.jvm.functions.Function0)this.payload, (String)this.text);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 5: label and value become the two strings and id becomes the int passed third
     * to drawTwoLineValue.
     */
    public LambdaDispatcher(SettingsPages owner, String label, String value, int id, int satData) {
        this.kind = 5;
        this.owner = owner;
        this.text = label;
        this.payload = value;
        this.index = id;
    }

    /**
     * kind comes from the last argument, kotlin2, and satData becomes index. Example: kind 2 with
     * a ProviderDialogs owner re-runs showSectionTitle with page as the text.
     */
    public LambdaDispatcher(Object refreshPages, Object page, int satData, Object onClick, int k, int kotlin2) {
        this.kind = kotlin2;
        this.owner = refreshPages;
        this.text = page;
        this.index = satData;
        this.payload = onClick;
    }

    public LambdaDispatcher(Object refreshPages, Object pages, Object host, int satData, int k) {
        this.kind = k;
        this.owner = refreshPages;
        this.text = pages;
        this.payload = host;
        this.index = satData;
    }

    /**
     * kind is k, title becomes owner and content becomes text. For kind 9, owner is cast to
     * ComposableLambdaImpl, so title must hold one.
     */
    public LambdaDispatcher(androidx.compose.ui.Modifier onLongClick, Object title, androidx.compose.runtime.internal.ComposableLambdaImpl content, int inner, int k) {
        this.kind = k;
        this.payload = onLongClick;
        this.owner = title;
        this.text = content;
        this.index = inner;
    }
}
