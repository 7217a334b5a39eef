/*
 * Change handlers for a set of seven editor fields. Each call writes the new value into state and
 * then saves the whole entry. Modes 0 to 6 save through ActionEditorDialog.saveRuleEntry, and
 * modes 7 and above through saveWorldBookEntry; both take the activity, categoryName and subtitle
 * first. The mode also fixes which of the seven state slots receives state, and stateB to stateG
 * fill the remaining slots in order. So a handler for one field must be built with the other six
 * states in slot order. Text modes expect a String and toggle modes a Boolean.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.norroren.app.MainActivity;

public final class InputUpdateHandler implements Function1 {
    public final int mode;
    /**
     * The state this handler writes; it is passed at the slot the mode chooses, not always first.
     */
    public final MutableState state;
    public final MainActivity activity;
    public final String categoryName;
    public final String subtitle;
    /**
     * stateB to stateG are the other six fields, dropped into the free slots in this order.
     */
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;

    public InputUpdateHandler(MutableState state, MainActivity activity, String categoryName, String subtitle, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, int mode) {
        this.mode = mode;
        this.state = state;
        this.activity = activity;
        this.categoryName = categoryName;
        this.subtitle = subtitle;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        String subtitle = this.subtitle;
        String categoryName = this.categoryName;
        int mode = this.mode;
        MutableState state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            // Rule-entry slots: mode 0 goes to slot 1, 1 to 2, 2 to 3, 3 to 4, 4 to 5, 6 to 6, and
            // mode 5 to the last slot.
            case 0:
                // A null string is rejected, naming the parameter it, before the state changes.
                Intrinsics.checkNotNullParameter((String) value, "it");
                state.setValue((String) value);
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, state, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((String) value, "it");
                state.setValue((String) value);
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, this.stateB, state, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((String) value, "it");
                state.setValue((String) value);
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, this.stateB, this.stateC, state, this.stateD, this.stateE, this.stateF, this.stateG);
                return unit;
            case 3:
                ((Boolean) value).booleanValue();
                // The unboxing just above throws NullPointerException on null, and a non-Boolean
                // value fails the cast. Either way nothing reaches the state or the save.
                state.setValue((Boolean) value);
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, state, this.stateE, this.stateF, this.stateG);
                return unit;
            case 4:
                ((Boolean) value).booleanValue();
                state.setValue((Boolean) value);
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, this.stateE, state, this.stateF, this.stateG);
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((String) value, "it");
                // Keep only the digits of the input
                StringBuilder sb = new StringBuilder();
                // Keeps every char that Character.isDigit accepts, including digits from other
                // scripts; for example, "a1-2 3" becomes "123".
                String str = (String) value;
                int length = str.length();
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String digits = sb.toString();
                state.setValue(digits);
                // The filtered digits go to the last slot even though this is mode 5, not the last
                // rule mode.
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, state);
                return unit;
            case 6:
                ((Boolean) value).booleanValue();
                state.setValue((Boolean) value);
                ActionEditorDialog.saveRuleEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, state, this.stateG);
                return unit;
            // World-book slots: mode 7 goes to slot 1, 8 to 2, 9 to 3, 10 to 4, 11 to 5, 12 to 6,
            // and every higher mode to the last slot.
            case 7:
                Intrinsics.checkNotNullParameter((String) value, "it");
                state.setValue((String) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, state, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((String) value, "it");
                state.setValue((String) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, this.stateB, state, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((String) value, "it");
                state.setValue((String) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, this.stateB, this.stateC, state, this.stateD, this.stateE, this.stateF, this.stateG);
                return unit;
            case 10:
                ((Boolean) value).booleanValue();
                state.setValue((Boolean) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, state, this.stateE, this.stateF, this.stateG);
                return unit;
            case 11:
                ((Boolean) value).booleanValue();
                state.setValue((Boolean) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, this.stateE, state, this.stateF, this.stateG);
                return unit;
            case 12:
                ((Boolean) value).booleanValue();
                state.setValue((Boolean) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, state, this.stateG);
                return unit;
            // Every mode above 12, not only 13, lands here and saves a Boolean into the last
            // world-book slot.
            default:
                ((Boolean) value).booleanValue();
                state.setValue((Boolean) value);
                ActionEditorDialog.saveWorldBookEntry(activity, categoryName, subtitle, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, state);
                return unit;
        }
    }
}
