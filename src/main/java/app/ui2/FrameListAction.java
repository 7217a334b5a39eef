package app.ui2;

import androidx.compose.runtime.MutableState;

import app.crop.FilePickListener;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Frame-list buttons of the action page; kind picks the body and the meaning of the four states.
 * 0 "添加帧" and 2 (the import button), states (variant, entry, frames, frameIndex): pick several
 * pictures and append them to the current action off the main thread (AppendFramesTask), then
 * show the stored action and its frames. 1 "删除当前帧", states (frames, entry, frameIndex,
 * playing): removes the selected frame from the action, stores it and keeps the index in range.
 */
public final class FrameListAction implements Function0, FilePickListener {
    public final MainActivity activity;
    public final String id;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final int kind;

    public FrameListAction(MainActivity activity, String id, MutableState first, MutableState second, MutableState third, MutableState fourth, int kind) {
        this.activity = activity;
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 2:
                PickFileLauncher.setCallback(this);
                PickFileLauncher.startPickActivity(this.activity, true);
                return Unit.INSTANCE;
            case 1: {
                // Kind 1 uses a different state order from the pick kinds: first is frames, second
                // is entry, and third is the index.
                MutableState frames = this.first;
                MutableState entry = this.second;
                MutableState frameIndex = this.third;
                Action current = (Action) entry.getValue();
                List list = (List) frames.getValue();
                int index = ((Number) frameIndex.getValue()).intValue();
                // Playback stops even when the guard below returns without removing anything.
                this.fourth.setValue(Boolean.FALSE);
                if (current == null || index < 0 || index >= list.size()) {
                    return Unit.INSTANCE;
                }
                ArrayList remaining = new ArrayList(list);
                remaining.remove(index);
                // Mask 16367 is 0x3FEF, which is every flag bit except 16, the fifth parameter.
                // Only the frame list is replaced, and every other field keeps current's value.
                Action updated = Action.copy$default(current, null, null, null, null, remaining, 0, false, false, null, null, 0.0F, null, 16367);
                // The action is stored before the states change, so the shown list always matches
                // what was saved.
                DollAnimations.updateAction(this.activity, this.id, updated);
                entry.setValue(updated);
                frames.setValue(remaining);
                // Keeps the index in range after removal: index 3 of 4 frames becomes 2, and an
                // emptied list gives 0.
                frameIndex.setValue(Math.max(0, Math.min(index, remaining.size() - 1)));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("FrameListAction: no body for kind " + this.kind);
        }
    }

    @Override
    public final void onSelectionChanged(List files, boolean autoConfirmIfSingle) {
        // In the pick kinds, second is entry and third is frames, the reverse of kind 1's order.
        final MutableState entry = this.second;
        final MutableState frames = this.third;
        Action current = (Action) entry.getValue();
        // A cancelled or empty pick, or a page with no current action, does nothing.
        if (files == null || files.isEmpty() || current == null) {
            return;
        }
        final MainActivity host = this.activity;
        final String dollId = this.id;
        // The action id is captured now, so the frames go to the action that was current at pick
        // time even if entry changes meanwhile.
        final String actionId = current.id;
        ArrayList<String> paths = new ArrayList<>();
        for (Object file : files) {
            paths.add(String.valueOf(file));
        }
        // The index state (fourth) is not touched here; only the frames and the re-read action are
        // shown.
        new Thread(new AppendFramesTask(host, dollId, actionId, paths, new Function1() {
            @Override
            public Object invoke(Object merged) {
                frames.setValue(merged);
                entry.setValue(DollAnimations.findAction(host, dollId, actionId));
                return Unit.INSTANCE;
            }
        }, false), "dh-append-frames").start();
    }
}
