package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ThrowablesKt {
    /**
     * Walks the list in order and returns the kept items, stopping early when a code-100 item is
     * followed two places later by a code-1000 item.
     */
    public static final ArrayList collectFrames(d0.a_2 actionList) {
        // codes that are left out of the result
        int[] skippedCodes = {201, 202, 204, 206, 207, 125, -127, 126665345, 200};
        // The size is read once, so the list must not change length while this loop runs.
        int size = ((List) actionList.a).size();
        ArrayList arrayList = new ArrayList<>();
        int i = 0;
        while (i < size) {
            int i2 = i + 1;
            List items = (List) actionList.a;
            d0.b_2 actionItem = (d0.b_2) items.get(i);
            int code = actionItem.a;
            int length = skippedCodes.length;
            // Holds the index of the code in skippedCodes, or -1 when the code is not in it.
            int i3 = -1;
            int i4 = 0;
            while (true) {
                if (i4 >= length) {
                    break;
                }
                if (code != skippedCodes[i4]) {
                    i4++;
                } else {
                    i3 = i4;
                    break;
                }
            }
            // Items whose code is in skippedCodes are dropped and never reach the code-100 check.
            if (!(i3 >= 0)) {
                int i5 = actionItem.a;
                if (i5 == 100) {
                    int i6 = i + 2;
                    // Looks two items ahead, not one, and returns what has been kept so far.
                    if (i6 < size && ((d0.b_2) items.get(i6)).a == 1000) {
                        return arrayList;
                    }
                    // A code-100 item with nothing kept before it is ignored, so a run of them
                    // never fails.
                    if (!arrayList.isEmpty()) {
                        arrayList.remove(L3.n_2.e(arrayList));
                    }
                } else {
                    arrayList.add(actionItem);
                }
            }
            i = i2;
        }
        return arrayList;
    }

    /**
     * Returns false without calling function0 when th already carries a d0.f_2 among its
     * suppressed throwables, so repeated calls add at most one.
     */
    public static final boolean attachSuppressed(Throwable th, Function0 function0) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        List suppressed;
        Integer num = T3.a_2.a;
        // Below level 19 the suppressed list is read through a reflected method, and when that
        // method is absent the list is taken as empty.
        if (num != null && num.intValue() < 19) {
            Method method = S3.a_2.b;
            if (method != null) {
                Object obj;
                try {
                    obj = method.invoke(th);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw sneakyThrow(e);
                }
                if (obj != null) {
                    suppressed = L3.l_2.b((Throwable[]) obj);
                } else {
                    suppressed = L3.u_2.d;
                }
            } else {
                suppressed = L3.u_2.d;
            }
        } else {
            Throwable[] array = th.getSuppressed();
            Intrinsics.checkNotNullExpressionValue(array, "getSuppressed(...)");
            suppressed = L3.l_2.b(array);
        }
        int size = suppressed.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            if (!((suppressed.get(i)) instanceof d0.f_2)) {
                i++;
            } else {
                return false;
            }
        }
        boolean z = false;
        Throwable actionFailure;
        // Any throwable from function0 is attached in place of the list, but the result stays
        // false.
        try {
            d0.a_2 actionList = (d0.a_2) function0.invoke();
            // A null or empty list attaches nothing and returns false.
            if (actionList != null && !((Collection) actionList.a).isEmpty()) {
                z = true;
            }
            if (z) {
                actionFailure = new d0.f_2(actionList);
            } else {
                actionFailure = null;
            }
        } catch (Throwable t) {
            actionFailure = t;
        }
        if (actionFailure != null) {
            kotlin.ExceptionsKt.addSuppressed(th, actionFailure);
        }
        return z;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
