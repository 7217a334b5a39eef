// Stands in for androidx.compose.ui.text.font.AndroidFontLoader (Android Compose ui-text, absent from the Compose desktop build): fonts are
// loaded by the Skia font loader of Compose desktop, on which the text here is laid out.
package androidx.compose.ui.text.font;

import android.content.Context;

import androidx.compose.ui.text.platform.FontCache;

import kotlin.coroutines.Continuation;

public final class AndroidFontLoader implements PlatformFontLoader {
    private final Context context;
    private final SkiaFontLoader delegate = new SkiaFontLoader(new FontCache());

    public AndroidFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Object loadBlocking(Font font) {
        return delegate.loadBlocking(font);
    }

    @Override
    public Object awaitLoad(Font font, Continuation<Object> continuation) {
        return delegate.awaitLoad(font, (Continuation) continuation);
    }

    @Override
    public Object getCacheKey() {
        return delegate.getCacheKey();
    }
}
