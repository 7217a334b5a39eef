/*
 * Builds the Compose font-family resolver for an Android context. Platform fonts load through
 * AndroidFontLoader, and the device's font-weight adjustment is applied by
 * AndroidFontResolveInterceptor. Resolved and async-loaded typefaces go to the global caches from
 * FontFamilyResolverKt.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.text.font.AndroidFontLoader;
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontFamilyResolverKt;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ConfigFactory {
    public static final FontFamilyResolverImpl createConfig(Context applicationContext) {
        AndroidFontLoader primary = new AndroidFontLoader(applicationContext);
        Context appContext = applicationContext.getApplicationContext();
        // fontWeightAdjustment exists only from API 31, so older devices pass 0, which leaves
        // requested weights unchanged.
        int platformThemeValue = Build.VERSION.SDK_INT >= 31 ? applicationContext.getResources().getConfiguration().fontWeightAdjustment : 0;
        // Because the caches are global, a second resolver built here reuses typefaces that an
        // earlier one already cached.
        return new FontFamilyResolverImpl(primary, new AndroidFontResolveInterceptor(platformThemeValue), FontFamilyResolverKt.getGlobalTypefaceRequestCache(), new FontListFontFamilyTypefaceAdapter(FontFamilyResolverKt.getGlobalAsyncTypefaceCache(), EmptyCoroutineContext.INSTANCE), new PlatformFontFamilyTypefaceAdapter());
    }
}
