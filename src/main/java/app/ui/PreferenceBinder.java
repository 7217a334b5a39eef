package app.ui;

import android.content.SharedPreferences;

import app.memory.PetManager;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class PreferenceBinder implements W3.e_2 {
    public final int kind;        // selects the target call
    public final Object target;
    public final Object key;
    public final Object modifier;
    public final int index;
    public final int changed;
    public final int mask;

    /**
     * Kind is supplied by the caller: 0 forwards to ItemText with an e0.p_2 modifier, 1 forwards
     * to Icon with an e0.m_2, and any other value would cast target to PetManager.
     */
    public PreferenceBinder(ComponentStyle target, String key, e0.p_2 modifier, int index, int changed, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.modifier = modifier;
        this.index = index;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object f(Object a, Object b) {
        switch (kind) {
            case 0: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(changed | 1);
                String keyArg = (String) key;
                int indexArg = index;
                int maskArg = mask;
                ((ComponentStyle) target).ItemText(keyArg, (e0.p_2) modifier, indexArg, composer, updatedChanged, maskArg);
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(changed | 1);
                String keyArg = (String) key;
                int indexArg = index;
                int maskArg = mask;
                ((ComponentStyle) target).Icon(keyArg, (e0.m_2) modifier, indexArg, composer, updatedChanged, maskArg);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                // Here the flags are a fixed constant rather than being derived from changed,
                // because the changed field carries a real argument for bindPreference.
                int updatedChanged = Q.r.G(24577);
                int maskArg = mask;
                W3.a_2 action = (W3.a_2) modifier;
                ((PetManager) target).bindPreference((SharedPreferences) key, index, changed, maskArg, action, composer, updatedChanged);
                return K3.o_2.a;
            }
        }
    }

    /**
     * Kind is always set to 2 here, whatever kind argument is passed; the modifier slot holds the
     * action.
     */
    public PreferenceBinder(PetManager target, SharedPreferences key, int index, int changed, int mask, W3.a_2 modifier, int kind) {
        this.kind = 2;
        this.target = target;
        this.key = key;
        this.index = index;
        this.changed = changed;
        this.mask = mask;
        this.modifier = modifier;
    }
}
