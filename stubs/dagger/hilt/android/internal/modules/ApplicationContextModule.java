// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule (hilt-android, an AAR no registry
// here serves as a jar): the module that provides the application context to the singleton component.
package dagger.hilt.android.internal.modules;

import android.content.Context;

public final class ApplicationContextModule {
    private final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    Context provideContext() {
        return applicationContext;
    }
}
