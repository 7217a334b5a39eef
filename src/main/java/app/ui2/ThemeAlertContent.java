/*
 * Draws the body of the bubble colour alert: one option to follow the theme, one option per preset
 * in ActionEditorDialog.ICONS, and a closing note. mode holds the currently stored colour, and 0
 * marks the theme option as selected. Each option's click handler is remembered across
 * recompositions and rebuilt only when one of its inputs changes. A click on a preset runs
 * ActionLambda mode 4, which saves that preset's colour.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ComponentStyle;

/**
 * Alert content for choosing the bubble colour: "follow theme" plus the preset colours.
 */
public final class ThemeAlertContent implements Function3 {
    public final int mode;
    public final MainActivity activity;
    public final String folder;
    public final Function0 onDone;
    public final MutableState first;
    public final MutableState second;

    public ThemeAlertContent(int mode, MainActivity activity, String folder, Function0 onDone, MutableState first, MutableState second) {
        this.mode = mode;
        this.activity = activity;
        this.folder = folder;
        this.onDone = onDone;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ColumnScope $this$Alert = (ColumnScope) object;
        Composer $composer = (Composer) object2;
        int $changed = (Integer) object3;
        Intrinsics.checkNotNullParameter($this$Alert, "$this$Alert");
        // When the composer reports nothing to execute, the whole body is skipped through
        // skipToGroupEnd.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            int n = mode;
            boolean followTheme = n == 0;
            MainActivity activity = this.activity;
            boolean bl = $composer.changedInstance(activity);
            String folder = this.folder;
            boolean bl1 = bl | $composer.changed(folder);
            Function0 onDone = this.onDone;
            boolean bl2 = bl1 | $composer.changed(onDone);
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState first = this.first;
            MutableState second = this.second;
            // The handler is rebuilt only if activity, folder or onDone changed or nothing is
            // remembered yet; otherwise the remembered ActionTask is reused.
            if (bl2 || remembered == empty) {
                ActionTask task = new ActionTask(activity, folder, onDone, first, second, 3);
                $composer.updateRememberedValue(task);
                remembered = task;
            }
            componentStyle.OptionItem("跟随主题", followTheme, null, (Function0) remembered, $composer, 24582);
            // The loop sits in its own replace group, so its remembered handlers are kept apart
            // from the theme option's.
            $composer.startReplaceGroup(1911458672);
            Pair[] colors = ActionEditorDialog.ICONS;
            // Reads exactly the first six entries of ICONS; each is a (label, colour) pair and is
            // selected when its colour equals mode.
            for (int n2 = 0; n2 < 6; n2++) {
                Pair pair = colors[n2];
                String label = (String) pair.getFirst();
                boolean selected = n == ((Number) pair.getSecond()).intValue();
                boolean bl4 = $composer.changedInstance(activity) | $composer.changed(folder) | $composer.changed(pair) | $composer.changed(onDone);
                Object object4 = $composer.rememberedValue();
                if (bl4 || object4 == empty) {
                    // Resolves to the ActionLambda constructor with a Serializable third
                    // parameter, so the pair lands in the slot from which mode 4 reads the colour.
                    object4 = new ActionLambda(activity, folder, pair, onDone, first, second, 4);
                    $composer.updateRememberedValue(object4);
                }
                componentStyle.OptionItem(label, selected, null, (Function0) object4, $composer, 24576);
            }
            $composer.endReplaceGroup();
            ComponentStyle.FILLED.BodyText(
                    "颜色都经过明暗两套主题的可读性验证，不会出现「字看不见」。", null, null, $composer, 3078, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
