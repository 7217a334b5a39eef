package app.ui3;

import androidx.compose.runtime.Composer;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The profile drawer's sections as a list of rows: one row per entry of ProfileScreen.items, in that order.
 * A click runs the section's own action and then hands the chosen entry to onChosen.
 */
public final class ProfileSections {
    public static final ProfileSections INSTANCE = new ProfileSections();

    private ProfileSections() {
    }

    public final void section(final MainActivity activity, final Function1 onChosen, Composer composer, int changed) {
        // The replace group wraps the loop, so the number of rows may differ between compositions.
        composer.startReplaceGroup(-1410245273);
        ComponentStyle style = ComponentStyle.OUTLINED;
        for (final SlotConfig slot : (List<SlotConfig>) ProfileScreen.items) {
            String label = (String) slot.leading.invoke(activity);
            Integer iconRes = (Integer) slot.trailing.invoke(activity);
            // | rather than || makes every changed call run and use its slot, because
            // short-circuiting would shift the slots read after it.
            boolean itemChanged = composer.changed(slot) | composer.changedInstance(activity) | composer.changedInstance(onChosen);
            Object next = composer.rememberedValue();
            // A new click lambda is built on first composition or when the slot, activity or
            // onChosen differs. Otherwise the remembered one is reused.
            if (itemChanged || next == Composer.Companion.getEmpty()) {
                next = new Function0() {
                    @Override
                    public Object invoke() {
                        // onChosen runs only after the section's own action has run.
                        new ActionTask(11, slot, activity).invoke();
                        onChosen.invoke(slot);
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(next);
            }
            style.Badge(label, null, iconRes, slot.label, null, false, (Function0) next, composer, 0x6000000, 0x72);
        }
        composer.endReplaceGroup();
    }
}
