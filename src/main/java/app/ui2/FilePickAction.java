/*
 * Groups the frame-file handlers of the action editor into one Function0 whose mode picks the
 * branch. Modes 0 and 2 register a FileImportCallback that wraps a FrameAddCallback (variant 0 or
 * 1) with PickFileLauncher and then start the picker, so the callback is always set before the
 * activity launches. Mode 1 deletes the selected frame file and saves the action with the shorter
 * list. Any other mode registers a DollModelListCallback and starts the picker with false as its
 * flag, unless the busy state is true. All branches share the same four MutableState fields, whose
 * types depend on mode.
 */
package app.ui2;

import app.crop.PickFileHolder;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import app.doll.Action;
import app.doll.DollAnimations;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import app.core.OverlayHelper;
import app.crop.PickFileLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Click handlers that pick, add or remove frame files; {@code mode} selects which one runs.
 */
public final class FilePickAction implements Function0 {
    /**
     * 0 and 2 add frames, 1 deletes the selected frame, and every other value (the first
     * constructor uses 3) runs the model-list picker.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Mode 1 reads it as the list of frame paths, modes 0 and 2 as a String, and the default
     * branch as a Boolean busy flag.
     */
    public final MutableState fileState;
    /**
     * In mode 1 it holds the Action whose frames are edited; the other modes pass it on to their
     * callbacks.
     */
    public final MutableState itemState;
    public final String path;
    /**
     * Mode 1 reads it as the selected frame index and clamps it after a deletion.
     */
    public final MutableState indexState;
    /**
     * Mode 1 sets it to false when the last frame is deleted.
     */
    public final MutableState enabledState;

    /** mode=3 — opens the picker unless one is already running. */
    public FilePickAction(MutableState fileState, MutableState itemState, MutableState indexState, MutableState enabledState,
                          MainActivity activity, String customFolder) {
        this.mode = 3;
        this.activity = activity;
        this.fileState = fileState;
        this.itemState = itemState;
        this.path = customFolder;
        this.indexState = indexState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                MutableState fileState = this.fileState;
                String value = (String) fileState.getValue();
                MutableState itemState = this.itemState;
                MutableState indexState = this.indexState;
                MutableState enabledState = this.enabledState;
                MainActivity activity = this.activity;
                String customFolder = this.path;
                FrameAddCallback callback = new FrameAddCallback(activity, customFolder,
                        fileState, itemState, indexState, enabledState, 0);
                // loads the picker before it is used
                PickFileHolder companion = PickFileActivity.Companion;
                // The callback is registered before startPickActivity, so the picked result has a
                // handler; FileImportCallback gets the FrameAddCallback built above (variant 0).
                PickFileLauncher.setCallback(new FileImportCallback(activity, customFolder, value, callback, 2));
                PickFileLauncher.startPickActivity(activity, true);
                return unit;
            }
            case 1: {
                // delete the selected frame; the last one empties the list
                MutableState frames = this.fileState;
                int size = ((List) frames.getValue()).size();
                MutableState anim = this.itemState;
                MutableState cropFileSel = this.indexState;
                MainActivity activity = this.activity;
                String customFolder = this.path;
                // With at most one frame the whole list is cleared; an empty list or a null action
                // leaves everything unchanged.
                if (size <= 1) {
                    Action action = (Action) anim.getValue();
                    if (action != null && !((List) frames.getValue()).isEmpty()) {
                        try {
                            // Only the first entry is deleted from disk, and a failed delete is
                            // ignored, so the action is still saved without frames.
                            String first = (String) ((List) frames.getValue()).get(0);
                            new File(first).delete();
                        } catch (Throwable ignored) {}
                        EmptyList empty = EmptyList.INSTANCE;
                        // Builds a copy of the action that carries the empty frame list and saves
                        // it before the states are updated.
                        Action copy = Action.copy$default(action, null, null, null, null, empty,
                                0, false, false, null, null, 0.0F, null, 16367);
                        DollAnimations.updateAction(activity, customFolder, copy);
                        anim.setValue(copy);
                        frames.setValue(empty);
                        // The selection returns to 0 and enabledState turns false, since no frame
                        // remains.
                        cropFileSel.setValue(0);
                        this.enabledState.setValue(Boolean.FALSE);
                        OverlayHelper.requestReload(activity);
                        ReloadCounter.increment();
                    }
                } else {
                    List value = (List) frames.getValue();
                    // Works on a copy so the state's list is not changed in place; the selected
                    // index must lie inside the list.
                    ArrayList selFrames = new ArrayList<>(value);
                    String delPath = (String) selFrames.remove(((Number) cropFileSel.getValue()).intValue());
                    try {
                        new File(delPath).delete();
                    } catch (Throwable ignored) {}
                    Action current = (Action) anim.getValue();
                    if (current != null) {
                        Action copy = Action.copy$default(current, null, null, null, null, selFrames, 0,
                                false, false, null, null, 0.0F, null, 16367);
                        DollAnimations.updateAction(activity, customFolder, copy);
                        anim.setValue(copy);
                        frames.setValue(selFrames);
                        // Clamps the old index into the shorter list: with 3 frames and index 2
                        // selected, 2 frames remain and the index becomes min(2, 1) = 1; index 0
                        // stays 0.
                        cropFileSel.setValue(Math.max(0, Math.min(((Number) cropFileSel.getValue()).intValue(),
                                selFrames.size() - 1)));
                        OverlayHelper.requestReload(activity);
                        ReloadCounter.increment();
                    }
                }
                return unit;
            }
            case 2: {
                MutableState fileState = this.fileState;
                String value = (String) fileState.getValue();
                MutableState itemState = this.itemState;
                MutableState indexState = this.indexState;
                MutableState enabledState = this.enabledState;
                MainActivity activity = this.activity;
                String customFolder = this.path;
                // Same flow as mode 0, but FrameAddCallback gets variant 1.
                FrameAddCallback callback = new FrameAddCallback(activity, customFolder,
                        fileState, itemState, indexState, enabledState, 1);
                // loads the picker before it is used
                PickFileHolder companion = PickFileActivity.Companion;
                PickFileLauncher.setCallback(new FileImportCallback(activity, customFolder, value, callback, 2));
                PickFileLauncher.startPickActivity(activity, true);
                return unit;
            }
            default: {
                MutableState busy = this.fileState;
                // While busy is true a picker is already running, so the click is ignored;
                // DollModelListCallback receives the busy state as well.
                if (!(Boolean) busy.getValue()) {
                    // loads the picker before it is used
                    PickFileHolder companion = PickFileActivity.Companion;
                    MutableState indexState = this.indexState;
                    MutableState enabledState = this.enabledState;
                    MutableState itemState = this.itemState;
                    MainActivity activity = this.activity;
                    String customFolder = this.path;
                    PickFileLauncher.setCallback(new DollModelListCallback(itemState, busy,
                            indexState, enabledState, activity, customFolder));
                    PickFileLauncher.startPickActivity(activity, false);
                }
                return unit;
            }
        }
    }

    /**
     * General constructor: the four states go to fileState, itemState, indexState and enabledState
     * in that order, and the caller picks the mode.
     */
    public FilePickAction(MainActivity activity, String customFolder,
                          MutableState keyFrameSel, MutableState keyFrameFrames,
                          MutableState cropFileSel, MutableState anim, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = customFolder;
        this.fileState = keyFrameSel;
        this.itemState = keyFrameFrames;
        this.indexState = cropFileSel;
        this.enabledState = anim;
    }
}
