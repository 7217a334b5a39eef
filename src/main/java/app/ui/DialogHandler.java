/*
 * Restart lambda for several dialog and settings composables. Kind picks which method is re-run
 * and how owner and payload are cast; flag and action pass straight through. The first constructor
 * always produces kind 6, which reaches the default branch and redraws an Entry row through
 * EntryRows.draw. The second constructor lets the caller choose both kind and the object types.
 * Each branch derives its changed flags from a fixed odd constant rather than from stored state,
 * so bit 0 is always set.
 */
package app.ui;

import app.core.EntryRows;
import app.doll.Doll;
import app.entries.Entry;
import app.cyvora.SettingsPages;
import app.sheet.ImportDialogs;

public final class DialogHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Receiver of the re-run call for kinds 0 to 5, or the Entry itself for the default branch.
     * Its runtime type must match the kind, or the cast in invoke throws ClassCastException.
     */
    public final Object owner;
    /**
     * Per-kind argument: a Persona, a String or a Doll, or, in the default branch, the Function0
     * passed as the fourth argument of EntryRows.draw.
     */
    public final Object payload;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * src becomes owner and localSrc becomes payload, so the default branch receives them as the
     * first and fourth arguments of EntryRows.draw.
     */
    public DialogHandler(Entry src, boolean actionLabel, kotlin.jvm.functions.Function0 selected, kotlin.jvm.functions.Function0 localSrc, int satData) {
        this.kind = 6;
        this.owner = src;
        this.flag = actionLabel;
        this.action = selected;
        this.payload = localSrc;
    }

    @Override
    public final Object invoke(Object rawInput, Object invocationCount) {
        switch (this.kind) {
            case 0: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    // 3073 is odd, so the re-run is forced. Kinds 2 and 3 start from the same
                    // constant.
                    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                    ((ComponentStyle)owner).SegmentItem((Persona)this.payload, this.flag, this.action, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 1: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    // Kinds 1 and 2 share owner and payload types. Only the constant (3079 here,
                    // 3073 there) and the SettingsPages method differ.
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
                    ((SettingsPages)owner).drawCheckRow((String)this.payload, this.flag, this.action, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            case 2: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                    ((SettingsPages)owner).drawSwitchCard((String)this.payload, this.flag, this.action, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 3: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                    ((ImportDialogs)owner).showDoll((Doll)this.payload, this.flag, this.action, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            case 4: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    // Kinds 4 and 5 make the same showText call with the same constant 3463, so
                    // either kind produces identical output.
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3463);
                    ((ImportDialogs)owner).showText(((String)this.payload),this.flag, this.action, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            case 5: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3463);
                    ((ImportDialogs)owner).showText((String)this.payload, this.flag, this.action, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            default: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    // This branch is reached by kind 6 or any unlisted value, and it is the only
                    // one that starts from the constant 1.
                    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    EntryRows.draw((Entry)owner, this.flag, this.action, (kotlin.jvm.functions.Function0)this.payload, $composer, $changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * kind comes from the last argument, navParams. Example: passing 3 with an ImportDialogs owner
     * and a Doll as title re-runs showDoll.
     */
    public DialogHandler(Object chain, Object title, boolean weight, kotlin.jvm.functions.Function0 path, int elseBranch, int navParams) {
        this.kind = navParams;
        this.owner = chain;
        this.payload = title;
        this.flag = weight;
        this.action = path;
    }
}
