package app.provider;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Body of the model page when its provider no longer exists: the page's title and subtitle ("供应商已不存在") say it
 * all, so the body stays empty.
 */
public final class MissingProviderContent implements Function3 {
    public static final MissingProviderContent INSTANCE = new MissingProviderContent();

    private MissingProviderContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // Either way nothing is emitted; skipToGroupEnd runs only when Compose reports nothing to
        // do.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
