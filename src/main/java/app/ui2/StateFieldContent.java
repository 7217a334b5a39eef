package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.doll.PlacementPrefs;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of the action editor's choice dialogs: kind 0 lists the triggers (PlacementPrefs.TRIGGERS)
 * as check rows toggling them in the edited list; kind 1 is the playback speed slider (1-30 fps).
 */
public final class StateFieldContent implements Function3 {
    public final DhColors colors;
    public final MutableState state;
    public final int kind;

    public StateFieldContent(DhColors colors, MutableState state, int kind) {
        this.colors = colors;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        final MutableState edited = this.state;
        if (this.kind == 0) {
            // The selection is read for display only; a click reads the state again so it acts on
            // the latest list.
            List selected = (List) edited.getValue();
            for (Object item : PlacementPrefs.TRIGGERS) {
                final String trigger = (String) item;
                // Keying by the trigger's hash ties each row to its trigger rather than to its
                // position in the list.
                composer.startReplaceGroup(trigger.hashCode());
                ComponentStyle.OUTLINED.CheckRow(PlacementPrefs.triggerLabel(trigger), selected.contains(trigger), null, new Function0() {
                    @Override
                    public Object invoke() {
                        // A new list is built so the state receives a different object; changing
                        // the old list in place would not be seen as a change.
                        ArrayList next = new ArrayList((List) edited.getValue());
                        // remove() returns false when the trigger was not selected, so one tap
                        // toggles it on or off.
                        if (!next.remove(trigger)) {
                            next.add(trigger);
                        }
                        // At least one trigger stays: an empty choice falls back to manual.
                        if (next.isEmpty()) {
                            next.add("manual");
                        }
                        edited.setValue(next);
                        return Unit.INSTANCE;
                    }
                }, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            int fps = ((Number) edited.getValue()).intValue();
            // The slider's top is 30 fps.
            ComponentStyle.OUTLINED.SliderRow("播放速度", fps + " 帧/秒", 30, fps, 0, null, new Function2() {
                @Override
                public Object invoke(Object value, Object done) {
                    // A slider value of 0 is raised to 1, so the stored speed is never below 1
                    // fps.
                    edited.setValue(Math.max(1, ((Number) value).intValue()));
                    return Unit.INSTANCE;
                }
            }, composer, 0, 16);
        }
        return Unit.INSTANCE;
    }
}
