package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "适配方式" row of the action page: switches the layout between the two fit modes (unified /
 * contain), saves it for the selected variant and bumps the display revision.
 */
public final class FitModeAction implements Function0 {
    public final AnchorLayout display;
    public final MainActivity activity;
    public final String id;
    public final MutableState variant;
    public final MutableState revision;

    public FitModeAction(AnchorLayout display, MainActivity activity, String id, MutableState variant, MutableState revision) {
        this.display = display;
        this.activity = activity;
        this.id = id;
        this.variant = variant;
        this.revision = revision;
    }

    @Override
    public final Object invoke() {
        // A fit of "contain" becomes "unified", and every other value, including null, becomes
        // "contain".
        String fit = "contain".equals(this.display.fit) ? "unified" : "contain";
        // Anchor and offsets are carried over unchanged. The variant state must hold a String,
        // because it is the key the layout is saved under.
        PlacementPrefs.saveLayout(this.activity, this.id, (String) this.variant.getValue(),
                new AnchorLayout(this.display.anchor, fit, this.display.offsetX, this.display.offsetY));
        // display itself is not modified here; the revision bump is the only page state this
        // changes.
        this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
