package v2;

import app.core.WrapperFactory;
import app.keepalive.ServiceEntry;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import di.ProviderContract;
import di.ScopedProvider;

/**
 * The app's singleton component: the keep-alive service entry is built once, on first use, from
 * the application context module.
 */
public final class KeepAliveFacadeImpl implements KeepAliveFacade, dagger.hilt.internal.GeneratedComponent {
    public final ApplicationContextModule applicationContextModule;
    public final ProviderContract entryProvider;

    public KeepAliveFacadeImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The lambda runs only when the provider is asked, so building the component creates no
        // ServiceEntry.
        this.entryProvider = ScopedProvider.of(() -> new ServiceEntry(WrapperFactory.wrap(applicationContextModule)));
    }
}
