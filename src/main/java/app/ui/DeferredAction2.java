/*
 * Stores one deferred composable call and replays it when invoked with a Composer. The constructor
 * stores a receiver, two object arguments, a boolean, an int and a kind. invoke casts them back
 * and calls the receiver's row, dialog or chip function that the kind selects, then returns Unit.
 * In most kinds the stored int is the changed mask. Kinds 2, 4 and 6 instead pass it on as an
 * ordinary argument and use a fixed mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import app.cyvora.MemoryPage;
import app.cyvora.SettingsPages;
import app.provider.ProviderDialogs;
import app.tasks.ActivityHolder;
import app.ui2.ActionEditorDialog;
import android.content.Context;
import androidx.compose.ui.Modifier;

/**
 * invoke expects a Composer first and a Number second; any other argument type throws
 * ClassCastException at the cast.
 */
public final class DeferredAction2 implements Function2 {
    // Selects which deferred call invoke() performs.
    public final /* synthetic */ int kind;
    /**
     * Object whose composable is called. Its runtime type must match the kind or the cast in
     * invoke throws: ComponentStyle for kinds 0 and 1, ActionEditorDialog for 2 and 3,
     * ProviderDialogs for 4, SettingsPages for 5 to 8, MemoryPage otherwise.
     */
    public final Object receiver;
    public final boolean flag;
    /**
     * First payload: a String label for every kind except 1, which holds a Modifier, and 8, which
     * holds a Context.
     */
    public final Object firstArg;
    /**
     * Second payload: usually a Function0 callback. Kind 1 holds a Function1 here, kind 4 an
     * Activity, kind 5 a second String and kind 8 an ActivityHolder.
     */
    public final Object secondArg;
    public final int intArg;

    /**
     * General constructor that fills the fields positionally, so the caller must pick a kind whose
     * branch casts the fields to the types passed.
     */
    public /* synthetic */ DeferredAction2(Object receiver, Object firstArg, Object secondArg, boolean flag, int intArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.intArg = intArg;
    }

    /**
     * Always builds kind 1 (SwitchRow), with the Modifier in firstArg and the Function1 in
     * secondArg.
     */
    public /* synthetic */ DeferredAction2(ComponentStyle receiver, boolean flag, Modifier modifier, Function1 function1, int intArg) {
        this.kind = 1;
        this.receiver = receiver;
        this.flag = flag;
        this.firstArg = modifier;
        this.secondArg = function1;
        this.intArg = intArg;
    }

    /**
     * Puts the String in firstArg and the Function0 in secondArg, the layout that kinds 2 and 6
     * read together with intArg as a plain argument.
     */
    public /* synthetic */ DeferredAction2(Object receiver, String text, int intArg, boolean flag, Function0 function0, int defaults, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = text;
        this.intArg = intArg;
        this.flag = flag;
        this.secondArg = function0;
    }

    /**
     * Always builds kind 4. The Activity goes into secondArg and the String into firstArg,
     * matching the order in which showProviderEditor takes them in invoke.
     */
    public /* synthetic */ DeferredAction2(ProviderDialogs receiver, Activity activity, String text, boolean flag, int intArg, int defaults) {
        this.kind = 4;
        this.receiver = receiver;
        this.secondArg = activity;
        this.firstArg = text;
        this.flag = flag;
        this.intArg = intArg;
    }

    /**
     * Same field layout as the String and Function0 constructor above, with the boolean and int
     * parameters in the other order.
     */
    public /* synthetic */ DeferredAction2(Object receiver, String text, boolean flag, Function0 function0, int intArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = text;
        this.flag = flag;
        this.secondArg = function0;
        this.intArg = intArg;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // ORs 1 into the stored mask so its lowest bit is always set; e.g. a stored 6
                // becomes 7 before updateChangedFlags. Kinds 1, 3, 5, 7, 8 and the fallback do the
                // same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((ComponentStyle) this.receiver).RadioRow((String) this.firstArg, this.flag, (Function0) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((ComponentStyle) this.receiver).SwitchRow(this.flag, (Modifier) this.firstArg, (Function1) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Here intArg is passed to ShowNumberedChoice as a value, so the mask comes from a
                // fixed constant rather than from intArg.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
                ((ActionEditorDialog) this.receiver).ShowNumberedChoice((String) this.firstArg, this.intArg, this.flag, (Function0) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((ActionEditorDialog) this.receiver).ShowLabeledButton((String) this.firstArg, this.flag, (Function0) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The mask is the fixed 1 because intArg goes to showProviderEditor as an
                // argument; the Activity comes from secondArg.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ((ProviderDialogs) this.receiver).showProviderEditor((Activity) this.secondArg, (String) this.firstArg, this.flag, this.intArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((SettingsPages) this.receiver).drawInfoRow((String) this.firstArg, (String) this.secondArg, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // As in kind 2, intArg is an ordinary argument of drawChoiceRow and the mask is a
                // fixed constant.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3127);
                ((SettingsPages) this.receiver).drawChoiceRow((String) this.firstArg, this.intArg, this.flag, (Function0) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((SettingsPages) this.receiver).drawToggle((String) this.firstArg, this.flag, (Function0) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((SettingsPages) this.receiver).drawDeleteConfirm((Context) this.firstArg, (ActivityHolder) this.secondArg, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kinds 9 and above all reach FilterChip, so a new kind needs its own case to
            // avoid this fallback.
            default: {
                // Negative kinds land here as well, not only values above 8.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((MemoryPage) this.receiver).FilterChip((String) this.firstArg, this.flag, (Function0) this.secondArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
