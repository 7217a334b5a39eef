/*
 * Menu action for one doll, chosen by kind: 0 opens the swap editor, 1 pushes the model route, 2
 * duplicates the doll, and any other kind deletes it. Every branch clears the menu-doll state so
 * the menu closes. Duplicate and delete also bump ReloadCounter so lists read the store again.
 * Only delete asks the overlay helper to reload.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.norroren.app.MainActivity;

import app.core.OverlayHelper;
import app.doll.Doll;
import app.doll.DollStore;
import app.ui.Navigation;

import java.util.Iterator;
import java.util.List;

public final class DollActionTask implements Function0 {
    public final int kind;
    public final MainActivity act;
    public final Doll doll;
    public final MutableState menuDoll$delegate;

    public DollActionTask(MainActivity mainActivity, Doll doll, MutableState mutableState, int actionKind) {
        this.kind = actionKind;
        this.act = mainActivity;
        this.doll = doll;
        this.menuDoll$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String id = this.doll.id;
                    this.menuDoll$delegate.setValue(null);
                    ActionEditorDialog.openSwap(this.act, id);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Doll modelDoll = this.doll;
                    this.menuDoll$delegate.setValue(null);
                    ImportDialogs importDialogs = ImportDialogs.INSTANCE;
                    MainActivity mainActivity = this.act;
                    Intrinsics.checkNotNullParameter(mainActivity, "act");
                    String dollId = modelDoll.id;
                    Intrinsics.checkNotNullParameter(dollId, "dollId");
                    // The route key embeds the doll id, so id "a1" gives "doll:model:a1". That
                    // route is paired with a DollIdAction built with variant 17 for the same id.
                    Navigation.pushRoute(mainActivity, "doll:model:".concat(dollId), new DollIdAction(mainActivity, dollId, 17));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MainActivity act3 = this.act;
                    Doll original = this.doll;
                    MutableState mutableState = this.menuDoll$delegate;
                    String dollId = original.id;
                    // Duplicates the doll under a fresh id and a unique copy name
                    synchronized (DollStore.class) {
                        // Locking on DollStore.class keeps this load, append and save sequence
                        // from interleaving with other code that locks the same class. Without the
                        // lock, a concurrent save could overwrite the copy.
                        Intrinsics.checkNotNullParameter(act3, "ctx");
                        // A null id skips the copy, but the menu still closes and the reload
                        // counter still increments below.
                        if (dollId != null) {
                            List $this$find$iv = DollStore.loadDolls(act3);
                            Iterator it = $this$find$iv.iterator();
                            while (it.hasNext()) {
                                Doll src = (Doll) it.next();
                                if (Intrinsics.areEqual(src.id, dollId)) {
                                    // The copy gets a fresh id and a name built from the source
                                    // name plus the suffix, made unique against the loaded list.
                                    // The bitmask tells copy$default which of the passed arguments
                                    // to ignore, keeping the source's values for those fields.
                                    $this$find$iv.add(Doll.copy$default(src, DollStore.newId(),
                                            DollStore.uniqueDollName(src.name + " 副本", $this$find$iv), null, null,
                                            false, false, null, 76));
                                    DollStore.saveDolls(act3, $this$find$iv);
                                    // The list was just changed while being iterated, so the loop
                                    // stops here rather than stepping the iterator again. Only the
                                    // first doll with a matching id is copied.
                                    break;
                                }
                            }
                        }
                    }
                    mutableState.setValue(null);
                    ReloadCounter.increment();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Doll deletedDoll = this.doll;
                    MainActivity act2 = this.act;
                    DollStore.deleteDoll(act2, deletedDoll.id);
                    this.menuDoll$delegate.setValue(null);
                    ReloadCounter.increment();
                    // Only the delete branch notifies the overlay helper, after the store change
                    // and the counter bump.
                    OverlayHelper.requestReload(act2);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the same four fields as the first constructor, with the doll and activity arguments
     * in swapped order.
     */
    public DollActionTask(Doll doll, MainActivity mainActivity, MutableState mutableState, int actionKind) {
        this.kind = actionKind;
        this.doll = doll;
        this.act = mainActivity;
        this.menuDoll$delegate = mutableState;
    }
}
