/*
 * No-argument callbacks over three shared MutableState objects, with the mode picking the job.
 * Modes 0 and 1 pass the Action in primaryState, the List in listState and the int in indexState
 * to ActionEditorDialog.moveFrame, with a direction of -1 or 1 and a NewPlayerPage built with the
 * other mode number. Mode 2 sets primaryState to false and starts the file picker with a
 * FileImportCallback. Every other mode renames the group groupName to the text in primaryState.
 * Afterwards it clears listState, bumps indexState and calls ReloadCounter.increment, whether or
 * not the rename succeeded.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.core.OverlayHelper;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.Doll;
import app.doll.DollStore;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.util.ArrayList;
import java.util.List;

public final class GroupRenameAction implements Function0 {
    public final int mode;
    public final MainActivity activity;
    /**
     * The value's type depends on the mode: an Action in modes 0 and 1, a Boolean in mode 2 and a
     * String in the rename mode.
     */
    public final MutableState primaryState;
    public final String groupName;
    public final MutableState listState;
    public final MutableState indexState;

    /**
     * This constructor always yields the file-import callback (mode 2).
     */
    public GroupRenameAction(MutableState primaryState, MutableState listState, MutableState indexState, MainActivity activity, String groupName) {
        this.mode = 2;
        this.activity = activity;
        this.primaryState = primaryState;
        this.groupName = groupName;
        this.listState = listState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        MutableState indexState = this.indexState;
        MutableState listState = this.listState;
        MainActivity activity = this.activity;
        String groupName = this.groupName;
        Unit unit = Unit.INSTANCE;
        MutableState primaryState = this.primaryState;
        switch (mode) {
            case 0:
                Action action = (Action) primaryState.getValue();
                List list = (List) listState.getValue();
                int intValue = ((Number) indexState.getValue()).intValue();
                // The move goes -1 with a NewPlayerPage of mode 1; case 1 pairs direction 1 with
                // mode 0.
                NewPlayerPage newPlayerPage = new NewPlayerPage(primaryState, listState, indexState, 1);
                ActionEditorDialog.moveFrame(activity, groupName, action, list, intValue, -1, newPlayerPage);
                return unit;
            case 1:
                Action action2 = (Action) primaryState.getValue();
                List list2 = (List) listState.getValue();
                int intValue2 = ((Number) indexState.getValue()).intValue();
                NewPlayerPage newPlayerPage2 = new NewPlayerPage(primaryState, listState, indexState, 0);
                ActionEditorDialog.moveFrame(activity, groupName, action2, list2, intValue2, 1, newPlayerPage2);
                return unit;
            case 2:
                // primaryState is cleared before the picker launches. The callback is registered
                // before the activity starts, so it is in place when the pick completes.
                primaryState.setValue(Boolean.FALSE);
                PickFileHolder pickFileHolder = PickFileActivity.holder;
                PickFileLauncher.setCallback(new FileImportCallback(activity, groupName, listState, indexState, 1));
                PickFileLauncher.startPickActivity(activity, false);
                return unit;
            default:
                String str = (String) primaryState.getValue();
                boolean renamed = false;
                // Renaming fails if the old name is empty, if normalizeGroupName returns null, if
                // the old name is missing from the stored list, or if the new name belongs to
                // another group. Example: with groups [A, B], renaming A to B fails because B is
                // present, while renaming A to A passes.
                if (groupName.length() != 0) {
                    String sanitizeName = DollStore.normalizeGroupName(str);
                    if (sanitizeName != null) {
                        List<String> loadGroups = DollStore.loadGroups(activity);
                        int indexOf = loadGroups.indexOf(groupName);
                        if (indexOf >= 0 && (sanitizeName.equals(groupName) || !loadGroups.contains(sanitizeName))) {
                            // The copy keeps the group's position: renaming index 0 of [A, B] to C
                            // saves [C, B].
                            ArrayList<String> mutableList = new ArrayList<>(loadGroups);
                            mutableList.set(indexOf, sanitizeName);
                            DollStore.saveGroups(activity, mutableList);
                            // Move every doll of the old group over to the new name
                            for (Doll doll : (ArrayList<Doll>) DollStore.copyDolls(activity)) {
                                if (Intrinsics.areEqual(doll.group, groupName)) {
                                    // Each doll in the old group is saved separately through
                                    // updateDoll, as a copy carrying the new group name.
                                    DollStore.updateDoll(activity, Doll.copy(doll, null, null, null, null, false, false, sanitizeName, 63));
                                }
                            }
                            renamed = true;
                        }
                    }
                }
                // These resets run on both outcomes, so listState becomes null and the index moves
                // by one either way, for example from 4 to 5.
                listState.setValue(null);
                indexState.setValue(((Number) indexState.getValue()).intValue() + 1);
                ReloadCounter.increment();
                if (!renamed) {
                    try {
                        // Any throw from showing the dialog is swallowed, so this callback never
                        // fails after the state has already been reset.
                        OverlayHelper.showInfoDialog(activity, "不能改名", "名称是空的，或者和已有分组重名。");
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
        }
    }

    /**
     * General constructor; callers pass 0, 1 or a rename mode value here.
     */
    public GroupRenameAction(MainActivity activity, String groupName, MutableState primaryState, MutableState listState, MutableState indexState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.groupName = groupName;
        this.primaryState = primaryState;
        this.listState = listState;
        this.indexState = indexState;
    }
}
