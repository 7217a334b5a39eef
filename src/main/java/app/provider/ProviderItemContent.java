package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.ClickableKt;
import app.memory.ApiConfig;
import app.ui.ComponentStyle;
import app.ui.ComposeValues;
import app.ui.DhColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Card content of one provider in the provider list: its name over its base URL; a tap opens it, a long press opens
 * its menu. index is the row's place in the list.
 */
public final class ProviderItemContent implements Function3 {
    public final ApiConfig cfg;
    public final Function0 onClick;
    public final DhColors colors;
    public final Function0 onLongClick;
    public final int index;

    public ProviderItemContent(ApiConfig cfg, Function0 onClick, DhColors colors, Function0 onLongClick, int index) {
        this.cfg = cfg;
        this.onClick = onClick;
        this.colors = colors;
        this.onLongClick = onLongClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Bit 0 of the changed flags forces the body to run. With bit 4 set and bit 0 clear, the
        // composer may skip the body; it then closes the group with skipToGroupEnd.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The whole card width takes taps and long presses, both passed in by the list.
            Modifier clickable = ClickableKt.combinedClickableWithPress(ComposeValues.FillWholeMaxWidth, this.onClick, this.onLongClick, composer);
            // A null or empty base URL is passed as null, never as an empty string. A disabled
            // provider gets the "已停用" tag and an enabled one gets none.
            String url = this.cfg.baseUrl;
            ComponentStyle.OUTLINED.Badge(this.cfg.name, clickable, null, url == null || url.length() == 0 ? null : url,
                    this.cfg.enabled ? null : "已停用", true, null, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
