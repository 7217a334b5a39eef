package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.DollStore;
import app.doll.DollType;
import app.doll.Expanded;
import app.doll.FileGroup;
import app.doll.ImportItem;
import app.doll.PlacementReport;
import app.doll.SettingsReader;
import app.doll.SlotAssigner;
import app.doll.SlotRole;

import com.norroren.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 添加人偶页选好图片或压缩包后的识别（kind 1，后台线程）：解开文件，按文件夹或文件名分进待机、拖动、贴边循环、贴入瞬间四组，
 * 交回主线程；认不出任何角色图时给出说明文字。
 */
public final class ImportAnalyzeTask implements Runnable {
    public final MainActivity activity;
    public final List files;
    public final MutableState analyzing;
    public final MutableState errorMessage;
    public final MutableState importFailed;
    public final MutableState analysisDone;
    public final MutableState idleFrames;
    public final MutableState dragFrames;
    public final MutableState edgeLoopFrames;
    public final MutableState edgeInFrames;
    public final int kind;

    public ImportAnalyzeTask(MainActivity activity, List files, MutableState analyzing, MutableState errorMessage,
                             MutableState importFailed, MutableState analysisDone, MutableState idleFrames, MutableState dragFrames,
                             MutableState edgeLoopFrames, MutableState edgeInFrames, int kind) {
        this.activity = activity;
        this.files = files;
        this.analyzing = analyzing;
        this.errorMessage = errorMessage;
        this.importFailed = importFailed;
        this.analysisDone = analysisDone;
        this.idleFrames = idleFrames;
        this.dragFrames = dragFrames;
        this.edgeLoopFrames = edgeLoopFrames;
        this.edgeInFrames = edgeInFrames;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 压缩包解到一次导入会话的目录里，直到角色建好都留在那儿
        File rootDir = DollStore.createImportSession(activity, DollType.NEW_DOLL, "").rootDir;
        // Picked files and archives are unpacked under the session's "expand" folder. Each item
        // keeps its path relative to its source.
        Expanded expanded = SettingsReader.unpackImportSources(activity, files, new File(rootDir, "expand"));
        ArrayList paths = new ArrayList();
        // Grouping works on these relative paths, not on the unpacked file locations.
        for (ImportItem item : (List<ImportItem>) expanded.items) {
            paths.add(item.relPath);
        }
        // 按压缩包里的路径和文件名分组，再换成解出来的文件
        PlacementReport layout = SlotAssigner.onDisk(SlotAssigner.buildLayout(paths), (List) expanded.items);
        List idle = frames(layout, SlotRole.IDLE);
        // 没有待机组时，认不出组的图都当待机
        List loose = idle.isEmpty() ? layout.loose : idle;
        // The session folder is deleted only on this failure path; on success it is left in place.
        if (expanded.error != null || (loose.isEmpty() && layout.bySlot.isEmpty())) {
            // An unpacking error gets its own message, and an empty result gets the generic one.
            String text = expanded.error != null ? SettingsReader.importErrorMessage(expanded.error) : "这个文件里没有找到能用的角色图。";
            DollStore.deleteRecursively(rootDir);
            activity.runOnUiThread(new BackgroundTask(text, analyzing, errorMessage, importFailed));
            return;
        }
        // Only the first group of each role is used, and further groups with the same role are
        // dropped.
        List drag = frames(layout, SlotRole.DRAG);
        List edgeLoop = frames(layout, SlotRole.EDGE_LOOP);
        List edgeIn = frames(layout, SlotRole.EDGE_IN);
        // State is written on the UI thread. analysisDone is set last, so all four lists are in
        // place when it turns true.
        activity.runOnUiThread(() -> {
            ActionEditorDialog.setFlag(analyzing, false);
            idleFrames.setValue(loose);
            dragFrames.setValue(drag);
            edgeLoopFrames.setValue(edgeLoop);
            edgeInFrames.setValue(edgeIn);
            analysisDone.setValue(Boolean.TRUE);
        });
    }

    /** 该槽位第一组的帧（按帧序）；没有这一组时为空。 */
    private static List frames(PlacementReport layout, SlotRole slot) {
        // getOrDefault means a role with no groups yields an empty list instead of null.
        FileGroup group = (FileGroup) CollectionsKt.firstOrNull((List) layout.bySlot.getOrDefault(slot, CollectionsKt.emptyList()));
        return group == null ? CollectionsKt.emptyList() : group.files;
    }
}
