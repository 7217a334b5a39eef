/*
 * Helpers that attach Compose diagnostic stack information to exceptions. collectFrames filters
 * the frames of a ComposeStackTrace by group key into a list. attachSuppressed asks a supplier for
 * a ComposeStackTrace and adds it to a throwable as a suppressed DiagnosticComposeException, at
 * most once per throwable.
 */
package app.core;

import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.runtime.tooling.DiagnosticComposeException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ThrowablesKt {
    /**
     * Walks the frames in order and drops any frame whose group key is in skippedCodes. A frame
     * with key 100 is never kept. It removes the last kept frame, or ends the walk and returns
     * what was kept when the frame two positions later has key 1000. For example, keys [5, 7, 100,
     * 9] give [5, 9], and keys [5, 100, 3, 1000] give [5].
     */
    public static final ArrayList collectFrames(ComposeStackTrace actionList) {
        // codes that are left out of the result
        int[] skippedCodes = {201, 202, 204, 206, 207, 125, -127, 126665345, 200};
        // size is fixed from the first read, while getFrames is read again on each pass.
        int size = ((List) actionList.getFrames()).size();
        ArrayList arrayList = new ArrayList<>();
        int i = 0;
        while (i < size) {
            int nextIndex = i + 1;
            List items = (List) actionList.getFrames();
            ComposeStackTraceFrame actionItem = (ComposeStackTraceFrame) items.get(i);
            int code = actionItem.getGroupKey();
            int length = skippedCodes.length;
            int skipIndex = -1;
            int codeIndex = 0;
            // Linear search. skipIndex stays -1 when the key is not in skippedCodes.
            while (true) {
                if (codeIndex >= length) {
                    break;
                }
                if (code != skippedCodes[codeIndex]) {
                    codeIndex++;
                } else {
                    skipIndex = codeIndex;
                    break;
                }
            }
            if (!(skipIndex >= 0)) {
                int groupKey = actionItem.getGroupKey();
                if (groupKey == 100) {
                    int lookAheadIndex = i + 2;
                    if (lookAheadIndex < size && ((ComposeStackTraceFrame) items.get(lookAheadIndex)).getGroupKey() == 1000) {
                        return arrayList;
                    }
                    // When nothing has been kept yet, a key-100 frame is simply ignored.
                    if (!arrayList.isEmpty()) {
                        arrayList.remove(kotlin.collections.CollectionsKt.getLastIndex(arrayList));
                    }
                } else {
                    arrayList.add(actionItem);
                }
            }
            i = nextIndex;
        }
        return arrayList;
    }

    /**
     * Returns false without calling function0 when th already carries a DiagnosticComposeException among its
     * suppressed throwables, so repeated calls add at most one.
     */
    public static final boolean attachSuppressed(Throwable th, Function0 function0) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        List suppressed;
        // Below API 19, suppressed throwables are read by reflection through
        // ThrowableMethods.getSuppressed, and a missing method or a null result counts as none.
        // From API 19 on, Throwable.getSuppressed is called directly.
        Integer num = android.os.Build.VERSION.SDK_INT;
        if (num != null && num.intValue() < 19) {
            Method method = ThrowableMethods.getSuppressed;
            if (method != null) {
                Object obj;
                try {
                    obj = method.invoke(th);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Reflection failures are rethrown unchanged through sneakyThrow, not wrapped.
                    throw sneakyThrow(e);
                }
                if (obj != null) {
                    suppressed = kotlin.collections.ArraysKt.asList((Throwable[]) obj);
                } else {
                    suppressed = kotlin.collections.CollectionsKt.emptyList();
                }
            } else {
                suppressed = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            Throwable[] array = th.getSuppressed();
            Intrinsics.checkNotNullExpressionValue(array, "getSuppressed(...)");
            suppressed = kotlin.collections.ArraysKt.asList(array);
        }
        int size = suppressed.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            if (!((suppressed.get(i)) instanceof DiagnosticComposeException)) {
                i++;
            } else {
                return false;
            }
        }
        boolean z = false;
        Throwable actionFailure;
        try {
            // z becomes true only when the supplier returns a trace with at least one frame, and
            // only then is a DiagnosticComposeException built.
            ComposeStackTrace actionList = (ComposeStackTrace) function0.invoke();
            if (actionList != null && !((Collection) actionList.getFrames()).isEmpty()) {
                z = true;
            }
            if (z) {
                actionFailure = new DiagnosticComposeException(actionList);
            } else {
                actionFailure = null;
            }
        } catch (Throwable t) {
            // A throwable from the supplier is attached as suppressed in place of the diagnostic,
            // and z stays false.
            actionFailure = t;
        }
        if (actionFailure != null) {
            kotlin.ExceptionsKt.addSuppressed(th, actionFailure);
        }
        // True means a non-empty trace was attached. False covers an existing diagnostic, a null
        // or empty trace, and a failing supplier.
        return z;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
