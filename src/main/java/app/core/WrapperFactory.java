/*
 * Builds an InstanceWrapper around the context that Hilt's ApplicationContextModule provides,
 * creating a new wrapper on each call.
 */
package app.core;

import V2.InstanceWrapper;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public abstract class WrapperFactory {
    public static InstanceWrapper wrap(ApplicationContextModule source) {
        return new InstanceWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(source));
    }
}
