package app.ui2;

import app.doll.Action;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.NorrorenStore;
import app.doll.ImportSession;
import app.doll.SlotRole;
import app.doll.TextLabel;
import app.norroren.ActionCallback;
import app.norroren.MessageFormatter;
import app.telrelix.TapState;
import app.quamera.ImportCode;
import app.quamera.Inspection;
import app.quamera.Manifest;
import app.ui.ComponentStyle;
import app.ui.ComposeLambdaSwitch;
import app.ui.DispatchAction;
import com.norroren.app.MainActivity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance renders one screen, chosen by index in renderContent; i is the instance built with
 * index 7, which takes the default branch.
 */
public final class ActionEditorDialog {
    public static final ActionEditorDialog i = new ActionEditorDialog(7);

    public static final ActionEditorDialog ACTION_EDITOR;
    public static final ActionEditorDialog Expanded;
    public static final ActionEditorDialog EMPTY;
    public final int index;

    /**
     * Picks the screen by index: 0 actions, 2 away duration, 3 gesture responses, 13 return delay,
     * and 8, 11 and 15 hand off to their own sections. Any other index, 7 included, renders the
     * model replacement flow. Each inline branch ends by registering a DispatchAction with its own
     * code (2, 3, 4, 10, 13), so a rerun comes back to the same screen.
     */
    public void renderContent(final MainActivity activity, final String dollId, Q.q_2 composer, int changed) {
        switch (this.index) {
            case 0:
                {
                    composer.f0(1098996708);
                    // Bits 0x3 hold activity (4 if it changed, else 2) and bits 0x30 hold dollId
                    // (32 if it changed, else 16), merged over the caller's changed flags. For
                    // example, changed = 0 with neither input changed gives 2 | 16 = 18.
                    int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
                    // The mask 0x93 keeps the two low flag bits and bit 0x80. The body runs unless
                    // the masked value is exactly 146 (0x92). With changed = 0 and no input
                    // changed, dirty is 18, so dirty & 0x93 is 18, which is not 146, and the body
                    // still runs.
                    if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
                        Doll doll = DollStore.findDoll(activity, dollId);
                        Object rememberedDraft = composer.Q();
                        Q.e_2 empty = Q.l_2.a;
                        Q.Z_2 delaySecondsDraft = (Q.Z_2) (rememberedDraft == empty ? l.a_2.e(0, composer) : rememberedDraft);
                        int tick = ClockUtils.tick();
                        int draftValue = readDelayState(delaySecondsDraft);
                        boolean tickChanged = composer.d(tick);
                        boolean keysChanged = composer.d(draftValue) | tickChanged;
                        // Both the grouping cache and the confirm callbacks treat 32 in these bits
                        // as "dollId changed". Keep that test in step with line 41.
                        int dollIdBits = dirty & 0x70;
                        // The groups are rebuilt when the tick, the delay draft value or dollId
                        // changes. Bumping the draft after an edit is what forces the list to
                        // reload.
                        boolean invalidate = keysChanged | dollIdBits == 32;
                        Object cached = composer.Q();
                        if (invalidate || cached == empty) {
                            // Two passes: the groups in VALID_GROUPS, in that order, then any
                            // other group names in the order they first appear. An action whose
                            // group is in neither pass is never shown.
                            ArrayList actions = DollAnimations.listActions(activity, dollId);
                            ArrayList groups = new ArrayList<>();
                            cached = groups;
                            HashSet seenGroups = new HashSet<>();
                            // Known groups first, in their fixed order
                            for (String group : (List<String>) DollAnimations.VALID_GROUPS) {
                                ArrayList inGroup = new ArrayList<>();
                                for (Action action : (ArrayList<Action>) actions) {
                                    if (Intrinsics.areEqual(action.group, group)) {
                                        inGroup.add(action);
                                    }
                                }
                                // Known groups with no actions are skipped and not added to
                                // seenGroups. Their actions cannot exist, so the second pass never
                                // picks them up either.
                                if (!inGroup.isEmpty()) {
                                    groups.add(new K3.g_2(group, inGroup));
                                    seenGroups.add(group);
                                }
                            }
                            // Then the remaining groups, in order of first appearance
                            ArrayList otherGroups = new ArrayList<>();
                            for (Action action : (ArrayList<Action>) actions) {
                                // seenGroups holds only the known groups already emitted. The
                                // contains check on otherGroups removes duplicates, so each extra
                                // group appears once however many actions share it.
                                if (!seenGroups.contains(action.group)) {
                                    String group = action.group;
                                    // A null group name is treated like any other key here. Its
                                    // actions are gathered through Intrinsics.areEqual, which
                                    // matches null to null.
                                    if (!otherGroups.contains(group)) {
                                        otherGroups.add(group);
                                    }
                                }
                            }
                            Iterator iterator = otherGroups.iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                String group = (String) next;
                                ArrayList inGroup = new ArrayList<>();
                                for (Action action : (ArrayList<Action>) actions) {
                                    if (Intrinsics.areEqual(action.group, group)) {
                                        inGroup.add(action);
                                    }
                                }
                                // Cannot be empty, since every name in otherGroups came from at
                                // least one action. The check mirrors the first pass.
                                if (!inGroup.isEmpty()) {
                                    groups.add(new K3.g_2(group, inGroup));
                                }
                            }
                            composer.o0(cached);
                        }
                        List actionGroups = (List) cached;
                        Object rememberedShowAdd = composer.Q();
                        if (rememberedShowAdd == empty) {
                            rememberedShowAdd = Q.r.w(Boolean.FALSE);
                            composer.o0(rememberedShowAdd);
                        }
                        Q.Z_2 showAddDialog = (Q.Z_2) rememberedShowAdd;
                        Object rememberedName = composer.Q();
                        if (rememberedName == empty) {
                            // Default name filled in for a new manual action.
                            rememberedName = Q.r.w("手动动作");
                            composer.o0(rememberedName);
                        }
                        Q.Z_2 newActionName = (Q.Z_2) rememberedName;
                        Object rememberedDelete = composer.Q();
                        if (rememberedDelete == empty) {
                            rememberedDelete = Q.r.w(null);
                            composer.o0(rememberedDelete);
                        }
                        Q.Z_2 deleteActionTarget = (Q.Z_2) rememberedDelete;
                        Object rememberedClear = composer.Q();
                        if (rememberedClear == empty) {
                            rememberedClear = Q.r.w(null);
                            composer.o0(rememberedClear);
                        }
                        Q.Z_2 clearActionTarget = (Q.Z_2) rememberedClear;
                        Object rememberedGroup = composer.Q();
                        if (rememberedGroup == empty) {
                            // The marker "__fixed__" is the initial group choice for a new action.
                            rememberedGroup = Q.r.w("__fixed__");
                            composer.o0(rememberedGroup);
                        }
                        Q.Z_2 newActionGroup = (Q.Z_2) rememberedGroup;
                        Object rememberedSource = composer.Q();
                        if (rememberedSource == empty) {
                            rememberedSource = Q.r.w(null);
                            composer.o0(rememberedSource);
                        }
                        Q.Z_2 pendingImportSource = (Q.Z_2) rememberedSource;
                        String subtitle = null;
                        Object rememberedInspection = composer.Q();
                        if (rememberedInspection == empty) {
                            rememberedInspection = Q.r.w(null);
                            composer.o0(rememberedInspection);
                        }
                        Q.Z_2 pendingInspection = (Q.Z_2) rememberedInspection;
                        Object rememberedMessage = composer.Q();
                        if (rememberedMessage == empty) {
                            rememberedMessage = Q.r.w(null);
                            composer.o0(rememberedMessage);
                        }
                        Q.Z_2 importMessage = (Q.Z_2) rememberedMessage;
                        Object rememberedGesture = composer.Q();
                        if (rememberedGesture == empty) {
                            rememberedGesture = Q.r.w("");
                            composer.o0(rememberedGesture);
                        }
                        Q.Z_2 newActionGesture = (Q.Z_2) rememberedGesture;
                        Object rememberedCopy = composer.Q();
                        if (rememberedCopy == empty) {
                            rememberedCopy = Q.r.w(null);
                            composer.o0(rememberedCopy);
                        }
                        Q.Z_2 copyActionTarget = (Q.Z_2) rememberedCopy;
                        Object rememberedExport = composer.Q();
                        if (rememberedExport == empty) {
                            rememberedExport = Q.r.w(null);
                            composer.o0(rememberedExport);
                        }
                        Q.Z_2 exportActionTarget = (Q.Z_2) rememberedExport;
                        Object rememberedResult = composer.Q();
                        if (rememberedResult == empty) {
                            rememberedResult = Q.r.w(null);
                            composer.o0(rememberedResult);
                        }
                        Q.Z_2 exportResult = (Q.Z_2) rememberedResult;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        // With no doll found, subtitle stays null and the page shows no doll name.
                        if (doll != null) {
                            subtitle = doll.name;
                        }
                        boolean activityChanged = composer.h(activity);
                        Object rememberedBack = composer.Q();
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = new ShizukuAction(activity, 0);
                            composer.o0(rememberedBack);
                        }
                        W3.a_2 onBack = (W3.a_2) rememberedBack;
                        Y.e_2 settings = Y.j_2.d(834007580, new SettingsPageContent2(activity, dollId, newActionName, showAddDialog), composer);
                        ActionsPage actionsPage = new ActionsPage(actionGroups, activity, dollId, newActionGesture, newActionGroup, clearActionTarget, copyActionTarget, exportActionTarget, delaySecondsDraft, deleteActionTarget, newActionName, showAddDialog);
                        // The same state object as newActionName, read again below for the add
                        // dialog's initial name.
                        Q.a1_2 newActionNameState = newActionName;
                        page.AlertPrompt("动作", subtitle, onBack, false, settings, 0, Y.j_2.d(-1055833967, actionsPage, composer), composer, 113270790, 104);
                        if ((Boolean) showAddDialog.getValue()) {
                            composer.e0(-314733717);
                            String name = (String) newActionNameState.getValue();
                            Object rememberedClose = composer.Q();
                            if (rememberedClose == empty) {
                                rememberedClose = new ActionCallback(showAddDialog, 6);
                                composer.o0(rememberedClose);
                            }
                            W3.a_2 closeAddDialog = (W3.a_2) rememberedClose;
                            Object rememberedAdded = composer.Q();
                            if (rememberedAdded == empty) {
                                rememberedAdded = new GestureLambda(showAddDialog, delaySecondsDraft, 0);
                                composer.o0(rememberedAdded);
                            }
                            // Passes only the activity bits (dirty & 0xe) and the dollId bits from
                            // this call, with fixed flags OR'd in for the other parameters.
                            showAddActionDialog(activity, dollId, name, closeAddDialog, (W3.a_2) rememberedAdded, composer, dirty & 0xe | 0x6c00 | dollIdBits | 0x30000);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        Inspection inspection = (Inspection) pendingInspection.getValue();
                        ComponentStyle dialog = ComponentStyle.DIALOG;
                        // The import sheet shows only when an inspection exists and says it can be
                        // imported. A DUPLICATE code switches the title to an overwrite prompt.
                        if (inspection != null && inspection.canImport()) {
                            composer.e0(-314258115);
                            ImportCode duplicate = ImportCode.DUPLICATE;
                            String importTitle = inspection.code == duplicate ? "覆盖导入？" : "导入模型包";
                            Object rememberedCancel = composer.Q();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new GestureLambda(pendingInspection, pendingImportSource, 1);
                                composer.o0(rememberedCancel);
                            }
                            W3.a_2 cancelImport = (W3.a_2) rememberedCancel;
                            // The confirm callback captures activity, dollId and the inspection,
                            // so it is rebuilt whenever any of them changes. Otherwise it would
                            // import a stale inspection or go to the wrong doll.
                            boolean importKeysChanged = composer.h(activity) | dollIdBits == 32 | composer.h(inspection);
                            Object rememberedImport = composer.Q();
                            if (importKeysChanged || rememberedImport == empty) {
                                ImportStageAction importAction = new ImportStageAction(pendingInspection, pendingImportSource, activity, dollId, inspection, importMessage, delaySecondsDraft, 0);
                                composer.o0(importAction);
                                rememberedImport = importAction;
                            }
                            W3.a_2 confirmImport = (W3.a_2) rememberedImport;
                            Manifest manifest = inspection.manifest;
                            dialog.ModalSheet(importTitle, cancelImport, "导入", confirmImport, "取消", null,
                                    Y.j_2.d(818365335, new ModelInfoDialogContent(manifest, inspection, 0), composer), composer, 14180784, 32);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        String message = (String) importMessage.getValue();
                        if (message != null) {
                            composer.e0(-312120727);
                            Object rememberedDismiss = composer.Q();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new ActionCallback(importMessage, 7);
                                composer.o0(rememberedDismiss);
                            }
                            W3.a_2 dismissMessage = (W3.a_2) rememberedDismiss;
                            Object rememberedOk = composer.Q();
                            if (rememberedOk == empty) {
                                rememberedOk = new ActionCallback(importMessage, 8);
                                composer.o0(rememberedOk);
                            }
                            dialog.ModalSheet("模型包", dismissMessage, "知道了", (W3.a_2) rememberedOk, null, null,
                                    Y.j_2.d(1054043510, new MessageContent(message, 1), composer), composer, 14159286, 48);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        String deleteId = (String) deleteActionTarget.getValue();
                        // The delete sheet opens while deleteActionTarget holds an action id. The
                        // cancel callback is built on that same state.
                        if (deleteId != null) {
                            composer.e0(-311517591);
                            // The action and its usage labels are looked up again when the target
                            // id or the tick changes, so a delete elsewhere refreshes what the
                            // sheet shows.
                            boolean deleteKeysChanged = composer.f(deleteId) | composer.d(tick);
                            Object rememberedAction = composer.Q();
                            if (deleteKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, deleteId);
                                composer.o0(rememberedAction);
                            }
                            Action deleteAction = (Action) rememberedAction;
                            boolean labelKeysChanged = composer.f(deleteId) | composer.d(tick);
                            Object rememberedLabels = composer.Q();
                            if (labelKeysChanged || rememberedLabels == empty) {
                                ArrayList usageLabels = new ArrayList<>();
                                rememberedLabels = usageLabels;
                                // With a null or empty dollId, no usage labels are gathered and
                                // the sheet lists none.
                                if (dollId != null && dollId.length() != 0) {
                                    Action action = DollAnimations.findAction(activity, dollId, deleteId);
                                    if (action != null) {
                                        if (action.isDefault) {
                                            usageLabels.add(new TextLabel("default", "它是这只人偶的默认动作（常驻形象）"));
                                        }
                                        // Gesture bindings store an action as "act:" plus its id.
                                        // For example, id "wave" is looked for as "act:wave" in
                                        // each gesture's list.
                                        String actionKey = "act:".concat(deleteId);
                                        String[] clickKinds = TapState.clickKinds;
                                        // Reads exactly the first four entries of
                                        // TapState.clickKinds. A shorter array would throw, and
                                        // extra entries are ignored.
                                        for (int kindIndex = 0; kindIndex < 4; kindIndex++) {
                                            String kind = clickKinds[kindIndex];
                                            if (NorrorenStore.loadGestureActions(activity, dollId, kind).contains(actionKey)) {
                                                // Maps the known kinds to display words. Any other
                                                // kind is shown as its raw key.
                                                switch (kind) {
                                                    case "double":
                                                        kind = "双击";
                                                        break;
                                                    case "single":
                                                        kind = "单击";
                                                        break;
                                                    case "triple":
                                                        kind = "三击";
                                                        break;
                                                    case "long":
                                                        kind = "长按";
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                String label = MessageFormatter.concat("已绑到「", kind, "」手势");
                                                usageLabels.add(new TextLabel("gesture", label));
                                            }
                                        }
                                    }
                                }
                                composer.o0(rememberedLabels);
                            }
                            List labels = (List) rememberedLabels;
                            Object rememberedCancel = composer.Q();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(deleteActionTarget, 9);
                                composer.o0(rememberedCancel);
                            }
                            W3.a_2 cancelDelete = (W3.a_2) rememberedCancel;
                            boolean confirmKeysChanged = composer.h(activity) | dollIdBits == 32 | composer.f(deleteId);
                            Object rememberedConfirm = composer.Q();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                // The delete runner also receives the delay draft, so that
                                // finishing a delete can change the draft and refresh the grouped
                                // list.
                                SlotActionRunner runner = new SlotActionRunner(activity, dollId, deleteId, deleteActionTarget, delaySecondsDraft, 1);
                                composer.o0(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet("删除动作", cancelDelete, "删除", (W3.a_2) rememberedConfirm, null, null,
                                    Y.j_2.d(1289721685, new UiLambda(0, deleteAction, labels), composer), composer, 14156214, 48);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        String copyId = (String) copyActionTarget.getValue();
                        if (copyId != null) {
                            composer.e0(-308834076);
                            boolean copyKeysChanged = composer.f(copyId) | composer.d(tick);
                            Object rememberedAction = composer.Q();
                            if (copyKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, copyId);
                                composer.o0(rememberedAction);
                            }
                            Action copyAction = (Action) rememberedAction;
                            Object rememberedCancel = composer.Q();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(copyActionTarget, 12);
                                composer.o0(rememberedCancel);
                            }
                            W3.a_2 cancelCopy = (W3.a_2) rememberedCancel;
                            // The copy runner captures the resolved Action, so a new lookup result
                            // must rebuild it.
                            boolean confirmKeysChanged = composer.h(copyAction) | composer.h(activity) | dollIdBits == 32;
                            Object rememberedConfirm = composer.Q();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                // The last argument picks the mode: 1 duplicates and touches the
                                // delay draft, while 0 (below) exports and writes into
                                // exportResult.
                                ExportOrDuplicateRunnable runner = new ExportOrDuplicateRunnable(copyAction, copyActionTarget, activity, dollId, delaySecondsDraft, 1);
                                composer.o0(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet("复制动作", cancelCopy, "复制", (W3.a_2) rememberedConfirm, "取消", null,
                                    Y.j_2.d(1525399860, new ClipActionDialog(copyAction, 2), composer), composer, 14180790, 32);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        String exportId = (String) exportActionTarget.getValue();
                        if (exportId != null) {
                            composer.e0(-306709367);
                            boolean exportKeysChanged = composer.f(exportId) | composer.d(tick);
                            Object rememberedAction = composer.Q();
                            if (exportKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, exportId);
                                composer.o0(rememberedAction);
                            }
                            Action exportAction = (Action) rememberedAction;
                            Object rememberedCancel = composer.Q();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(exportActionTarget, 2);
                                composer.o0(rememberedCancel);
                            }
                            W3.a_2 cancelExport = (W3.a_2) rememberedCancel;
                            boolean confirmKeysChanged = composer.h(exportAction) | composer.h(activity) | dollIdBits == 32;
                            Object rememberedConfirm = composer.Q();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                ExportOrDuplicateRunnable runner = new ExportOrDuplicateRunnable(exportAction, exportActionTarget, activity, dollId, exportResult, 0);
                                composer.o0(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet("导出动作", cancelExport, "导出", (W3.a_2) rememberedConfirm, "取消", null,
                                    Y.j_2.d(1761078035, new ClipActionDialog(exportAction, 0), composer), composer, 14180790, 32);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        // A non-null export result stays on screen until one of its two callbacks
                        // handles it.
                        String resultText = (String) exportResult.getValue();
                        if (resultText != null) {
                            composer.e0(-305034561);
                            Object rememberedDismiss = composer.Q();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new ActionCallback(exportResult, 3);
                                composer.o0(rememberedDismiss);
                            }
                            W3.a_2 dismissResult = (W3.a_2) rememberedDismiss;
                            Object rememberedOk = composer.Q();
                            if (rememberedOk == empty) {
                                rememberedOk = new ActionCallback(exportResult, 4);
                                composer.o0(rememberedOk);
                            }
                            dialog.ModalSheet("导出结果", dismissResult, "知道了", (W3.a_2) rememberedOk, null, null,
                                    Y.j_2.d(1996756210, new MessageContent(resultText, 0), composer), composer, 14159286, 48);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                        String clearId = (String) clearActionTarget.getValue();
                        if (clearId != null) {
                            composer.e0(-304473244);
                            boolean clearKeysChanged = composer.f(clearId) | composer.d(tick);
                            Object rememberedAction = composer.Q();
                            if (clearKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, clearId);
                                composer.o0(rememberedAction);
                            }
                            Action groupTarget = (Action) rememberedAction;
                            String groupName;
                            // Falls back to the default group label when the action is gone or has
                            // no group.
                            if (groupTarget == null || (groupName = groupTarget.group) == null) {
                                groupName = "常驻动作";
                            }
                            String clearTitle = MessageFormatter.concat("清空「", groupName, "」");
                            Object rememberedCancel = composer.Q();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(clearActionTarget, 5);
                                composer.o0(rememberedCancel);
                            }
                            W3.a_2 cancelClear = (W3.a_2) rememberedCancel;
                            boolean confirmKeysChanged = composer.h(activity) | dollIdBits == 32 | composer.f(clearId);
                            Object rememberedConfirm = composer.Q();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                // The argument order differs from the delete runner at line 315
                                // (draft before target, mode 0). The last argument selects
                                // clearing a group.
                                SlotActionRunner runner = new SlotActionRunner(activity, dollId, clearId, delaySecondsDraft, clearActionTarget, 0);
                                composer.o0(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet(clearTitle, cancelClear, "清空", (W3.a_2) rememberedConfirm, null, null,
                                    Y.j_2.d(-2062532911, new ClipActionDialog(groupTarget, 1), composer), composer, 14156208, 48);
                        } else {
                            composer.e0(-329022082);
                        }
                        composer.q(false);
                    } else {
                        composer.Y();
                    }
                    Q.t0_2 scope = composer.u();
                    if (scope != null) {
                        scope.d = new DispatchAction(this, activity, dollId, changed, 2);
                    }
                    return;
                }
            case 2:
                {
                    composer.f0(-1506579852);
                    int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
                    // The mask 0x13 omits bit 0x80, unlike the actions screen. The body is skipped
                    // only when the masked value is exactly 18 (0x12).
                    if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedMinutes = composer.Q();
                        Q.e_2 empty = Q.l_2.a;
                        // A dollId change reseeds the text from the stored away duration and
                        // clears any error, so text typed for one doll never carries over to
                        // another.
                        if (dollIdChanged || rememberedMinutes == empty) {
                            rememberedMinutes = Q.r.w(String.valueOf(NorrorenStore.loadAwayDuration(activity, dollId)));
                            composer.o0(rememberedMinutes);
                        }
                        Q.Z_2 minutesText = (Q.Z_2) rememberedMinutes;
                        Object rememberedError = composer.Q();
                        if (dollIdChanged || rememberedError == empty) {
                            rememberedError = Q.r.w(null);
                            composer.o0(rememberedError);
                        }
                        Q.Z_2 inputError = (Q.Z_2) rememberedError;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        boolean activityChanged = composer.h(activity);
                        Object rememberedBack = composer.Q();
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = new ShizukuAction(activity, 2);
                            composer.o0(rememberedBack);
                        }
                        page.AlertPrompt("暂离", "自动恢复时长", (W3.a_2) rememberedBack, false, null, 0,
                                Y.j_2.d(1117957537, new SettingsPageContent2(1, minutesText, inputError, activity, dollId), composer), composer, 113246262, 120);
                    } else {
                        composer.Y();
                    }
                    Q.t0_2 scope = composer.u();
                    if (scope != null) {
                        scope.d = new DispatchAction(this, activity, dollId, changed, 3);
                    }
                    return;
                }
            case 3:
                {
                    composer.f0(1409435564);
                    int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
                    if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedVersion = composer.Q();
                        Q.e_2 empty = Q.l_2.a;
                        // A dollId change resets the version counter and closes any open chooser.
                        Q.Z_2 gestureVersion = (Q.Z_2) (dollIdChanged || rememberedVersion == empty ? l.a_2.e(0, composer) : rememberedVersion);
                        Object rememberedEditing = composer.Q();
                        if (dollIdChanged || rememberedEditing == empty) {
                            rememberedEditing = Q.r.w(null);
                            composer.o0(rememberedEditing);
                        }
                        Q.Z_2 editingGesture = (Q.Z_2) rememberedEditing;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        boolean activityChanged = composer.h(activity);
                        Object rememberedBack = composer.Q();
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = new ShizukuAction(activity, 5);
                            composer.o0(rememberedBack);
                        }
                        page.AlertPrompt("操作", "手势响应", (W3.a_2) rememberedBack, false, null, 0,
                                Y.j_2.d(791393561, new SettingsPageContent2(dollId, editingGesture, gestureVersion, activity), composer), composer, 113246262, 120);
                        // The chooser opens while editingGesture holds a gesture key. The save
                        // callback is built on gestureVersion, so saving bumps it and the list
                        // rereads.
                        String gesture = (String) editingGesture.getValue();
                        if (gesture != null) {
                            composer.e0(895423581);
                            boolean editingChanged = composer.f(editingGesture);
                            Object rememberedClose = composer.Q();
                            if (editingChanged || rememberedClose == empty) {
                                rememberedClose = new StateSetter(editingGesture, 12);
                                composer.o0(rememberedClose);
                            }
                            W3.a_2 closeChooser = (W3.a_2) rememberedClose;
                            boolean versionChanged = composer.f(gestureVersion);
                            Object rememberedSaved = composer.Q();
                            if (versionChanged || rememberedSaved == empty) {
                                rememberedSaved = new StateSetter(gestureVersion, 11);
                                composer.o0(rememberedSaved);
                            }
                            // 0x7e keeps both the activity and the dollId bits from this call.
                            showGestureChooser(activity, dollId, gesture, closeChooser, (W3.a_2) rememberedSaved, composer, dirty & 0x7e | 0x30000);
                        } else {
                            composer.e0(892460694);
                        }
                        composer.q(false);
                    } else {
                        composer.Y();
                    }
                    Q.t0_2 scope = composer.u();
                    if (scope != null) {
                        scope.d = new DispatchAction(this, activity, dollId, changed, 4);
                    }
                    return;
                }
            case 8:
                renderBackgroundSection(activity, dollId, composer, changed);
                return;
            case 11:
                RoleSettingsSection(activity, dollId, composer, changed);
                return;
            case 13:
                {
                    composer.f0(657081840);
                    int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
                    if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedDelay = composer.Q();
                        Q.e_2 empty = Q.l_2.a;
                        if (dollIdChanged || rememberedDelay == empty) {
                            rememberedDelay = Q.r.w(String.valueOf(NorrorenStore.loadReturnDelay(activity, dollId)));
                            composer.o0(rememberedDelay);
                        }
                        Q.Z_2 returnDelayText = (Q.Z_2) rememberedDelay;
                        Object rememberedError = composer.Q();
                        if (dollIdChanged || rememberedError == empty) {
                            rememberedError = Q.r.w(null);
                            composer.o0(rememberedError);
                        }
                        Q.Z_2 inputError = (Q.Z_2) rememberedError;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        // The back callback saves the text and reports errors, so it is rebuilt
                        // whenever the text state, error state, activity or doll changes.
                        boolean backKeysChanged = composer.f(inputError) | composer.h(activity) | dollIdChanged | composer.f(returnDelayText);
                        Object rememberedBack = composer.Q();
                        if (backKeysChanged || rememberedBack == empty) {
                            // Leaving through back runs this action with the current text, rather
                            // than a plain close.
                            rememberedBack = new NorrorenAction(returnDelayText, activity, dollId, inputError);
                            composer.o0(rememberedBack);
                        }
                        page.AlertPrompt("回归时间", "消失多久后回到初始位置", (W3.a_2) rememberedBack,
                                false, null, 0, Y.j_2.d(-1497748835, new SettingsPageContent2(4, returnDelayText, inputError, activity, dollId), composer), composer,
                                113246262, 120);
                    } else {
                        composer.Y();
                    }
                    Q.t0_2 scope = composer.u();
                    if (scope != null) {
                        scope.d = new DispatchAction(this, activity, dollId, changed, 10);
                    }
                    return;
                }
            case 15:
                TalkLinesSection(activity, dollId, composer, changed);
                return;
            default:
                {
                    composer.f0(36095612);
                    int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
                    if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedDoll = composer.Q();
                        Q.e_2 empty = Q.l_2.a;
                        // The doll is looked up again only when dollId changes.
                        if (dollIdChanged || rememberedDoll == empty) {
                            rememberedDoll = DollStore.findDoll(activity, dollId);
                            composer.o0(rememberedDoll);
                        }
                        Doll doll = (Doll) rememberedDoll;
                        Object rememberedStage = composer.Q();
                        if (rememberedStage == empty) {
                            // The stage state starts at PICK and its ordinal picks the page: 0
                            // pick, 1 preview, 2 done. Any other ordinal throws after closing its
                            // group.
                            rememberedStage = Q.r.w(ImportStage.PICK);
                            composer.o0(rememberedStage);
                        }
                        Q.Z_2 stage = (Q.Z_2) rememberedStage;
                        Object rememberedSession = composer.Q();
                        if (rememberedSession == empty) {
                            rememberedSession = Q.r.w(null);
                            composer.o0(rememberedSession);
                        }
                        Q.Z_2 session = (Q.Z_2) rememberedSession;
                        Object rememberedPrompt = composer.Q();
                        if (rememberedPrompt == empty) {
                            rememberedPrompt = Q.r.w(Boolean.FALSE);
                            composer.o0(rememberedPrompt);
                        }
                        Q.Z_2 promptResetPosition = (Q.Z_2) rememberedPrompt;
                        Object rememberedSummary = composer.Q();
                        if (rememberedSummary == empty) {
                            rememberedSummary = Q.r.w("");
                            composer.o0(rememberedSummary);
                        }
                        Q.Z_2 summary = (Q.Z_2) rememberedSummary;
                        Object rememberedResult = composer.Q();
                        if (rememberedResult == empty) {
                            rememberedResult = Q.r.w(null);
                            composer.o0(rememberedResult);
                        }
                        Q.Z_2 result = (Q.Z_2) rememberedResult;
                        Object rememberedMode = composer.Q();
                        if (rememberedMode == empty) {
                            rememberedMode = Q.r.w(SlotRole.IDLE);
                            composer.o0(rememberedMode);
                        }
                        Q.Z_2 mode = (Q.Z_2) rememberedMode;
                        Object rememberedConfirm = composer.Q();
                        if (rememberedConfirm == empty) {
                            rememberedConfirm = Q.r.w(Boolean.FALSE);
                            composer.o0(rememberedConfirm);
                        }
                        Q.Z_2 showReplaceConfirm = (Q.Z_2) rememberedConfirm;
                        Object rememberedSlots = composer.Q();
                        if (rememberedSlots == empty) {
                            // Starts from L3.u_2.d, the value the selected slots hold until a
                            // replace is confirmed.
                            rememberedSlots = Q.r.w(L3.u_2.d);
                            composer.o0(rememberedSlots);
                        }
                        Q.Z_2 selectedSlots = (Q.Z_2) rememberedSlots;
                        ImportSession importSession = (ImportSession) session.getValue();
                        int ordinal = ((ImportStage) stage.getValue()).ordinal();
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    composer.e0(328272714);
                                    composer.q(false);
                                    throw new K0.e_2();
                                }
                                composer.e0(328378848);
                                boolean activityChanged = composer.h(activity);
                                Object rememberedBack = composer.Q();
                                if (activityChanged || rememberedBack == empty) {
                                    rememberedBack = new ShizukuAction(activity, 25);
                                    composer.o0(rememberedBack);
                                }
                                page.AlertPrompt("换好了", null, (W3.a_2) rememberedBack, false, null, 0,
                                        Y.j_2.d(-1731703767, new CharacterPageContent(activity, selectedSlots, 1), composer), composer, 113246214, 122);
                                composer.q(false);
                            } else {
                                composer.e0(328308111);
                                Object rememberedBack = composer.Q();
                                if (rememberedBack == empty) {
                                    // Back from the preview page sets the stage rather than
                                    // leaving the screen. The page's subtitle says the current
                                    // model is untouched until confirm.
                                    rememberedBack = new StateSetterAction(stage, 1);
                                    composer.o0(rememberedBack);
                                }
                                page.AlertPrompt("预览新样子",
                                        "确认之前，原来的样子一点都没动",
                                        (W3.a_2) rememberedBack, false, null, 0,
                                        Y.j_2.d(171756328, new PageComposable(importSession, mode, result, promptResetPosition, summary, showReplaceConfirm, 2), composer), composer,
                                        113246646, 120);
                                composer.q(false);
                            }
                        } else {
                            composer.e0(328271159);
                            String dollName;
                            // Uses a generic name when the doll is missing or has no name.
                            if (doll == null || (dollName = doll.name) == null) {
                                dollName = "这个角色";
                            }
                            String subtitle = dollName.concat(" 的新样子");
                            boolean activityChanged = composer.h(activity);
                            Object rememberedBack = composer.Q();
                            if (activityChanged || rememberedBack == empty) {
                                rememberedBack = new ThemeRestoreAction(activity, session, 7);
                                composer.o0(rememberedBack);
                            }
                            page.AlertPrompt("更换模型", subtitle, (W3.a_2) rememberedBack, false, null, 0,
                                    Y.j_2.d(178283697, new CharacterEditorContent(result, promptResetPosition, summary, session, mode, stage, activity, dollId, doll), composer), composer,
                                    113246214, 120);
                            composer.q(false);
                        }
                        // The replace confirm is drawn over whichever stage page is showing.
                        if ((Boolean) showReplaceConfirm.getValue()) {
                            composer.e0(1590529456);
                            ComponentStyle dialog = ComponentStyle.DIALOG;
                            Object rememberedCancel = composer.Q();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new StateSetterAction(showReplaceConfirm, 0);
                                composer.o0(rememberedCancel);
                            }
                            W3.a_2 cancelReplace = (W3.a_2) rememberedCancel;
                            boolean activityChanged = composer.h(activity);
                            Object rememberedReplace = composer.Q();
                            if (activityChanged || rememberedReplace == empty) {
                                // Replacing changes the session, reset prompt, summary, result,
                                // slot and stage states together. The runner is rebuilt only when
                                // activity changes, since the states it holds keep the same
                                // identity.
                                ModelActionRunner runner = new ModelActionRunner(session, promptResetPosition, summary, activity, showReplaceConfirm, result, selectedSlots, stage);
                                composer.o0(runner);
                                rememberedReplace = runner;
                            }
                            dialog.ModalSheet("替换模型？", cancelReplace, "替换", (W3.a_2) rememberedReplace,
                                    "再看看", null, Y.j_2.d(1620769798, new ComposeLambdaSwitch(doll, 3), composer), composer,
                                    14180790, 32);
                        } else {
                            composer.e0(1580417318);
                        }
                        composer.q(false);
                    } else {
                        composer.Y();
                    }
                    Q.t0_2 scope = composer.u();
                    if (scope != null) {
                        scope.d = new DispatchAction(this, activity, dollId, changed, 13);
                    }
                    return;
                }
        }
    }
}
