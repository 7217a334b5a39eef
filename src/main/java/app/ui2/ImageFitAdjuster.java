/*
 * Click callback that edits one saved AnchorLayout and persists it. Mode 0 toggles the fit value;
 * the other modes nudge offsetX or offsetY by 0.01 and keep the rest of the layout. Every branch
 * saves the result through PlacementPrefs.saveLayout under key and the slot read from slotState,
 * increments the int in stateVar, then calls OverlayHelper.refreshState. The base layout is the
 * one captured at construction, so repeated calls on one instance save the same result rather than
 * stepping further.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.core.OverlayHelper;
import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import com.norroren.app.MainActivity;

public final class ImageFitAdjuster implements Function0 {
    public final AnchorLayout anchorLayout;
    public final MutableState slotState;
    public final MainActivity activity;
    public final String key;
    public final MutableState stateVar;
    /**
     * 0 toggles fit, 1 and 2 subtract 0.01 from offsetX and offsetY, 3 adds 0.01 to offsetY, and
     * any other value adds 0.01 to offsetX.
     */
    public final int mode;

    /**
     * This constructor always yields mode 0, the fit toggle.
     */
    public ImageFitAdjuster(AnchorLayout anchorLayout, MainActivity activity, String key, MutableState slotState, MutableState stateVar) {
        this.mode = 0;
        this.anchorLayout = anchorLayout;
        this.activity = activity;
        this.key = key;
        this.slotState = slotState;
        this.stateVar = stateVar;
    }

    public ImageFitAdjuster(MainActivity activity, String key, AnchorLayout anchorLayout, MutableState slotState, MutableState stateVar, int mode) {
        this.mode = mode;
        this.anchorLayout = anchorLayout;
        this.activity = activity;
        this.key = key;
        this.slotState = slotState;
        this.stateVar = stateVar;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                AnchorLayout layout = this.anchorLayout;
                // Switch between the "contain" and "unified" fit modes
                String fit = Intrinsics.areEqual(layout.fit, "contain") ? "unified" : "contain";
                // The slot is read when the click runs, not when the callback was built, so it
                // follows the slot selected at that moment.
                String slot = (String) this.slotState.getValue();
                String anchor = layout.anchor;
                float offsetX = layout.offsetX;
                float offsetY = layout.offsetY;
                AnchorLayout updated = new AnchorLayout(anchor, fit, offsetX, offsetY);
                String currentKey = this.key;
                MainActivity currentActivity = this.activity;
                PlacementPrefs.saveLayout(currentActivity, currentKey, slot, updated);
                MutableState counter = this.stateVar;
                // Raising the counter by one makes composables that read stateVar recompose with
                // the saved layout. The refresh below runs only after the save.
                counter.setValue(ActionEditorDialog.readIntState(counter) + 1);
                OverlayHelper.refreshState(currentActivity);
                return Unit.INSTANCE;
            }
            case 1: {
                String slot = (String) this.slotState.getValue();
                AnchorLayout layout = this.anchorLayout;
                String anchor = layout.anchor;
                // For example, offsetX 0.25 saves as about 0.24. Nothing clamps the result, so it
                // can go below zero.
                float offsetX = layout.offsetX - 0.01F;
                String fit = layout.fit;
                float offsetY = layout.offsetY;
                AnchorLayout updated = new AnchorLayout(anchor, fit, offsetX, offsetY);
                String currentKey = this.key;
                MainActivity currentActivity = this.activity;
                PlacementPrefs.saveLayout(currentActivity, currentKey, slot, updated);
                MutableState counter = this.stateVar;
                counter.setValue(ActionEditorDialog.readIntState(counter) + 1);
                OverlayHelper.refreshState(currentActivity);
                return Unit.INSTANCE;
            }
            case 2: {
                String slot = (String) this.slotState.getValue();
                AnchorLayout layout = this.anchorLayout;
                String anchor = layout.anchor;
                // The same step on the vertical axis: offsetY 0.10 saves as about 0.09.
                float offsetY = layout.offsetY - 0.01F;
                String fit = layout.fit;
                float offsetX = layout.offsetX;
                AnchorLayout updated = new AnchorLayout(anchor, fit, offsetX, offsetY);
                String currentKey = this.key;
                MainActivity currentActivity = this.activity;
                PlacementPrefs.saveLayout(currentActivity, currentKey, slot, updated);
                MutableState counter = this.stateVar;
                counter.setValue(ActionEditorDialog.readIntState(counter) + 1);
                OverlayHelper.refreshState(currentActivity);
                return Unit.INSTANCE;
            }
            case 3: {
                String slot = (String) this.slotState.getValue();
                AnchorLayout layout = this.anchorLayout;
                String anchor = layout.anchor;
                // offsetY 0.10 saves as about 0.11, with no upper bound.
                float offsetY = layout.offsetY + 0.01F;
                String fit = layout.fit;
                float offsetX = layout.offsetX;
                AnchorLayout updated = new AnchorLayout(anchor, fit, offsetX, offsetY);
                String currentKey = this.key;
                MainActivity currentActivity = this.activity;
                PlacementPrefs.saveLayout(currentActivity, currentKey, slot, updated);
                MutableState counter = this.stateVar;
                counter.setValue(ActionEditorDialog.readIntState(counter) + 1);
                OverlayHelper.refreshState(currentActivity);
                return Unit.INSTANCE;
            }
            // Reached for mode 4 or any value outside 0 to 3. For example, offsetX 0.25 saves as
            // about 0.26.
            default: {
                String slot = (String) this.slotState.getValue();
                AnchorLayout layout = this.anchorLayout;
                String anchor = layout.anchor;
                float offsetX = layout.offsetX + 0.01F;
                String fit = layout.fit;
                float offsetY = layout.offsetY;
                AnchorLayout updated = new AnchorLayout(anchor, fit, offsetX, offsetY);
                String currentKey = this.key;
                MainActivity currentActivity = this.activity;
                PlacementPrefs.saveLayout(currentActivity, currentKey, slot, updated);
                MutableState counter = this.stateVar;
                counter.setValue(ActionEditorDialog.readIntState(counter) + 1);
                OverlayHelper.refreshState(currentActivity);
                return Unit.INSTANCE;
            }
        }
    }
}
