// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory (hilt-android,
// an AAR no registry here serves as a jar): the generated accessor of the module's application context.
package dagger.hilt.android.internal.modules;

import android.content.Context;

public final class ApplicationContextModule_ProvideContextFactory {
    private ApplicationContextModule_ProvideContextFactory() {
    }

    public static Context provideContext(ApplicationContextModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContext());
    }
}
