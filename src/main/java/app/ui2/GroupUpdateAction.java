/*
 * Runs one of two click actions, chosen by the kind field that each constructor fixes. Kind 0
 * moves the currently selected action into a target group, reloads the shown action, asks the
 * overlay to reload and bumps ReloadCounter; afterwards it sets a boolean flag to false in every
 * case. Kind 1 adds or removes an item id in the stored gesture-action set for a group, saves the
 * set, increments a counter state and then calls a callback. The item and onDone fields are typed
 * Object because kind 0 stores MutableState in them, while kind 1 stores a String and a Function0.
 */
package app.ui2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.SettingsReader;
import com.norroren.app.MainActivity;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GroupUpdateAction implements Function0 {
    public final MainActivity activity;
    /**
     * In kind 0, true means move nothing and only clear the flag. In kind 1, true removes the item
     * from the set and false adds it.
     */
    public final boolean remove;
    public final String groupId;
    public final String groupName;
    public final Object item;
    public final Object onDone;
    public final MutableState state;
    public final int kind;

    /**
     * Kind 0: state holds the selected action id, item receives the reloaded action, and onDone is
     * the flag set to false at the end.
     */
    public GroupUpdateAction(boolean remove, MainActivity activity, String groupId, String groupName, MutableState state, MutableState item, MutableState onDone) {
        this.kind = 0;
        this.remove = remove;
        this.activity = activity;
        this.groupId = groupId;
        this.groupName = groupName;
        this.state = state;
        this.item = item;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean remove = this.remove;
                MainActivity mainActivity = this.activity;
                String groupId = this.groupId;
                String group = this.groupName;
                State readableState = this.state;
                MutableState mutableState = (MutableState) this.item;
                MutableState mutableState2 = (MutableState) this.onDone;
                if (!remove) {
                    String selectedId = (String) readableState.getValue();
                    List list = DollAnimations.ENGINES;
                    // Loading, changing and saving the action list all happen while holding the
                    // DollAnimations class lock, so other code locking that class cannot
                    // interleave.
                    synchronized (DollAnimations.class) {
                        Intrinsics.checkNotNullParameter(mainActivity, "ctx");
                        Intrinsics.checkNotNullParameter(group, "group");
                        // Moves the selected action into this group unless it sits in an interactive group.
                        if (!(groupId == null || groupId.length() == 0) && selectedId != null && DollAnimations.RANDOM_GROUPS.contains(group)) {
                            // Only the first action whose id matches is examined. If none matches,
                            // the loop ends and nothing is saved.
                            ArrayList<Action> actions = DollAnimations.loadActions(mainActivity, groupId);
                            int size = actions.size();
                            int i = 0;
                            while (true) {
                                if (i >= size) {
                                    break;
                                } else if (Intrinsics.areEqual(actions.get(i).id, selectedId)) {
                                    if (!DollAnimations.isInteractiveGroup(actions.get(i).group) && !Intrinsics.areEqual(actions.get(i).group, group)) {
                                        // Replaces the entry with a copy whose group is the target
                                        // group, then writes the whole list back. Nothing is
                                        // written when the group is already the target.
                                        actions.set(i, Action.copy$default(actions.get(i), null, null, null, group, null, 0, false, false, null, null, 0.0f, null, 16375));
                                        DollAnimations.saveActions(mainActivity, groupId, actions);
                                    }
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                    }
                    // Runs outside the lock and even when nothing moved, so item always holds the
                    // stored action for the current selection.
                    mutableState.setValue(DollAnimations.findAction(mainActivity, groupId, (String) readableState.getValue()));
                    OverlayHelper.requestReload(mainActivity);
                    // GroupDialogContent keys its doll list on this count, so bumping it makes
                    // that list reload.
                    ReloadCounter.increment();
                }
                // Cleared on both paths, including when remove is true.
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String name = this.groupName;
                MainActivity mainActivity2 = this.activity;
                String id = this.groupId;
                // Adding an id already present, or removing one that is absent, leaves the set as
                // it was. The set is still saved and the counter still bumped.
                LinkedHashSet gestures = SettingsReader.loadGestureActions(mainActivity2, id, name);
                String itemId = (String) this.item;
                if (this.remove) {
                    gestures.remove(itemId);
                } else {
                    gestures.add(itemId);
                }
                SettingsReader.saveGestureActions(mainActivity2, id, name, gestures);
                MutableState mutableState3 = this.state;
                // The counter gets a new value on every click, so anything reading it sees a
                // change.
                mutableState3.setValue(((Number) mutableState3.getValue()).intValue() + 1);
                ((Function0) this.onDone).invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: item is the gesture id to add or remove, and onDone is called last, after the save
     * and the counter bump.
     */
    public GroupUpdateAction(MainActivity activity, String groupId, String groupName, boolean remove, String item, Function0 onDone, MutableState state) {
        this.kind = 1;
        this.activity = activity;
        this.groupId = groupId;
        this.groupName = groupName;
        this.remove = remove;
        this.item = item;
        this.onDone = onDone;
        this.state = state;
    }
}
