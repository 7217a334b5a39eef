package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import app.cyvora.ProgressMessage;
import app.cyvora.SettingsPages;
import app.cyvora.ViewState;
import app.tasks.ActivityHolder;
import app.ui2.ActionEditorDialog;
import app.ui2.DollEditor;

import com.norroren.app.MainActivity;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class DelegatingComposable implements Function2 {
    public final int kind;        // selects the target call
    public final Object target;
    public final String name;
    public final Object value;
    public final Object action;
    public final Object modifier;
    public final Object content;
    public final int flags;

    /**
     * Builds the kind-0 callback, which forwards to ComponentStyle.SectionHeader; value holds the
     * subtitle string.
     */
    public DelegatingComposable(ComponentStyle target, String name, String value, Function0 action, Modifier modifier, Function3 content, int flags) {
        this.kind = 0;
        this.target = target;
        this.name = name;
        this.value = value;
        this.action = action;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The constructor that ran fixes kind, and kind decides how each Object field is cast, so
        // a field read under the wrong kind throws ClassCastException.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                // The changed flags are re-derived with bit 0 forced on before the target
                // composable is re-invoked; kind 4 below applies the same steps in a different
                // order.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Modifier modifierArg = (Modifier) modifier;
                Function3 contentArg = (Function3) content;
                ((ComponentStyle) target).SectionHeader(name, (String) value, (Function0) action, modifierArg, contentArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function0 actionArg = (Function0) action;
                Function0 contentArg = (Function0) content;
                ((ActionEditorDialog) target).showAddActionDialog((MainActivity) modifier, name, (String) value, actionArg, contentArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String valueArg = (String) value;
                Function0 actionArg = (Function0) action;
                Function0 contentArg = (Function0) content;
                ((DollEditor) target).showGestureChooser((MainActivity) modifier, name, valueArg, actionArg, contentArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ActivityHolder actionArg = (ActivityHolder) action;
                ProgressMessage contentArg = (ProgressMessage) content;
                String nameArg = name;
                ((SettingsPages) target).ProgressPage((Context) value, actionArg, (ViewState) modifier, contentArg, nameArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                // Unlike the other cases, the bit is ORed after RecomposeScopeImplKt.updateChangedFlags instead of before, so for
                // flags 6 this passes G(6)|1 rather than G(7).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                Boolean valueArg = (Boolean) value;
                Object contentArg = content;
                ((ComposableLambdaImpl) target).invoke(name, valueArg, (Object) action, modifier, contentArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind-3 callback for SettingsPages.ProgressPage; value carries a Context and
     * modifier carries a ViewState.
     */
    public DelegatingComposable(SettingsPages target, Context value, ActivityHolder action, ViewState modifier, ProgressMessage content, String name, int flags) {
        this.kind = 3;
        this.target = target;
        this.value = value;
        this.action = action;
        this.modifier = modifier;
        this.content = content;
        this.name = name;
        this.flags = flags;
    }

    /**
     * Builds the kind-4 callback; value is a Boolean and modifier and content stay untyped until
     * the default case passes them through.
     */
    public DelegatingComposable(ComposableLambdaImpl target, String name, Boolean value, Object action, Object modifier, Object content, int flags) {
        this.kind = 4;
        this.target = target;
        this.name = name;
        this.value = value;
        this.action = action;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Shared by the ActionEditorDialog.showAddActionDialog (kind 1) and DollEditor.showGestureChooser (kind 2) paths; the activity is stored
     * in the modifier field.
     */
    public DelegatingComposable(Object target, MainActivity activity, String name, String value, Function0 action, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = activity;
        this.name = name;
        this.value = value;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }
}
