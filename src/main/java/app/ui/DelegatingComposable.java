package app.ui;

import android.content.Context;

import app.cyvora.ProgressMessage;
import app.cyvora.SettingsPages;
import app.cyvora.ViewState;
import app.tasks.ActivityHolder;
import app.ui2.ActionEditorDialog;

import com.norroren.app.MainActivity;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class DelegatingComposable implements W3.e_2 {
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
    public DelegatingComposable(ComponentStyle target, String name, String value, W3.a_2 action, e0.p_2 modifier, W3.f_2 content, int flags) {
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
    public final Object f(Object a, Object b) {
        // The constructor that ran fixes kind, and kind decides how each Object field is cast, so
        // a field read under the wrong kind throws ClassCastException.
        switch (kind) {
            case 0: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                // The changed flags are re-derived with bit 0 forced on before the target
                // composable is re-invoked; kind 4 below applies the same steps in a different
                // order.
                int updatedFlags = Q.r.G(flags | 1);
                e0.p_2 modifierArg = (e0.p_2) modifier;
                W3.f_2 contentArg = (W3.f_2) content;
                ((ComponentStyle) target).SectionHeader(name, (String) value, (W3.a_2) action, modifierArg, contentArg, composer, updatedFlags);
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedFlags = Q.r.G(flags | 1);
                W3.a_2 actionArg = (W3.a_2) action;
                W3.a_2 contentArg = (W3.a_2) content;
                ((ActionEditorDialog) target).ConfirmDialog((MainActivity) modifier, name, (String) value, actionArg, contentArg, composer, updatedFlags);
                return K3.o_2.a;
            }
            case 2: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedFlags = Q.r.G(flags | 1);
                String valueArg = (String) value;
                W3.a_2 actionArg = (W3.a_2) action;
                W3.a_2 contentArg = (W3.a_2) content;
                ((ActionEditorDialog) target).PromptDialog((MainActivity) modifier, name, valueArg, actionArg, contentArg, composer, updatedFlags);
                return K3.o_2.a;
            }
            case 3: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedFlags = Q.r.G(flags | 1);
                ActivityHolder actionArg = (ActivityHolder) action;
                ProgressMessage contentArg = (ProgressMessage) content;
                String nameArg = name;
                ((SettingsPages) target).ProgressPage((Context) value, actionArg, (ViewState) modifier, contentArg, nameArg, composer, updatedFlags);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                // Unlike the other cases, the bit is ORed after Q.r.G instead of before, so for
                // flags 6 this passes G(6)|1 rather than G(7).
                int updatedFlags = Q.r.G(flags) | 1;
                Boolean valueArg = (Boolean) value;
                Object contentArg = content;
                ((Y.e_2) target).m(name, valueArg, (p.c_2) action, modifier, contentArg, composer, updatedFlags);
                return K3.o_2.a;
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
    public DelegatingComposable(Y.e_2 target, String name, Boolean value, p.c_2 action, Object modifier, Object content, int flags) {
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
     * Shared by the ConfirmDialog (kind 1) and PromptDialog (kind 2) paths; the activity is stored
     * in the modifier field.
     */
    public DelegatingComposable(Object target, MainActivity activity, String name, String value, W3.a_2 action, W3.a_2 content, int flags, int kind) {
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
