/*
 * Recomposition callback that redraws a settings picker. Each time Compose calls it with a
 * composer, it forwards the captured path, name, enabled flag, options, alpha, blur and change
 * callback to the host's showPicker.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatSettingsCard implements Function2 {
    public final DollEditor host;
    public final String path;
    public final String name;
    public final boolean enabled;
    public final List options;
    public final int alpha;
    public final int blur;
    public final Function0<Unit> onChange;

    public ChatSettingsCard(DollEditor host, String path, String name,
                            boolean enabled, List options, int alpha, int blur, Function0<Unit> onChange, int changed) {
        this.host = host; this.path = path; this.name = name; this.enabled = enabled;
        this.options = options; this.alpha = alpha; this.blur = blur; this.onChange = onChange;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags come from a fixed constant passed through updateChangedFlags. The incoming
        // changed argument is not read, so every restart passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(12779959);
        host.showPicker(path, name, enabled, options, alpha, blur, onChange,
            (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
