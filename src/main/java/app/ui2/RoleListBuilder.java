/*
 * Assembles an import session for a new role from four per-slot file lists held in MutableState
 * and hands it to the UI thread. run reads the idle, drag, edge-loop and edge-in lists and creates
 * a session only when the idle list is non-empty. It fills the session with the combined file
 * list, a placement report grouped by slot, and a name taken from the first idle file. It always
 * ends by posting ImportTask2 with the session, which is null when there were no idle files.
 */
package app.ui2;

import app.core.TextShims;

import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import com.norroren.app.MainActivity;

import app.doll.DollStore;
import app.doll.DollType;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.PlacementReport;
import app.doll.SlotAssigner;
import app.doll.SlotRole;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RoleListBuilder implements Runnable {

    public final MainActivity activity;
    public final MutableState roles;
    public final MutableState dragRoles;
    public final MutableState edgeLoopRoles;
    public final MutableState edgeInRoles;
    public final MutableState roleName;
    public final MutableState importing;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState progress;
    public final MutableState selectedFile;

    public RoleListBuilder(MainActivity activity,
            MutableState roles,
            MutableState dragRoles,
            MutableState edgeLoopRoles,
            MutableState edgeInRoles,
            MutableState roleName,
            MutableState importing,
            MutableState loading,
            MutableState error,
            MutableState progress,
            MutableState selectedFile) {
        this.activity = activity;
        this.roles = roles;
        this.dragRoles = dragRoles;
        this.edgeLoopRoles = edgeLoopRoles;
        this.edgeInRoles = edgeInRoles;
        this.roleName = roleName;
        this.importing = importing;
        this.loading = loading;
        this.error = error;
        this.progress = progress;
        this.selectedFile = selectedFile;
    }

    @Override
    public final void run() {
        List idle = (List) roles.getValue();
        List drag = (List) dragRoles.getValue();
        List edgeLoop = (List) edgeLoopRoles.getValue();
        List edgeIn = (List) edgeInRoles.getValue();
        ImportSession session = idle.isEmpty()
                ? null
                : DollStore.createImportSession(
                        activity, DollType.NEW_DOLL, "");
        if (session != null) {
            // tag gets every file in the order idle, drag, edge-in, edge-loop; for lists of 3, 1,
            // 0 and 2 files it holds 6 paths with the idle ones first.
            session.tag = CollectionsKt.plus(
                    CollectionsKt.plus(
                            CollectionsKt.plus(idle, drag), edgeIn), edgeLoop);
            // LinkedHashMap keeps insertion order, so the report lists slots as idle, drag,
            // edge-in, edge-loop, and a slot with no files gets no key at all rather than an empty
            // group.
            Map groups = new LinkedHashMap();
            if (!idle.isEmpty()) {
                groups.put(SlotRole.IDLE, CollectionsKt.listOf(
                        new FileGroup("idle", SlotRole.IDLE,
                                idle, "\u5f85\u673a")));
            }
            if (!drag.isEmpty()) {
                groups.put(SlotRole.DRAG, CollectionsKt.listOf(
                        new FileGroup("drag", SlotRole.DRAG,
                                drag, "\u62d6\u62fd")));
            }
            if (!edgeIn.isEmpty()) {
                groups.put(SlotRole.EDGE_IN, CollectionsKt.listOf(
                        new FileGroup("edge_in",
                                SlotRole.EDGE_IN, edgeIn,
                                "\u8d34\u5165\u77ac\u95f4")));
            }
            if (!edgeLoop.isEmpty()) {
                groups.put(SlotRole.EDGE_LOOP, CollectionsKt.listOf(
                        new FileGroup("edge_loop",
                                SlotRole.EDGE_LOOP, edgeLoop,
                                "\u8d34\u8fb9\u5e38\u9a7b")));
            }
            // Only the grouped map carries data; the three other report lists start empty.
            session.layout = new PlacementReport(groups,
                    EmptyList.INSTANCE, EmptyList.INSTANCE,
                    EmptyList.INSTANCE);
            String firstPath = (String) CollectionsKt.firstOrNull(idle);
            String slot = "\u65b0\u89d2\u8272";
            String detected = null;
            // A null or empty first path leaves detected null and keeps the default name.
            if (firstPath != null
                    && firstPath.length() != 0) {
                String base = SlotAssigner
                        .stripExtension(
                                new File(firstPath).getName());
                detected = base;
            }
            if (detected != null) {
                // 以 raw_ 开头或空白的文件名不拿来当角色名，最长取 24 个字符
                if (!TextShims.startsWith(detected,
                        "raw_")
                        && !StringsKt.isBlank(detected)) {
                    String baseDetected = detected;
                    // A base name of 27 characters such as Girl_idle_loop_animation_v2 is cut to
                    // its first 24, Girl_idle_loop_animation; a base like raw_walk, or one of only
                    // spaces, keeps the default name.
                    if (baseDetected.length() > 24) {
                        baseDetected = baseDetected.substring(0, 24);
                    }
                    slot = baseDetected;
                }
            }
            session.status = slot;
        }
        // ImportTask2 runs on the main thread and receives the session along with the role name,
        // importing, loading, error, progress and selected-file states.
        activity.runOnUiThread(
                new ImportTask2(session, roleName, importing,
                        loading, error, progress, selectedFile));
    }
}
