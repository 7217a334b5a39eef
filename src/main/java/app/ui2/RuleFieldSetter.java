package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Change handler of one field of the replace-rule editor: stores the new value in the field's own
 * state, then saves the rule with all seven fields. kind 7 to 13 names the field the handler
 * belongs to (name, find, replace, visualOnly, scopeHer, scopeMe, enabled); the other six states
 * follow in that order without it.
 */
public final class RuleFieldSetter implements Function1 {
    public final MutableState own;
    public final MainActivity activity;
    public final String dollId;
    public final String ruleId;
    public final MutableState[] others;
    public final int kind;

    public RuleFieldSetter(MutableState own, MainActivity activity, String dollId, String ruleId, MutableState a,
            MutableState b, MutableState c, MutableState d, MutableState e, MutableState f, int kind) {
        this.own = own;
        this.activity = activity;
        this.dollId = dollId;
        this.ruleId = ruleId;
        this.others = new MutableState[]{a, b, c, d, e, f};
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The own state is set before the save so the saved rule holds the new value.
        own.setValue(value);
        // The field's own state goes back in at its place among the seven.
        int at = kind - 7;
        // Example: kind 9 (replace) gives at = 2, so fields are a, b, own, c, d, e, f. Kind must
        // be 7 to 13; any other value would read past the six others.
        MutableState[] fields = new MutableState[7];
        for (int i = 0, j = 0; i < 7; i++) {
            fields[i] = i == at ? own : others[j++];
        }
        ActionEditorDialog.saveWorldBookEntry(activity, dollId, ruleId, fields[0], fields[1], fields[2], fields[3],
                fields[4], fields[5], fields[6]);
        return Unit.INSTANCE;
    }
}
