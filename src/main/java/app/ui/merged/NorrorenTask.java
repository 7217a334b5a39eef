// Cases of app.ui.NorrorenTask that R8 merged from Material3's and Compose runtime's internals (kinds 15-18: bottom-sheet anchor set-up and settle/partial-expand, a selection list state update, Composer's composeContent with a swapped snapshot); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui.merged;

import runtime.Composer;
import runtime.ContentRequest;
import runtime.GestureSelectLambda;
import snapshots.SnapshotHolder;
import snapshots.SnapshotRef;
import material.ActionCallback;
import kotlin.jvm.functions.Function0;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import slots.SlotTable;
import animation.Anchor;
import androidx.compose.animation.core.Animatable;
import selection.Selection;
import lists.ListState;
import app.ui4.ExpandSheet;
import app.ui4.PartialSheet;
import app.ui4.SettleSheet;
import app.ui4.SheetHolder;
import app.ui4.SheetValue;
import java.util.List;
import java.util.Map;

abstract class NorrorenTask {
    Object kind15_18(int kind) {
        switch (kind) {
            case 15: {
                SheetHolder sheetHolder = (SheetHolder) host;
                sheetHolder.lowerAnchor = (Anchor) subject;
                sheetHolder.upperAnchor = (Anchor) target;
                sheetHolder.bottom = (Anchor) payload;
                return unit;
            }
            case 16: {
                SheetHolder sheetHolder = (SheetHolder) subject;
                // The sheet value is read once, so both branches decide from the same state.
                SheetValue sheetValue = (SheetValue) sheetHolder.sheet.state.getValue();
                CoroutineScopeHolder scope = (CoroutineScopeHolder) target;
                // Partial expansion is only tried when the sheet is already expanded and has a
                // partial anchor; otherwise the sheet settles and the callback runs once the
                // launched job completes.
                if (sheetValue != SheetValue.Expanded || !((Map) sheetHolder.sheet.getMap().values).containsKey(SheetValue.PartiallyExpanded)) {
                    // invokeOnCompletion runs the host callback whether the settle job completes
                    // normally or is cancelled.
                    CoroutineLauncher.launch(scope, null, new SettleSheet(sheetHolder, null), 3).invokeOnCompletion(new ActionCallback((Function0) host, 2));
                    return unit;
                }
                // Neither job is awaited. Unlike the settle path, this path never runs the host
                // callback.
                CoroutineLauncher.launch(scope, null, new ExpandSheet((FloatSource) payload, null), 3);
                CoroutineLauncher.launch(scope, null, new PartialSheet(sheetHolder, null), 3);
                return unit;
            }
            case 17: {
                ListState listState = (ListState) host;
                listState.selected.setValue((Selection) subject);
                listState.items.setValue((List) target);
                listState.groups.setValue((List) payload);
                return unit;
            }
            // Each swapped field is restored in its own finally block, in reverse order, so an
            // exception during composition still leaves the composer and snapshot as they were.
            case 18: {
                // Composes the request with a temporary snapshot and selection, restoring the composer afterwards.
                Composer composer = (Composer) host;
                SnapshotHolder snapshotHolder = composer.snapshotHolder;
                // The previous snapshot is read before the outer try, so the outer finally always
                // has a value to restore.
                SnapshotRef snapshotRef = snapshotHolder.current;
                try {
                    snapshotHolder.current = (SnapshotRef) subject;
                    // gestureSelect, slotInts and slots are saved before they are replaced, so the
                    // middle finally can put them back.
                    GestureSelectLambda gestureSelectLambda = composer.gestureSelect;
                    int[] slotInts = composer.slotInts;
                    SlotTable slotTable = composer.slots;
                    // Clearing the slot data means the content is composed without the current
                    // slot table.
                    composer.slotInts = null;
                    composer.slots = null;
                    try {
                        composer.gestureSelect = (GestureSelectLambda) target;
                        // The prior flag is captured before it is set to false, so the inner
                        // finally restores that value, not true.
                        boolean enabled = snapshotHolder.enabled;
                        try {
                            // The snapshot holder is disabled only while composeContent runs.
                            snapshotHolder.enabled = false;
                            ContentRequest contentRequest = (ContentRequest) payload;
                            composer.composeContent(contentRequest.key, contentRequest.block, contentRequest.force, true);
                        } finally {
                            snapshotHolder.enabled = enabled;
                        }
                    } finally {
                        composer.gestureSelect = gestureSelectLambda;
                        composer.slotInts = slotInts;
                        composer.slots = slotTable;
                    }
                } finally {
                    snapshotHolder.current = snapshotRef;
                }
                return unit;
            }
        }
        return null;
    }
}
