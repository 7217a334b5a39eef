package app.ui2;

import app.doll.ActionEntry;
import app.doll.DollAnimations;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import java.util.List;

public final class ActionEditorDialog {
    public final int kind;

    public void showImportFlow(MainActivity activity, String dollName, String title, String label, Q.q_2 composer, int changed, int defaults) {
        composer.f0(-563495024);
        // Change flags for the parameters, merged into the caller's flags
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollName) ? 32 : 16);
        int titleDefault = defaults & 4;
        int dirty2;
        String title2;
        if (titleDefault != 0) {
            // A defaulted title counts as unchanged (0x180 sets both bits of its group), because
            // its value is fixed inside the body.
            dirty2 = dirty | 0x180;
            title2 = title;
        } else {
            title2 = title;
            dirty2 = dirty | (composer.f(title) ? 256 : 128);
        }
        int labelDefault = defaults & 8;
        int dirty3;
        String label2;
        if (labelDefault != 0) {
            // Same rule for label, using the next two-bit group (0xc00).
            dirty3 = dirty2 | 0xc00;
            label2 = label;
        } else {
            label2 = label;
            dirty3 = dirty2 | (composer.f(label) ? 2048 : 1024);
        }
        // Skips the body only when bit 0 of the flags is clear and every checked parameter is
        // marked unchanged; 0x493 masks the low bit of each two-bit group, and 1170 is the value
        // when all are set.
        if (composer.V(dirty3 & 1, (dirty3 & 0x493) != 1170)) {
            // Defaults are applied only after the skip check, so a skipped call keeps the values
            // it was given.
            if (titleDefault != 0) {
                title2 = "";
            }
            if (labelDefault != 0) {
                label2 = "手动动作";
            }
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            // Each remembered slot is read in a fixed order, and it is created only the first
            // time, while the slot still holds the empty marker. Reordering these reads would give
            // slots to the wrong state.
            Object pickedItemsValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (pickedItemsValue == empty) {
                pickedItemsValue = Q.r.w(L3.u_2.d);
                composer.o0(pickedItemsValue);
            }
            Q.Z_2 pickedItems = (Q.Z_2) pickedItemsValue;
            Object actionsValue = composer.Q();
            if (actionsValue == empty) {
                actionsValue = Q.r.w(null);
                composer.o0(actionsValue);
            }
            Q.Z_2 actionsState = (Q.Z_2) actionsValue;
            Object expandedValue = composer.Q();
            if (expandedValue == empty) {
                expandedValue = Q.r.w(Boolean.FALSE);
                composer.o0(expandedValue);
            }
            Q.Z_2 expandedName = (Q.Z_2) expandedValue;
            Object modeValue = composer.Q();
            if (modeValue == empty) {
                modeValue = Q.r.w("new");
                composer.o0(modeValue);
            }
            Q.Z_2 mode = (Q.Z_2) modeValue;
            Object selectedAnimValue = composer.Q();
            if (selectedAnimValue == empty) {
                selectedAnimValue = Q.r.w(null);
                composer.o0(selectedAnimValue);
            }
            Q.Z_2 selectedAnimName = (Q.Z_2) selectedAnimValue;
            Object actionNameValue = composer.Q();
            if (actionNameValue == empty) {
                // The action name starts from the title but is remembered, so later changes to the
                // title do not overwrite what the user typed.
                actionNameValue = Q.r.w(title2);
                composer.o0(actionNameValue);
            }
            Q.Z_2 actionName = (Q.Z_2) actionNameValue;
            Object importingValue = composer.Q();
            if (importingValue == empty) {
                importingValue = Q.r.w(Boolean.FALSE);
                composer.o0(importingValue);
            }
            Q.Z_2 importing = (Q.Z_2) importingValue;
            Object animTypeStateValue = composer.Q();
            if (animTypeStateValue == empty) {
                animTypeStateValue = Q.r.w(null);
                composer.o0(animTypeStateValue);
            }
            Q.Z_2 animTypeValue = (Q.Z_2) animTypeStateValue;
            Object animLabelValue = composer.Q();
            if (animLabelValue == empty) {
                // The label is seeded once in the same way.
                animLabelValue = Q.r.w(label2);
                composer.o0(animLabelValue);
            }
            Q.Z_2 animLabel = (Q.Z_2) animLabelValue;
            // Reloads the doll's actions whenever the library revision changes
            boolean revisionChanged = composer.d(ActionLibrary.revision());
            Object realActionsValue = composer.Q();
            // A new library revision forces a reload even though a cached list exists, so imports
            // made elsewhere show up here.
            if (revisionChanged || realActionsValue == empty) {
                realActionsValue = DollAnimations.loadActions(activity, dollName);
                composer.o0(realActionsValue);
            }
            List realActions = (List) realActionsValue;
            boolean realActionsChanged = composer.h(realActions);
            Object loadedEffect = composer.Q();
            // The effect is rebuilt when the loaded list changes, and it runs again each time that
            // list changes.
            if (realActionsChanged || loadedEffect == empty) {
                loadedEffect = new ActionsLoadedEffect(realActions, selectedAnimName, null);
                composer.o0(loadedEffect);
            }
            Q.r.f(composer, (W3.e_2) loadedEffect, realActions);
            List actions = (List) actionsState.getValue();
            Object thumbnailsEffect = composer.Q();
            // Created once; it restarts only when the list of scanned actions changes.
            if (thumbnailsEffect == empty) {
                thumbnailsEffect = new ThumbnailsEffect(animTypeValue, actionsState, null);
                composer.o0(thumbnailsEffect);
            }
            Q.r.f(composer, (W3.e_2) thumbnailsEffect, actions);
            // Number of selected entries in the scanned actions
            boolean actionsChanged = composer.f((List) actionsState.getValue());
            Object selectedCountValue = composer.Q();
            if (actionsChanged || selectedCountValue == empty) {
                List scanned = (List) actionsState.getValue();
                int count;
                // A null list means nothing has been scanned yet, so the count is 0.
                if (scanned != null) {
                    count = 0;
                    for (ActionEntry entry : (List<ActionEntry>) scanned) {
                        if (entry.selected) {
                            count++;
                        }
                    }
                } else {
                    count = 0;
                }
                selectedCountValue = count;
                composer.o0(selectedCountValue);
            }
            int selectedCount = ((Number) selectedCountValue).intValue();
            boolean actionsChanged2 = composer.f((List) actionsState.getValue());
            Object remainingCountValue = composer.Q();
            if (actionsChanged2 || remainingCountValue == empty) {
                List scanned = (List) actionsState.getValue();
                // Counts entries that are not selected, so this must stay computed after
                // selectedCount; with no scanned list both counts are 0.
                remainingCountValue = scanned == null ? 0 : scanned.size() - selectedCount;
                composer.o0(remainingCountValue);
            }
            int remainingCount = ((Number) remainingCountValue).intValue();
            ComponentStyle style = ComponentStyle.OUTLINED;
            boolean activityChanged = composer.h(activity);
            Object onDismiss = composer.Q();
            // The dismiss callback is rebuilt when the activity changes so it never keeps an old
            // one.
            if (activityChanged || onDismiss == empty) {
                onDismiss = new ShizukuAction(activity, 10);
                composer.o0(onDismiss);
            }
            style.showDialog("导入动作资源",
                    "选文件 → 检查 → 选方式 → 确认",
                    (W3.a_2) onDismiss, false, null, 0,
                    Y.j_2.d(-403900931,
                    new ImportPage(activity, colors, selectedCount, remainingCount, realActions, dollName, pickedItems, actionsState, expandedName, actionName, animTypeValue, mode, animLabel, selectedAnimName, importing),
                    composer), composer, 113246262, 120);
        } else {
            // Skipped path: nothing is emitted and the earlier output is kept.
            composer.Y();
        }
        // Registers the block that recomposes this dialog
        Q.t0_2 scope = composer.u();
        // Scope is null when there is nothing to recompose. The stored block passes the original
        // changed and defaults values, not the merged ones.
        if (scope != null) {
            scope.d = new NorrorenComposable(this, activity, dollName, title2, label2, changed, defaults, 0);
        }
    }
}
