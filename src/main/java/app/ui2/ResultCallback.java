/*
 * Combines four unrelated one-argument callbacks, selected by kind, each reading target as a
 * different type. Kind 0 takes a packed measured size and may save a cover aspect ratio to
 * AppPrefs. Kind 1 inserts a collection into the list argument at index. Kind 2 schedules nested
 * prefetch for a LazyListState, and any other kind does the same for a LazyGridState. Each
 * prefetch path starts at index.
 */
package app.ui2;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.doll.AppPrefs;
import com.norroren.app.MainActivity;

import java.util.Collection;
import java.util.List;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * The arguments come as target, index, kind. The caller must pair kind with a matching target
     * type, or a cast in invoke fails.
     */
    public ResultCallback(Object obj, int index, int kind) {
        this.kind = kind;
        this.target = obj;
        this.index = index;
    }

    /**
     * This form always gives kind 1 with a collection target.
     */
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
                long j = DensityShims.intSizeValue(obj);
                // The high 32 bits hold the width and the low 32 bits the height. Width 1080 and
                // height 1920 give a ratio of 0.5625.
                int width = (int) (j >> 32);
                if (width > 0) {
                    int height = (int) (j & 4294967295L);
                    if (height > 0) {
                        float f = (float) width / height;
                        MainActivity mainActivity = (MainActivity) this.target;
                        int coverIndex = this.index;
                        // A ratio is saved only when it is finite, above 0.01 and more than 0.005
                        // away from the stored value. Small changes are ignored, and a zero size
                        // never gets this far.
                        if (Math.abs(f - AppPrefs.getCoverRatio(mainActivity, coverIndex)) > 0.005f && f > 0.01f && !Float.isNaN(f) && !Float.isInfinite(f)) {
                            // The key index is clamped to 1..3, so 0 maps to cover_ratio_1 and 5
                            // to cover_ratio_3.
                            int iMax = Math.max(1, Math.min(3, coverIndex));
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background.
                            AppPrefs.prefs(mainActivity).edit().putFloat("cover_ratio_" + iMax, f).apply();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // This returns addAll's Boolean, not Unit. An index below 0 or above the list size
                // throws.
                return ((List) obj).addAll(this.index, (Collection) this.target);
            case 2:
                // Touch the state without snapshot observation, then prefetch the following items.
                NestedPrefetchScope itemPlacer = (NestedPrefetchScope) obj;
                LazyListLayoutInfo lazyListLayoutInfo = ((LazyListState) this.target).getLayoutInfo();
                Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                Snapshot.Companion.restoreNonObservable(snapshot, Snapshot.Companion.makeCurrentNonObservable(snapshot), readObserver);
                int count = itemPlacer.getNestedPrefetchItemCount();
                // -1 means no count was given, and it falls back to 2 items.
                if (count == -1) {
                    count = 2;
                }
                // Item positions go index, index+1 and so on. With index 5 and the default count,
                // 5 and 6 are prefetched.
                for (int offset = 0; offset < count; offset++) {
                    itemPlacer.schedulePrefetch(this.index + offset);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 treats target as a LazyGridState.
            default:
                NestedPrefetchScope itemPlacer2 = (NestedPrefetchScope) obj;
                LazyGridLayoutInfo lazyListLayoutInfo2 = ((LazyGridState) this.target).getLayoutInfo();
                Snapshot snapshot2 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver2 = snapshot2 != null ? snapshot2.getReadObserver() : null;
                Snapshot.Companion.restoreNonObservable(snapshot2, Snapshot.Companion.makeCurrentNonObservable(snapshot2), readObserver2);
                lazyListLayoutInfo2.getClass();
                int count2 = itemPlacer2.getNestedPrefetchItemCount();
                if (count2 == -1) {
                    count2 = 2;
                }
                for (int gridOffset = 0; gridOffset < count2; gridOffset++) {
                    itemPlacer2.schedulePrefetch(this.index + gridOffset);
                }
                return Unit.INSTANCE;
        }
    }
}
