package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.geometry.Offset;
import kotlin.io.NoSuchFileException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.SaverScope;

// Wrappers around a two-argument callback: part 0 forwards a drag amount as two
// floats, part 1 turns OnErrorAction.TERMINATE into an exception, and the other
// parts check that every non-null list item can be saved before copying the list.
public final class GuardedInvoker implements Function2 {
    public final int part;

    public final Function2 delegate;

    public GuardedInvoker(int i, Function2 function2) {
        this.part = i;
        this.delegate = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (part) {
            // Part 0 takes a pointer change and a drag amount, part 1 a file and an IOException;
            // other parts take a scope and a value for the delegate.
            case 0: return partZero((PointerInputChange) obj, (Offset) obj2);
            case 1: return partOne((File) obj, (IOException) obj2);
            default: return default_(obj, obj2);
        }
    }

    private final Object partZero(PointerInputChange pointerChange, Offset dragAmount) {
        pointerChange.consume();
        // Unpacks the drag offset, x from the high 32 bits and y from the low 32 bits, and
        // forwards both floats.
        delegate.invoke(Float.intBitsToFloat((int) (dragAmount.getPackedValue() >> 32)), Float.intBitsToFloat((int) (dragAmount.getPackedValue() & 4294967295L)));
        return Unit.INSTANCE;
    }

    private final Object partOne(File file, IOException exception) {
        if (delegate.invoke(file, exception) == OnErrorAction.TERMINATE) {
            // rethrow throws, so the outer throw never runs; it only satisfies the compiler.
            throw rethrow(new NoSuchFileException(file, null, null));
        }
        return Unit.INSTANCE;
    }

    private final Object default_(Object obj, Object obj2) {
        SaverScope scope = (SaverScope) obj;
        List<Object> list = (List) delegate.invoke(scope, obj2);
        int n = list.size();
        for (int i = 0; i < n; i++) {
            // Null items pass; any other item must pass
            // canBeSaved or the whole list is rejected.
            if (list.get(i) != null && !scope.canBeSaved(list.get(i))) {
                throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + list.get(i)).toString());
            }
        }
        // An empty list returns null rather than an empty copy.
        return list.isEmpty() ? null : new ArrayList(list);
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause.
        throw (T) thrown;
    }
}
