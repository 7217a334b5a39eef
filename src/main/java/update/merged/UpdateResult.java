// Library members that R8 merged into update.UpdateResult (its kinds 2-4), kept apart from the app class; not compiled.
package update.merged;

import app.ui.ComposeValues;
import kotlin.jvm.functions.Function2;


import C0.N_2;

import Q.M_2;
import Q.r;

import j.z_2;

import m.k0_2;

import y.C_2;
import y.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g2.f_2;

import d0.b_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateResult implements f_2 {
    public final Object data;
    public final int kind;

    public void addResult(int i, M_2 sourceInfo, Object obj) {
        b_2 record = new b_2(i, null, null);
        ((ArrayList) this.data).add(record);
    }

    public boolean c() {
        List b = (List) this.data;
        // True when there are no records, or exactly one record whose own c() is true.
        return b.isEmpty() || (b.size() == 1 && ((m2.a_2) b.get(0)).c());
    }

    /**
     * Depth-first search. On a hit, each level on the way back adds a record with index 0, so the
     * innermost record is added first.
     */
    public boolean findSource(int i, M_2 sourceInfo, Object obj) {
        ArrayList arrayList = sourceInfo.a;
        // A source with no children counts as a match at once.
        if (arrayList == null) {
            addResult(i, sourceInfo, (Object) null);
            return true;
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj2 = arrayList.get(i2);
            if (obj2 instanceof Q.a_2) {
                if (Intrinsics.areEqual(obj2, obj)) {
                    addResult(0, sourceInfo, obj2);
                    return true;
                }
            } else if (obj2 instanceof M_2) {
                if (findSource(i, (M_2) obj2, obj)) {
                    addResult(0, sourceInfo, obj2);
                    return true;
                }
            } else {
                // Children must be Q.a_2 or M_2; anything else throws.
                throw new IllegalStateException(("Unexpected child source info " + obj2).toString());
            }
        }
        return false;
    }

    public List buildSortedThunkArray(C_2 scope, int index, long j) {
        z_2 cacheMap = (z_2) this.data;
        List list = (List) cacheMap.b(index);
        // This cache is checked first, then scope.g; the factory runs only when both miss.
        if (list != null) {
            return list;
        }
        z_2 cacheMap2 = scope.g;
        List list2 = (List) cacheMap2.b(index);
        if (list2 == null) {
            y_2 keys = scope.f;
            Object source = keys.b(index);
            Object valueAt = keys.c(index);
            Function2 factory = scope.d.a(index, source, valueAt);
            list2 = scope.e.Z(factory, source);
            cacheMap2.h(index, list2);
        }
        int size = list2.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(((N_2) list2.get(i)).f(j));
        }
        // Cached by index alone, so a later call with the same index returns this list whatever j
        // is.
        cacheMap.h(index, arrayList);
        return arrayList;
    }

    public void onMatch(int i, Object obj, M_2 sourceInfo, Object obj2) {
        // Only ComposeValues.Empty adds a record; any other value does nothing.
        if (Intrinsics.areEqual(obj, ComposeValues.Empty)) {
            addResult(i, sourceInfo, (Object) null);
        }
    }

    public abstract void restore(k0_2 payload);

    public UpdateResult(int i) {
        Object obj;
        this.kind = i;
        // The type of data depends on kind: 3 holds what r.w(FALSE) returns, 4 an empty z_2, every
        // other kind an ArrayList. Each method casts data to the type it needs.
        switch (i) {
            case 3:
                obj = r.w(Boolean.FALSE);
                break;
            case 4:
                z_2 defaultMap = j.n_2.a;
                obj = new z_2();
                break;
            default:
                obj = new ArrayList();
                break;
        }
        this.data = obj;
    }
}
