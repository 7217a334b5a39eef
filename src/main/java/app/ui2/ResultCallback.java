package app.ui2;

import app.doll.AppPrefs;
import com.norroren.app.MainActivity;
import K3.Unit;
import W3.Function1;

import java.util.Collection;
import java.util.List;

/**
 * Callback selected by kind: 0 records the cover aspect ratio, 1 inserts a collection into a list,
 * 2 and default prefetch list items.
 */
public final class ResultCallback implements Function1 {
    public final int kind;
    public final int index;
    public final Object target;

    public ResultCallback(Object obj, int index, int kind) {
        this.kind = kind;
        this.target = obj;
        this.index = index;
    }

    public ResultCallback(int index, Collection collection) {
        this.kind = 1;
        this.index = index;
        this.target = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Store the measured cover aspect ratio when it differs noticeably from the saved one.
                long j = ((b1.l_2) obj).a;
                // The packed size keeps width in the high 32 bits and height in the low 32 bits; a
                // zero or negative side skips the update, avoiding a division by zero.
                int width = (int) (j >> 32);
                if (width > 0) {
                    int height = (int) (j & 4294967295L);
                    if (height > 0) {
                        float f = (float) width / height;
                        MainActivity mainActivity = (MainActivity) this.target;
                        int i5 = this.index;
                        // A difference of 0.005 or less is ignored, so small measurement jitter
                        // does not cause a write; for example 1.500 against a saved 1.503 is
                        // skipped.
                        if (Math.abs(f - AppPrefs.getCoverRatio(mainActivity, i5)) > 0.005f && f > 0.01f && !Float.isNaN(f) && !Float.isInfinite(f)) {
                            // The key suffix is clamped to 1-3, so index 0 or below writes
                            // cover_ratio_1 and 5 writes cover_ratio_3, while the comparison still
                            // used the unclamped index.
                            int iMax = Math.max(1, Math.min(3, i5));
                            AppPrefs.prefs(mainActivity).edit().putFloat("cover_ratio_" + iMax, f).apply();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Returns the Boolean from addAll instead of Unit; index must lie between 0 and
                // the list size.
                return ((List) obj).addAll(this.index, (Collection) this.target);
            case 2:
                // Touch the state without snapshot observation, then prefetch the following items.
                y.I_2 itemPlacer = (y.I_2) obj;
                w.a_2 lazyListLayoutInfo = ((w.u_2) this.target).a;
                c0.f_2 snapshot = c0.s_2.e();
                Function1 readObserver = snapshot != null ? snapshot.e() : null;
                c0.s_2.k(snapshot, c0.s_2.h(snapshot), readObserver);
                int count = itemPlacer.a;
                // A count of -1 falls back to prefetching 2 items, starting at index.
                if (count == -1) {
                    count = 2;
                }
                for (int i7 = 0; i7 < count; i7++) {
                    itemPlacer.a(this.index + i7);
                }
                return Unit.INSTANCE;
            default:
                y.I_2 itemPlacer2 = (y.I_2) obj;
                w.a_2 lazyListLayoutInfo2 = ((x.t_2) this.target).a;
                c0.f_2 snapshot2 = c0.s_2.e();
                Function1 readObserver2 = snapshot2 != null ? snapshot2.e() : null;
                c0.s_2.k(snapshot2, c0.s_2.h(snapshot2), readObserver2);
                lazyListLayoutInfo2.getClass();
                int count2 = itemPlacer2.a;
                if (count2 == -1) {
                    count2 = 2;
                }
                for (int i9 = 0; i9 < count2; i9++) {
                    itemPlacer2.a(this.index + i9);
                }
                return Unit.INSTANCE;
        }
    }
}
