package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.PlacementPrefs;
import app.doll.TriggerConfig;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "优先级" row of the action page (kind 0): steps the binding's priority normal → high → top →
 * normal, saves it for the selected variant and bumps the binding revision.
 */
public final class PriorityAction implements Function0 {
    public final TriggerConfig binding;
    public final MainActivity activity;
    public final String id;
    public final MutableState variant;
    public final MutableState revision;
    public final int kind;

    public PriorityAction(TriggerConfig binding, MainActivity activity, String id, MutableState variant, MutableState revision, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.id = id;
        this.variant = variant;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String current = this.binding.priority;
        // Any value other than "normal" or "high", including "top", null or an unknown string,
        // goes back to "normal".
        String next = "normal".equals(current) ? "high" : "high".equals(current) ? "top" : "normal";
        // A new TriggerConfig keeps the triggers and carries only the new priority; the binding
        // object itself is not changed.
        PlacementPrefs.saveTriggers(this.activity, this.id, (String) this.variant.getValue(), new TriggerConfig(this.binding.triggers, next));
        // The binding field does not change here, so the revision bump is what makes readers pick
        // up the saved priority.
        this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
