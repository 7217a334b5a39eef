package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared steps the screens repeat: bumping an int state and writing a layout node's composite key
 * hash plus its one-time init block.
 */
public final class Counter {
    private Counter() {
    }

    /** Stores value + delta in state, so readers of the state recompose. */
    public static void step(Number value, int delta, MutableState state) {
        // The value is cut to an int before delta is added; a sum past Integer.MAX_VALUE wraps
        // around.
        state.setValue(Integer.valueOf(value.intValue() + delta));
    }

    /** sb.append(a).append(b) as a string (a string template's outlined concatenation). */
    public static String join(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /**
     * Writes hash through setKeyHash when the node is new or the hash changed, then runs init on a
     * node that is being inserted.
     */
    public static void setKeyHashAndInit(int hash, Composer composer, Function2 setKeyHash, Composer initComposer, final Function1 init) {
        // The hash is written only for a new node or a changed hash, so an unchanged node does not
        // pay for the setter.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            // Remembered before it is applied, so the next composition compares against this hash.
            composer.updateRememberedValue(Integer.valueOf(hash));
            composer.apply(Integer.valueOf(hash), setKeyHash);
        }
        // The init block runs only while the node is being inserted, so once per node.
        if (initComposer.getInserting()) {
            initComposer.apply(Unit.INSTANCE, new Function2() {
                @Override
                public Object invoke(Object node, Object unit) {
                    init.invoke(node);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** value + suffix (a string template's outlined concatenation). */
    public static String format(int value, String suffix) {
        // Example: format(3, "px") gives "3px".
        return value + suffix;
    }

    /** A new int state holding value, stored as the composer's remembered value (remember { mutableIntStateOf(value) }). */
    public static MutableState remember(int value, Composer composer) {
        // With structural equality, setting a value equal to the current one does not trigger
        // recomposition.
        MutableState state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Integer.valueOf(value),
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // The remembered value is never read here, so each call replaces whatever was remembered
        // before.
        composer.updateRememberedValue(state);
        return state;
    }
}
