/*
 * Composes the model page for one saved doll. It remembers the page's mutable states and derives,
 * from stored data, the doll, per-role animation availability, size spec, idle title and idle
 * frames. All of these go to an outlined section page. A shared integer revision state drives
 * recomputation: each derived value is rebuilt when the doll id changes or when the revision moved
 * since the last composition. Handing that state to the page content, install action and
 * editor-close action lets them force a reload. Over the page it shows an import prompt while an
 * importable inspection is held, and the action editor while its visibility flag is true.
 */
package app.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;
import app.doll.Action;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.SlotRole;
import app.doll.SpriteSpec;
import app.quamera.ImportCode;
import app.quamera.Inspection;
import app.state.StateOps;
import app.ui.ComponentStyle;
import app.ui.DispatchAction;
import com.norroren.app.MainActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;


public final class ImportDialogs {
	public static final ImportDialogs INSTANCE = new ImportDialogs();
	/**
	 * Roles checked for stored animations, in this order; the availability map built from it holds
	 * exactly these three keys.
	 */
	public static final List behaviorModes;

	static {
		List list = CollectionsKt.listOf(new SlotRole[]{SlotRole.IDLE, SlotRole.DRAG, SlotRole.EDGE_LOOP});
		behaviorModes = list;
	}

	public final void renderImportPanel(MainActivity activityContext, String savedDollId, Composer composable, int i) {
		composable.startRestartGroup(889437612);
		// Merges whether the activity instance and the doll id changed into the incoming bits, so
		// the skip check and every remembered-slot check below can read them.
		int flags = i | (composable.changedInstance(activityContext) ? 4 : 2) | (composable.changed(savedDollId) ? 32 : 16);
		// When execution may be skipped, skipToGroupEnd reuses the previous output and none of the
		// lookups below run.
		if (composable.shouldExecute((flags & 19) != 18, flags & 1)) {
			// changed bits of the doll id; 32 means it differs from the last composition
			int idBits = flags & 112;
			// Remembered slots are matched by position, so these
			// rememberedValue/updateRememberedValue pairs must keep the same order on every
			// composition.
			Object revisionSlot = composable.rememberedValue();
			Object emptyMarker = ComposeValues.Empty;
			// The revision is recreated at 0 whenever the doll id changes, like every state below,
			// so one doll's pending import, result or editor flag never carries over to another.
			MutableState revision = (MutableState) (idBits == 32 || revisionSlot == emptyMarker ? StateOps.rememberIntState(0, composable) : revisionSlot);
			Object editorSlot = composable.rememberedValue();
			if (idBits == 32 || editorSlot == emptyMarker) {
				editorSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
				composable.updateRememberedValue(editorSlot);
			}
			MutableState editorVisible = (MutableState) editorSlot;
			Object importCodeSlot = composable.rememberedValue();
			if (idBits == 32 || importCodeSlot == emptyMarker) {
				importCodeSlot = RuntimeShims.mutableStateOf(null);
				composable.updateRememberedValue(importCodeSlot);
			}
			MutableState importCodeState = (MutableState) importCodeSlot;
			Object pendingSlot = composable.rememberedValue();
			if (idBits == 32 || pendingSlot == emptyMarker) {
				pendingSlot = RuntimeShims.mutableStateOf(null);
				composable.updateRememberedValue(pendingSlot);
			}
			MutableState pendingState = (MutableState) pendingSlot;
			Object resultSlot = composable.rememberedValue();
			if (idBits == 32 || resultSlot == emptyMarker) {
				resultSlot = RuntimeShims.mutableStateOf(null);
				composable.updateRememberedValue(resultSlot);
			}
			MutableState resultState = (MutableState) resultSlot;
			Object busySlot = composable.rememberedValue();
			if (idBits == 32 || busySlot == emptyMarker) {
				busySlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
				composable.updateRememberedValue(busySlot);
			}
			MutableState busyState = (MutableState) busySlot;
			// Reading the revision both subscribes this scope to it and lets changed() report a
			// move; a bump from 3 to 4 makes dollChanged true and the doll is reloaded from the
			// store.
			boolean dollChanged = idBits == 32 | composable.changed(((Number) revision.getValue()).intValue());
			Object dollSlot = composable.rememberedValue();
			if (dollChanged || dollSlot == emptyMarker) {
				dollSlot = DollStore.findDoll(activityContext, savedDollId);
				composable.updateRememberedValue(dollSlot);
			}
			Doll doll = (Doll) dollSlot;
			boolean modesChanged = idBits == 32 | composable.changed(((Number) revision.getValue()).intValue());
			Object modesSlot = composable.rememberedValue();
			if (modesChanged || modesSlot == emptyMarker) {
				HashMap hashMap = new HashMap();
				modesSlot = hashMap;
				Iterator it = behaviorModes.iterator();
				while (it.hasNext()) {
					SlotRole slotRole = (SlotRole) it.next();
					String str = null;
					// Maps each role to its preset group name; a role whose ordinal matches no
					// case keeps a null name and is stored as unavailable.
					switch (slotRole.ordinal()) {
						case 0:
							str = "常驻动作";
							break;
						case 1:
							str = "拖拽动作";
							break;
						case 2:
							str = "贴入瞬间";
							break;
						case 3:
							str = "贴边动作";
							break;
					}
					// A role is available only when its group has a preset id that resolves to an
					// action with at least one frame or a non-empty asset path; a missing id or
					// action leaves it false.
					boolean z = false;
					if (str != null) {
						String actionKey = DollAnimations.presetIdForGroup(str);
						Action animAction = actionKey == null ? null : DollAnimations.findAction(activityContext, savedDollId, actionKey);
						if (animAction != null && (!animAction.frames.isEmpty() || animAction.assetPath.length() > 0)) {
							z = true;
						}
					}
					hashMap.put(slotRole, Boolean.valueOf(z));
				}
				composable.updateRememberedValue(modesSlot);
			}
			HashMap hashMap2 = (HashMap) modesSlot;
			int specRevision = ((Number) revision.getValue()).intValue();
			boolean specIdChanged = idBits == 32;
			boolean specChanged = composable.changed(specRevision) | specIdChanged;
			Object specSlot = composable.rememberedValue();
			if (specChanged || specSlot == emptyMarker) {
				specSlot = DollStore.loadSizeSpec(activityContext, savedDollId);
				composable.updateRememberedValue(specSlot);
			}
			SpriteSpec spec = (SpriteSpec) specSlot;
			int titleRevision = ((Number) revision.getValue()).intValue();
			boolean titleIdChanged = idBits == 32;
			boolean titleChanged = composable.changed(titleRevision) | titleIdChanged;
			Object titleSlot = composable.rememberedValue();
			if (titleChanged || titleSlot == emptyMarker) {
				// The idle title is looked up only when IDLE is unavailable: it becomes the name
				// of the settings' default action, or null if that name or action is missing.
				Object norrorenAnim = null;
				if (!Intrinsics.areEqual(hashMap2.get(SlotRole.IDLE), Boolean.TRUE)) {
					String animName = SettingsReader.defaultActionName(activityContext, savedDollId);
					if (animName != null) {
						Action action = DollAnimations.findAction(activityContext, savedDollId, animName);
						norrorenAnim = action != null ? action.name : null;
					}
				}
				// Null is written into the slot too, so a later composition reads null rather than
				// the empty marker and does not look the title up again until the revision or id
				// changes.
				composable.updateRememberedValue(norrorenAnim);
				titleSlot = norrorenAnim;
			}
			final String idleTitle = (String) titleSlot;
			boolean framesChanged = idBits == 32 | composable.changed(((Number) revision.getValue()).intValue());
			Object framesSlot = composable.rememberedValue();
			if (framesChanged || framesSlot == emptyMarker) {
				// Frames come from the idle preset action; if it is missing or has no frames, the
				// default action's frames are used, and finally an empty list, so a list is always
				// remembered.
				String idleKey = DollAnimations.presetIdForGroup("常驻动作");
				Action idleAction = idleKey == null ? null : DollAnimations.findAction(activityContext, savedDollId, idleKey);
				Collection frames;
				if (idleAction == null || (frames = idleAction.frames).isEmpty()) {
					String fallbackName = SettingsReader.defaultActionName(activityContext, savedDollId);
					Action fallbackAction = fallbackName == null ? null : DollAnimations.findAction(activityContext, savedDollId, fallbackName);
					if (fallbackAction != null) {
						frames = fallbackAction.frames;
						if (frames == null) {
							frames = EmptyList.INSTANCE;
						}
					} else {
						frames = EmptyList.INSTANCE;
					}
				}
				framesSlot = frames;
				composable.updateRememberedValue(framesSlot);
			}
			final List availableAnims = (List) framesSlot;
			ComponentStyle outlineStyle = ComponentStyle.OUTLINED;
			// A doll that is not found still gets a page, titled with a generic label.
			String sp = doll != null ? doll.name : null;
			if (sp == null) {
				sp = "这个角色";
			}
			boolean activityChanged = composable.changedInstance(activityContext);
			Object backSlot = composable.rememberedValue();
			// The back action depends only on the activity, so it is rebuilt only when the
			// activity instance changes.
			if (activityChanged || backSlot == emptyMarker) {
				backSlot = new ShizukuAction(activityContext, 23);
				composable.updateRememberedValue(backSlot);
			}
			// The content lambda receives every state and derived value, so the pages inside can
			// read them and bump the revision to trigger the reloads above.
			outlineStyle.SectionPage("模型", sp, (Function0) backSlot, false, null, 0, ComposeCalls.rememberComposableLambda(271395609, new CharacterEditorPages(activityContext, savedDollId, revision, busyState, resultState, pendingState, importCodeState, editorVisible, availableAnims, doll, hashMap2, idleTitle, spec), composable), composable, 113246214, 120);
			// The prompt appears only while an inspection is held and reports itself importable; a
			// DUPLICATE code switches the title to the overwrite question.
			Inspection panel = (Inspection) importCodeState.getValue();
			if (panel != null && panel.isImportable()) {
				// Each branch opens a replace group with its own key and both close through the
				// shared endReplaceGroup below, so the two branches are kept as distinct groups.
				composable.startReplaceGroup(1589060901);
				ComponentStyle componentStyle = ComponentStyle.FILLED;
				String customTitle = panel.code == ImportCode.DUPLICATE ? "覆盖导入？" : "导入模型包";
				boolean cChanged3 = composable.changed(importCodeState) | composable.changed(pendingState);
				Object dismissSlot = composable.rememberedValue();
				if (cChanged3 || dismissSlot == emptyMarker) {
					// The dismiss action depends only on the two states it is given, so it is
					// rebuilt when either state object changes.
					dismissSlot = new StateUpdateAction(importCodeState, pendingState, 9);
					composable.updateRememberedValue(dismissSlot);
				}
				// The confirm action captures all these values, so a change to any of them,
				// including a different inspection or doll id, rebuilds it instead of reusing a
				// stale one.
				boolean cChanged4 = composable.changed(importCodeState) | composable.changed(pendingState) | composable.changedInstance(activityContext) | (idBits == 32) | composable.changedInstance(panel) | composable.changed(resultState) | composable.changed(revision);
				Object confirmSlot = composable.rememberedValue();
				if (cChanged4 || confirmSlot == emptyMarker) {
					confirmSlot = new ModelInstallAction(importCodeState, pendingState, activityContext, savedDollId, panel, resultState, revision, 1);
					composable.updateRememberedValue(confirmSlot);
				}
				componentStyle.AlertPrompt(customTitle, (Function0) dismissSlot, "导入", (Function0) confirmSlot, "取消", null, ComposeCalls.rememberComposableLambda(-1053045322, new ModelInfoDialogContent(panel.manifest, panel, 1), composable), composable, 14180736, 32);
			} else {
				composable.startReplaceGroup(1580205782);
			}
			composable.endReplaceGroup();
			if (((Boolean) editorVisible.getValue()).booleanValue()) {
				composable.startReplaceGroup(1591233226);
				ActionEditorDialog editorDialog = ActionEditorDialog.INSTANCE;
				boolean cChanged = composable.changed(editorVisible) | composable.changedInstance(activityContext) | composable.changed(revision);
				Object editorCloseSlot = composable.rememberedValue();
				if (cChanged || editorCloseSlot == emptyMarker) {
					// The close action gets the activity, the visibility flag and the revision, so
					// it can hide the editor and bump the revision.
					editorCloseSlot = new ResultTask(activityContext, editorVisible, revision, 3);
					composable.updateRememberedValue(editorCloseSlot);
				}
				// Forwards the low change bits and the doll id bits so the dialog can make its own
				// skip decision.
				editorDialog.showDollDialog(activityContext, savedDollId, (Function0) editorCloseSlot, composable, (flags & 14) | 3072 | idBits);
			} else {
				composable.startReplaceGroup(1580205782);
			}
			composable.endReplaceGroup();
		} else {
			composable.skipToGroupEnd();
		}
		// When this scope must recompose later, it is restarted through a DispatchAction holding
		// this instance, the activity, the id and the original incoming bits.
		ScopeUpdateScope scope = composable.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new DispatchAction(this, activityContext, savedDollId, i, 12));
		}
	}
}
