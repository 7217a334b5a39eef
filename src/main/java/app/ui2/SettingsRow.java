package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.backdrop.PermissionUtils;
import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of the doll's "气泡颜色" picker: one option per preset in ActionEditorDialog.BUBBLE_COLORS,
 * the current colour selected. Choosing one stores it as the doll's bubble_color, bumps the
 * refresh tick, tells the caller, closes the picker and refreshes the bubbles.
 */
public final class SettingsRow implements Function3 {
    public final int bubbleColor;
    public final MainActivity activity;
    public final String dollId;
    public final Function0 onChanged;
    public final MutableState refreshTick;
    public final MutableState showPicker;

    public SettingsRow(int bubbleColor, MainActivity activity, String dollId, Function0 onChanged, MutableState refreshTick, MutableState showPicker) {
        this.bubbleColor = bubbleColor;
        this.activity = activity;
        this.dollId = dollId;
        this.onChanged = onChanged;
        this.refreshTick = refreshTick;
        this.showPicker = showPicker;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        // The body is skipped when the flags show unchanged inputs and no forced recomposition.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Pair[] presets = ActionEditorDialog.BUBBLE_COLORS;
        for (int i = 0; i < presets.length; i++) {
            // Each option keeps its own colour, so a click stores that option's preset and not the
            // last one in the loop.
            final int color = ((Number) presets[i].getSecond()).intValue();
            // Keying the group by index keeps each option in its own slot. Every start must be
            // matched by the end call below.
            composer.startReplaceGroup(i);
            // An option is shown selected only when its colour equals the current one. A colour
            // matching no preset leaves none selected.
            ComponentStyle.OUTLINED.RadioOption((String) presets[i].getFirst(), color == this.bubbleColor, null, false, new Function0() {
                @Override
                public Object invoke() {
                    // The key is scoped to this doll, so other dolls keep their colours.
                    AppPrefs.prefs(activity).edit().putInt(SettingsReader.scopedKey(dollId, "bubble_color"), color).apply();
                    // The tick bump lets readers of the refresh tick pick up the new colour.
                    refreshTick.setValue(((Number) refreshTick.getValue()).intValue() + 1);
                    onChanged.invoke();
                    showPicker.setValue(Boolean.FALSE);
                    // Bubbles are refreshed only after the colour is stored and the picker closed.
                    PermissionUtils.refresh();
                    return Unit.INSTANCE;
                }
            }, composer, 0, 8);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
