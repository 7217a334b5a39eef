package di;

import javax.inject.Provider;

/**
 * A provider that gets initialized lazily the first time {@code get()} is called and
 * always returns the same instance after that.
 */
public final class ScopedProvider implements ProviderContract {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider provider;
  public volatile Object instance;

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          Object currentInstance = instance;

          // A recursive call to the provider already stored a different instance.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;
          provider = null;
        }
      }
    }
    return result;
  }

  /** Returns a new scoped Provider. */
  public static ProviderContract of(Provider provider) {
    ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.provider = provider;
    return scopedProvider;
  }

}
