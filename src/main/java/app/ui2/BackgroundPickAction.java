package app.ui2;

import androidx.compose.runtime.MutableState;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pet's "throw" switch: stores whether a released pet is flung (per doll, "throw_enabled_" + id,
 * "_" for no id), asks the overlay to reload and bumps tick so the screen reads the value again.
 */
public final class BackgroundPickAction implements Function1 {
    public final MainActivity ctx;
    public final String dollId;
    public final MutableState tick;
    public final int kind;

    public BackgroundPickAction(MainActivity ctx, String dollId, MutableState tick, int kind) {
        this.ctx = ctx;
        this.dollId = dollId;
        this.tick = tick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a Boolean, the switch's new state; any other type throws ClassCastException.
        boolean enabled = ((Boolean) arg).booleanValue();
        String dollId = this.dollId;
        AppPrefs.prefs(this.ctx).edit()
                .putBoolean("throw_enabled_".concat(dollId != null && dollId.length() != 0 ? dollId : "_"), enabled).apply();
        // The key is written before the reload request and the tick bump.
        OverlayHelper.requestReload(this.ctx);
        Counter.step((Number) this.tick.getValue(), 1, this.tick);
        return Unit.INSTANCE;
    }
}
