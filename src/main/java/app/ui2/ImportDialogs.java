package app.ui2;

import app.doll.Action;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.SlotRole;
import app.doll.SpriteSpec;
import app.quamera.ImportCode;
import app.quamera.ImportKind;
import app.state.StateOps;
import app.ui.ComponentStyle;
import app.ui.DispatchAction;
import com.norroren.app.MainActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import Q.MutableState;
import W3.Function0;
import X3.Intrinsics;
import L3.EmptyList;

/**
 * Compose panel for a doll's model import: remembers per-doll state and shows confirm and editor
 * dialogs.
 */
public final class ImportDialogs {
	public static final ImportDialogs INSTANCE = new ImportDialogs();
	public static final List behaviorModes;

	static {
		// The order here fixes the order in which the mode availability map is filled.
		List list = L3.n_2.g(new SlotRole[]{SlotRole.IDLE, SlotRole.DRAG, SlotRole.EDGE_LOOP});
		behaviorModes = list;
	}

	public final void renderImportPanel(MainActivity activityContext, String savedDollId, Q.q_2 composable, int i) {
		composable.f0(889437612);
		// Bit 4 or 2 records whether the activity changed and 32 or 16 whether the doll id
		// changed; these feed the skip check below.
		int flags = i | (composable.h(activityContext) ? 4 : 2) | (composable.f(savedDollId) ? 32 : 16);
		if (composable.V(flags & 1, (flags & 19) != 18)) {
			// changed bits of the doll id; 32 means it differs from the last composition
			int idBits = flags & 112;
			Object revisionSlot = composable.Q();
			Q.e_2 emptyMarker = Q.l_2.a;
			// Every remembered slot is recreated when the doll id changes, so state never carries
			// over from another doll.
			MutableState revision = (MutableState) (idBits == 32 || revisionSlot == emptyMarker ? StateOps.rememberIntState(0, composable) : revisionSlot);
			Object editorSlot = composable.Q();
			if (idBits == 32 || editorSlot == emptyMarker) {
				editorSlot = Q.r.w(Boolean.FALSE);
				composable.o0(editorSlot);
			}
			MutableState editorVisible = (MutableState) editorSlot;
			Object importCodeSlot = composable.Q();
			if (idBits == 32 || importCodeSlot == emptyMarker) {
				importCodeSlot = Q.r.w(null);
				composable.o0(importCodeSlot);
			}
			MutableState importCodeState = (MutableState) importCodeSlot;
			Object pendingSlot = composable.Q();
			if (idBits == 32 || pendingSlot == emptyMarker) {
				pendingSlot = Q.r.w(null);
				composable.o0(pendingSlot);
			}
			MutableState pendingState = (MutableState) pendingSlot;
			Object resultSlot = composable.Q();
			if (idBits == 32 || resultSlot == emptyMarker) {
				resultSlot = Q.r.w(null);
				composable.o0(resultSlot);
			}
			MutableState resultState = (MutableState) resultSlot;
			Object busySlot = composable.Q();
			if (idBits == 32 || busySlot == emptyMarker) {
				busySlot = Q.r.w(Boolean.FALSE);
				composable.o0(busySlot);
			}
			MutableState busyState = (MutableState) busySlot;
			// Doll, modes, size spec, title and frames reload whenever the revision counter
			// changes, so bumping revision refreshes them all.
			boolean dollChanged = idBits == 32 | composable.d(((Number) revision.getValue()).intValue());
			Object dollSlot = composable.Q();
			if (dollChanged || dollSlot == emptyMarker) {
				dollSlot = DollStore.findDoll(activityContext, savedDollId);
				composable.o0(dollSlot);
			}
			Doll doll = (Doll) dollSlot;
			boolean modesChanged = idBits == 32 | composable.d(((Number) revision.getValue()).intValue());
			Object modesSlot = composable.Q();
			if (modesChanged || modesSlot == emptyMarker) {
				HashMap hashMap = new HashMap();
				modesSlot = hashMap;
				Iterator it = behaviorModes.iterator();
				while (it.hasNext()) {
					SlotRole slotRole = (SlotRole) it.next();
					String str = null;
					// Ordinal 1 maps to "拖拽动作" and ordinal 2 to "贴入瞬间", not the "贴边动作" of ordinal
					// 3, so with this list the EDGE_LOOP entry reads that label.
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
					boolean z = false;
					if (str != null) {
						String actionKey = DollAnimations.keyForLabel(str);
						Action animAction = actionKey == null ? null : DollAnimations.findAction(activityContext, savedDollId, actionKey);
						// An action counts as available if it has frames or a non-empty source.
						if (animAction != null && (!animAction.frames.isEmpty() || animAction.source.length() > 0)) {
							z = true;
						}
					}
					hashMap.put(slotRole, Boolean.valueOf(z));
				}
				composable.o0(modesSlot);
			}
			HashMap hashMap2 = (HashMap) modesSlot;
			int specRevision = ((Number) revision.getValue()).intValue();
			boolean specIdChanged = idBits == 32;
			boolean specChanged = composable.d(specRevision) | specIdChanged;
			Object specSlot = composable.Q();
			if (specChanged || specSlot == emptyMarker) {
				specSlot = DollStore.loadSizeSpec(activityContext, savedDollId);
				composable.o0(specSlot);
			}
			SpriteSpec spec = (SpriteSpec) specSlot;
			int titleRevision = ((Number) revision.getValue()).intValue();
			boolean titleIdChanged = idBits == 32;
			boolean titleChanged = composable.d(titleRevision) | titleIdChanged;
			Object titleSlot = composable.Q();
			if (titleChanged || titleSlot == emptyMarker) {
				Object norrorenAnim = null;
				// The fallback title is looked up only when the idle slot has no usable action;
				// otherwise the title stays null.
				if (!Intrinsics.areEqual(hashMap2.get(SlotRole.IDLE), Boolean.TRUE)) {
					String animName = SettingsReader.defaultActionName(activityContext, savedDollId);
					if (animName != null) {
						Action action = DollAnimations.findAction(activityContext, savedDollId, animName);
						norrorenAnim = action != null ? action.title : null;
					}
				}
				composable.o0(norrorenAnim);
				titleSlot = norrorenAnim;
			}
			final String idleTitle = (String) titleSlot;
			boolean framesChanged = idBits == 32 | composable.d(((Number) revision.getValue()).intValue());
			Object framesSlot = composable.Q();
			if (framesChanged || framesSlot == emptyMarker) {
				String idleKey = DollAnimations.keyForLabel("常驻动作");
				Action idleAction = idleKey == null ? null : DollAnimations.findAction(activityContext, savedDollId, idleKey);
				Collection frames;
				// With no idle frames, the default action's frames are used, and an empty list
				// when neither exists.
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
				composable.o0(framesSlot);
			}
			final List availableAnims = (List) framesSlot;
			ComponentStyle outlineStyle = ComponentStyle.OUTLINED;
			String sp = doll != null ? doll.name : null;
			if (sp == null) {
				// Falls back to a generic label when no doll is found.
				sp = "这个角色";
			}
			boolean z2 = composable.h(activityContext);
			Object backSlot = composable.Q();
			if (z2 || backSlot == emptyMarker) {
				backSlot = new DialogLambda(activityContext, 23);
				composable.o0(backSlot);
			}
			outlineStyle.SectionPage("模型", sp, (Function0) backSlot, false, null, 0, Y.j_2.d(271395609, new ModelPanelContent(activityContext, savedDollId, revision, busyState, resultState, pendingState, importCodeState, editorVisible, availableAnims, doll, hashMap2, idleTitle, spec), composable), composable, 113246214, 120);
			ImportCode panel = (ImportCode) importCodeState.getValue();
			// The confirm dialog appears only for an import code that needs confirmation; a
			// DUPLICATE kind gets the overwrite title.
			if (panel != null && panel.needsConfirm()) {
				composable.e0(1589060901);
				ComponentStyle componentStyle = ComponentStyle.FILLED;
				String customTitle = panel.kind == ImportKind.DUPLICATE ? "覆盖导入？" : "导入模型包";
				boolean cChanged3 = composable.f(importCodeState) | composable.f(pendingState);
				Object dismissSlot = composable.Q();
				if (cChanged3 || dismissSlot == emptyMarker) {
					dismissSlot = new StateUpdateAction(importCodeState, pendingState, 9);
					composable.o0(dismissSlot);
				}
				// The confirm action is rebuilt when any captured state, the activity, the panel
				// or the doll id changes, so it never acts on a stale capture.
				boolean cChanged4 = composable.f(importCodeState) | composable.f(pendingState) | composable.h(activityContext) | (idBits == 32) | composable.h(panel) | composable.f(resultState) | composable.f(revision);
				Object confirmSlot = composable.Q();
				if (cChanged4 || confirmSlot == emptyMarker) {
					confirmSlot = new ModelInstallAction(importCodeState, pendingState, activityContext, savedDollId, panel, resultState, revision, 1);
					composable.o0(confirmSlot);
				}
				componentStyle.AlertPrompt(customTitle, (Function0) dismissSlot, "导入", (Function0) confirmSlot, "取消", null, Y.j_2.d(-1053045322, new ModelInfoDialogContent(panel.info, panel, 1), composable), composable, 14180736, 32);
			} else {
				// The else branches open a group with a shared key so that both paths keep the
				// group structure balanced.
				composable.e0(1580205782);
			}
			composable.q(false);
			if (((Boolean) editorVisible.getValue()).booleanValue()) {
				composable.e0(1591233226);
				ActionEditorDialog editorDialog = ActionEditorDialog.INSTANCE;
				boolean cChanged = composable.f(editorVisible) | composable.h(activityContext) | composable.f(revision);
				Object editorCloseSlot = composable.Q();
				if (cChanged || editorCloseSlot == emptyMarker) {
					editorCloseSlot = new ResultTask(activityContext, editorVisible, revision, 3);
					composable.o0(editorCloseSlot);
				}
				editorDialog.FixAllMenu(activityContext, savedDollId, (Function0) editorCloseSlot, composable, (flags & 14) | 3072 | idBits);
			} else {
				composable.e0(1580205782);
			}
			composable.q(false);
		} else {
			composable.Y();
		}
		Q.t0_2 scope = composable.u();
		if (scope != null) {
			// The restart lambda re-invokes this panel with the same arguments when it recomposes.
			scope.d = new DispatchAction(this, activityContext, savedDollId, i, 12);
		}
	}
}
