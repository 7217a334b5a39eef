/*
 * Runs one of three import steps chosen by stage, which each constructor fixes. Stages 0 and 1
 * take a prepared ImportSession, store it in a state after discarding the one held there, grade
 * its largest change ratio into a FixStatus and move the wizard to a WizardStep. Stage 2 checks a
 * file path, opens it as a zip for ModelPackageImporter.inspectPackage and posts the Inspection to
 * the UI thread through ResultUiTask. The MutableState fields play different roles per stage, so
 * each stage casts them to the types it expects.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import app.core.DebugLog;
import app.core.ModelPackageImporter;
import app.doll.FixStatus;
import app.doll.ImportSession;
import app.doll.PlacementReport;
import app.doll.SlotRole;
import app.doll.WarningKind;
import app.norroren.ResultUiTask;
import app.quamera.ImportCode;
import app.quamera.Inspection;
import com.norroren.app.MainActivity;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

/** 导入流程里的几步状态更新；stage 2 打开并检查压缩包，结果交回主线程。 */
public final class ImportTask2 implements Runnable {
    /**
     * Set to 0 and 1 by the two session constructors and to 2 by the path constructor, which run
     * handles in its default branch.
     */
    public final int stage;
    /**
     * An ImportSession in stages 0 and 1, a MainActivity in stage 2.
     */
    public final Object context;
    /**
     * A PlacementReport in stage 0 and the file path String in stage 2.
     */
    public final Object selection;
    /**
     * A MutableState for the next WizardStep in stage 0 or for the FixStatus in stage 1, and a
     * String passed on to inspectPackage in stage 2.
     */
    public final Object result;
    public final MutableState busy;
    public final MutableState message;
    public final MutableState phase;
    public final MutableState level;

    public ImportTask2(ImportSession context, PlacementReport selection,
                       MutableState busy, MutableState message, MutableState phase,
                       MutableState level, MutableState result) {
        this.stage = 0;
        this.context = context;
        this.selection = selection;
        this.busy = busy;
        this.message = message;
        this.phase = phase;
        this.level = level;
        this.result = result;
    }

    /**
     * In stage 1 selection is a state holder that receives the next WizardStep, not a
     * PlacementReport.
     */
    public ImportTask2(ImportSession context, MutableState busy, MutableState message,
                       MutableState phase, MutableState level, MutableState result,
                       MutableState selection) {
        this.stage = 1;
        this.context = context;
        this.busy = busy;
        this.message = message;
        this.phase = phase;
        this.level = level;
        this.result = result;
        this.selection = selection;
    }

    public ImportTask2(MainActivity context, String selection, String result,
                       MutableState busy, MutableState message, MutableState phase,
                       MutableState level) {
        this.stage = 2;
        this.context = context;
        this.selection = selection;
        this.result = result;
        this.busy = busy;
        this.message = message;
        this.phase = phase;
        this.level = level;
    }

