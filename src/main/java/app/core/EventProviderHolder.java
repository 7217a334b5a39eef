/*
 * Returns a ModelLogger taken from a process-wide MlKitInstanceFactory cache, looked up with a new
 * ProviderKey on each call. The method is synchronized on the class, so callers share one factory.
 */
package app.core;

public abstract class EventProviderHolder {
    public static MlKitInstanceFactory providerCache;

    public static synchronized ModelLogger getProvider() {
        ModelLogger modelLogger;
        byte b4 = 0;
        byte b5 = (byte) (b4 | 1);
        byte b6 = (byte) (b5 | 2);
        if (b6 != 3) {
            StringBuilder sb = new StringBuilder();
            if ((b5 & 1) == 0) {
                sb.append(" enableFirelog");
            }
            if ((b6 & 2) == 0) {
                sb.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        ProviderKey key = new ProviderKey();
        synchronized (EventProviderHolder.class) {
            // The factory is created only on the first call, from the value 0 held in b4. Later
            // calls reuse it.
            if (providerCache == null) {
                providerCache = new MlKitInstanceFactory(b4);
            }
            modelLogger = (ModelLogger) providerCache.get(key);
        }
        return modelLogger;
    }
}
