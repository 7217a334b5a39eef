/*
 * A Runnable that appends pending frames to a character's existing action, found by sprite path,
 * and caps the total at 120 frames. It then recomputes a baseline box over all frames, clamps the
 * fps from importResult.index, saves the action with type "sprite", and passes the merged list to
 * frameCollector. Info dialogs report a full action, a cut-down import, unreadable files, or
 * frames with no detectable outline. If the action is missing or nothing is pending, it shows
 * importResult.payload as the message instead.
 */
package app.ui2;

import com.norroren.app.MainActivity;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.SettingsReader;
import app.doll.NormalizedBox;
import app.ui5.ImportResult;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/** Appends imported frames to an existing action (at most 120 frames in total)
 *  and saves it as a sprite action. */
public final class SpriteImportTask implements Runnable {
    public final MainActivity activity;
    public final String characterName;
    public final String spritePath;
    /**
     * Frames to append, in order, after the action's existing frames.
     */
    public final ArrayList pendingFrames;
    /**
     * The index is used as the fps input, and the payload is read as a String message when nothing
     * was imported.
     */
    public final ImportResult importResult;
    /**
     * Receives the merged frame list once the action has been saved.
     */
    public final Function1 frameCollector;
    /**
     * Only adds an extra notice after a successful save; it does not change what is saved.
     */
    public final boolean partialImport;

    public SpriteImportTask(MainActivity activity,
                     String characterName,
                     String spritePath,
                     ArrayList pendingFrames,
                     ImportResult importResult,
                     Function1 frameCollector,
                     boolean partialImport) {
        this.activity = activity;
        this.characterName = characterName;
        this.spritePath = spritePath;
        this.pendingFrames = pendingFrames;
        this.importResult = importResult;
        this.frameCollector = frameCollector;
        this.partialImport = partialImport;
    }

    @Override
    public final void run() {
        Action action = DollAnimations.findAction(activity, characterName, spritePath);
        if (action != null && !pendingFrames.isEmpty()) {
            ArrayList merged = new ArrayList<>(action.frames);
            // Example: with 100 existing and 30 pending frames, room is 20, so the first 20
            // pending frames are appended. With 120 existing frames, room is 0 and the method
            // returns without saving.
            if (merged.size() + pendingFrames.size() > 120) {
                int room = 120 - merged.size();
                if (room <= 0) {
                    OverlayHelper.showInfoDialog(activity, "帧数已达上限", "单个动作最多 120 帧。");
                    return;
                }
                merged.addAll(pendingFrames.subList(0, room));
                OverlayHelper.showInfoDialog(activity, "只导入了一部分", "已达 120 帧上限。");
            } else {
                merged.addAll(pendingFrames);
            }
            // The box is computed over the whole merged list, not just the new frames. A null
            // result is stored as an empty box string.
            NormalizedBox bound = SettingsReader.computeBaselineRect(merged);
            int fps = DollAnimations.clampFps(importResult.index);
            String box = bound == null ? null : bound.formatBox();
            if (box == null) {
                box = "";
            }
            action = Action.copy$default(action, null, null, null, null, merged, fps,
                    false, false, "sprite", "",
                    0f, box, 4815);
            // The action is saved before frameCollector is invoked, and before any partial-import
            // or outline notices are shown.
            DollAnimations.updateAction(activity, characterName, action);
            frameCollector.invoke(merged);
            if (partialImport) {
                OverlayHelper.showInfoDialog(activity, "部分文件导入失败", "只导入了能读到的那些。");
            }
            if (bound == null && !merged.isEmpty()) {
                OverlayHelper.showInfoDialog(activity, "尺寸沿用原画布",
                        "这组图里认不出稳定的角色轮廓，已按整张画布显示。若大小不对，可换一组留白更规整的图。");
            }
        } else {
            // Reached when the action is not found or no frames are pending. The payload is cast
            // to String, and an empty one is replaced by the default message.
            String message = (String) importResult.payload;
            OverlayHelper.showInfoDialog(activity, "没导入成功",
                    message.length() == 0 ? "选中的文件里没找到能用的图片。" : message);
        }
    }
}