    @Override public final void run() {
        switch (this.stage) {
            case 0: {
                // busy is cleared first, before the report is examined, so the waiting state ends
                // on every path through this stage.
                ActionEditorDialog.setFlag(this.busy, false);
                ImportSession oldSession = (ImportSession) this.message.getValue();
                // In this stage message holds the current session; the previous one is discarded
                // before pending replaces it.
                if (oldSession != null) oldSession.discard();
                ImportSession pending = (ImportSession) this.context;
                this.message.setValue(pending);
                this.phase.setValue(SlotRole.IDLE);
                PlacementReport report = (PlacementReport) this.selection;
                // 有多组槽位、多角色槽位或 MULTI_ROLE 警告时先进入复核
                boolean needDialog = !report.findMultiGroupSlots().isEmpty()
                        || report.hasMultiRoleSlot()
                        || report.warnings.contains(WarningKind.MULTI_ROLE);
                Number maxRatio = ActionEditorDialog.computeMaxChangeRatio(pending);
                FixStatus stats;
                if (maxRatio == null) {
                    stats = null;
                } else {
                    float maxRatio2 = maxRatio.floatValue();
                    // A ratio that is NaN or infinite (Math.abs then fails the <= MAX_VALUE test),
                    // negative, or below 0.05 grades OK; 0.05 up to 0.1 inclusive is AUTO_FIXED;
                    // above 0.1 is REVIEW. For example 0.07 gives AUTO_FIXED and 0.2 gives REVIEW;
                    // a null ratio leaves level null.
                    if (!(Math.abs(maxRatio2) <= Float.MAX_VALUE) || maxRatio2 < 0.0f || maxRatio2 < 0.05f) {
                        stats = FixStatus.OK;
                    } else if (maxRatio2 <= 0.1f) {
                        stats = FixStatus.AUTO_FIXED;
                    } else {
                        stats = FixStatus.REVIEW;
                    }
                }
                this.level.setValue(stats);
                // REVIEW is chosen when any of the three report checks matched, otherwise the
                // wizard goes straight to PREVIEW.
                WizardStep next = needDialog ? WizardStep.REVIEW : WizardStep.PREVIEW;
                ((MutableState) this.result).setValue(next);
                return;
            }

            case 1: {
                ActionEditorDialog.setFlag(this.busy, false);
                ImportSession fixed = (ImportSession) this.context;
                // A null session only shows the error in message; busy is already cleared and the
                // held session, status and step keep their values.
                if (fixed == null) {
                    this.message.setValue("这些图读不出来，换一组试试。");
                } else {
                    // Here phase holds the current session and level receives IDLE, whereas stage
                    // 0 keeps the session in message and puts IDLE in phase.
                    ImportSession prev = (ImportSession) this.phase.getValue();
                    if (prev != null) prev.discard();
                    this.phase.setValue(fixed);
                    this.level.setValue(SlotRole.IDLE);
                    Number ratioF = ActionEditorDialog.computeMaxChangeRatio(fixed);
                    FixStatus stats = null;
                    if (ratioF != null) {
                        float maxRatio2 = ratioF.floatValue();
                        // Same thresholds as stage 0, with the grade written to result instead of
                        // level.
                        if (!(Math.abs(maxRatio2) <= Float.MAX_VALUE) || maxRatio2 < 0.0f || maxRatio2 < 0.05f) {
                            stats = FixStatus.OK;
                        } else if (maxRatio2 <= 0.1f) {
                            stats = FixStatus.AUTO_FIXED;
                        } else {
                            stats = FixStatus.REVIEW;
                        }
                    }
                    ((MutableState) this.result).setValue(stats);
                    ((MutableState) this.selection).setValue(WizardStep.PREVIEW);
                }
                return;
            }

            default: {
                String extra = (String) this.result;
                MainActivity ctx = (MainActivity) this.context;
                EmptyList empty = EmptyList.INSTANCE;
                String filePath = (String) this.selection;
                Inspection inst;
                // Each path through this labelled block assigns inst once; break inspect leaves it
                // right after the zip open failure.
                inspect: {
                    if (filePath == null || filePath.length() == 0) {
                        // 路径为空 → CANCELLED
                        inst = new Inspection(ImportCode.CANCELLED, null, empty, empty, empty);
                    } else {
                        // 必须是存在且非空的普通文件
                        File ref = new File(filePath);
                        // Missing paths, directories and zero-length files all fail this test and
                        // become CORRUPT with a warning naming the file.
                        boolean ok = ref.isFile()
                                && ref.length() > 0;
                        if (!ok) {
                            List<String> w = CollectionsKt.listOf(
                                    "文件不存在或为空：" + ref.getName());
                            inst = new Inspection(ImportCode.CORRUPT, null, w, empty, empty);
                        } else {
                            ZipFile zip;
                            try {
                                zip = new ZipFile(ref);
                            } catch (Throwable e) {
                                DebugLog.warnWithError("NorrorenImport", "打开 zip 失败", e);
                                List<String> w = CollectionsKt.listOf(
                                        "无法作为压缩包打开（" + (e.getMessage() != null ? e.getMessage()
                                                : e.getClass().getSimpleName()) + "）");
                                inst = new Inspection(ImportCode.CORRUPT, null, w, empty, empty);
                                break inspect;
                            }
                            // The zip is closed whether or not inspectPackage throws, and an error
                            // from close itself is swallowed so it cannot replace the inspection
                            // result.
                            try {
                                inst = ModelPackageImporter.inspectPackage(ctx, zip, extra);
                            } finally {
                                try { zip.close(); } catch (Throwable ignored) {}
                            }
                        }
                    }
                }
                // Every outcome, CANCELLED and CORRUPT included, goes to ResultUiTask (mode 2) on
                // the UI thread together with the path and the four states; this stage writes no
                // state itself.
                ctx.runOnUiThread(new ResultUiTask(
                        filePath, inst,
                        this.busy,
                        this.message,
                        this.phase,
                        this.level, 2));
                return;
            }
        }
    }
}
