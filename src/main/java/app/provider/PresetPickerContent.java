package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.ComponentStyle;
import app.ui.DhColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of the "选择常用端点" dialog: one row per preset endpoint (ProviderDialogs.providerPresets). Picking one puts
 * its URL and name into the form, drops the last connection result and closes the dialog; pathState is left as typed.
 */
public final class PresetPickerContent implements Function3 {
    public final DhColors colors;
    public final MutableState urlState;
    public final MutableState presetState;
    public final MutableState pathState;
    public final MutableState showPicker;
    public final MutableState checkingState;
    public final MutableState resultState;
    public final int kind;

    public PresetPickerContent(DhColors colors, MutableState urlState, MutableState presetState, MutableState pathState,
                               MutableState showPicker, MutableState checkingState, MutableState resultState, int kind) {
        this.colors = colors;
        this.urlState = urlState;
        this.presetState = presetState;
        this.pathState = pathState;
        this.showPicker = showPicker;
        this.checkingState = checkingState;
        this.resultState = resultState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Each preset must hold at least two strings: the name at index 0 and the URL at index
            // 1.
            for (String[] preset : ProviderDialogs.providerPresets) {
                String name = preset[0];
                String url = preset[1];
                // Each lambda captures its own name and url, so every row sets its own preset.
                Function0 pick = () -> {
                    this.urlState.setValue(url);
                    this.presetState.setValue(name);
                    // The old connection result is cleared and checking stopped, so a stale check
                    // is not shown against the new URL.
                    this.resultState.setValue(null);
                    this.checkingState.setValue(Boolean.FALSE);
                    this.showPicker.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                ComponentStyle.OUTLINED.Badge(name, null, null, url, null, true, pick, composer, 0, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
