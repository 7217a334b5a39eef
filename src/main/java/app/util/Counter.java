package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers: hash mixing steps of the data classes' hashCode, a number with its suffix, a counter
 * state step, and the composite-key step of a layout node.
 */
public final class Counter {
    private Counter() {
    }

    /** One hashCode step: (hash + value's hash) * multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** A number followed by a suffix, e.g. 120 and "%". */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    /** Length of the text; null counts as empty. */
    public static int count(String text) {
        return text == null ? 0 : text.length();
    }

    /** Writes value + step into the state. */
    public static void incrementState(Number value, int step, MutableState state) {
        state.setValue(Integer.valueOf(value.intValue() + step));
    }

    /**
     * Stores the composite key hash on the node being built when it is new or the hash changed,
     * then runs the node's init block while inserting.
     */
    public static void applyCompositeKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer initComposer, Function1 initNode) {
        Integer key = Integer.valueOf(hash);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), key)) {
            composer.updateRememberedValue(key);
            composer.apply(key, setKeyHash);
        }
        if (initComposer.getInserting()) {
            initComposer.apply(Unit.INSTANCE, (Function2) (node, unit) -> {
                initNode.invoke(node);
                return Unit.INSTANCE;
            });
        }
    }
}
