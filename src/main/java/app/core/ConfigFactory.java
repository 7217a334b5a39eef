package app.core;

import android.content.Context;
import android.os.Build;

/**
 * Builds the platform config with a theme value that is read from the platform only on API 31 and
 * above.
 */
public abstract class ConfigFactory {
    public static final T0.f_2 createConfig(Context applicationContext) {
        Z2.h_2 primary = new Z2.h_2(24);
        Context appContext = applicationContext.getApplicationContext();
        // Below API 31 the theme value is always 0.
        int platformThemeValue = Build.VERSION.SDK_INT >= 31 ? T0.m_2.a.a(applicationContext) : 0;
        return new T0.f_2(primary, new T0.a_2(platformThemeValue));
    }
}
