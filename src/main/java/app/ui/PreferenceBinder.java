package app.ui;

import android.content.SharedPreferences;

import app.memory.PetManager;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class PreferenceBinder implements kotlin.jvm.functions.Function2 {
    public final int kind;        // selects the target call
    public final Object target;
    public final Object key;
    public final Object modifier;
    public final int index;
    public final int changed;
    public final int mask;

    /**
     * Kind is supplied by the caller: 0 forwards to ItemText with an androidx.compose.ui.Modifier modifier, 1 forwards
     * to Icon with the same Modifier, and any other value would cast target to PetManager.
     */
    public PreferenceBinder(ComponentStyle target, String key, androidx.compose.ui.Modifier modifier, int index, int changed, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.modifier = modifier;
        this.index = index;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String keyArg = (String) key;
                int indexArg = index;
                int maskArg = mask;
                ((ComponentStyle) target).ItemText(keyArg, (androidx.compose.ui.Modifier) modifier, indexArg, composer, updatedChanged, maskArg);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String keyArg = (String) key;
                int indexArg = index;
                int maskArg = mask;
                ((ComponentStyle) target).Icon(keyArg, (androidx.compose.ui.Modifier) modifier, indexArg, composer, updatedChanged, maskArg);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                // Here the flags are a fixed constant rather than being derived from changed,
                // because the changed field carries a real argument for bindPreference.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                int maskArg = mask;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) modifier;
                ((PetManager) target).bindPreference((SharedPreferences) key, index, changed, maskArg, action, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind is always set to 2 here, whatever kind argument is passed; the modifier slot holds the
     * action.
     */
    public PreferenceBinder(PetManager target, SharedPreferences key, int index, int changed, int mask, kotlin.jvm.functions.Function0 modifier, int kind) {
        this.kind = 2;
        this.target = target;
        this.key = key;
        this.index = index;
        this.changed = changed;
        this.mask = mask;
        this.modifier = modifier;
    }
}
