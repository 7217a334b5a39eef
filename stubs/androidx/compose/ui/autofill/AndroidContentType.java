// Stand-in for androidx.compose.ui.autofill.AndroidContentType (Android Compose UI, absent from the Compose desktop build).
package androidx.compose.ui.autofill;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AndroidContentType implements ContentType {
    private final Set<String> androidAutofillHints;

    public AndroidContentType(Set<String> androidAutofillHints) {
        this.androidAutofillHints = androidAutofillHints;
    }

    public Set<String> getAndroidAutofillHints() {
        return androidAutofillHints;
    }

    @Override
    public ContentType plus(ContentType other) {
        Set<String> hints = new LinkedHashSet<>(androidAutofillHints);
        hints.addAll(((AndroidContentType) other).androidAutofillHints);
        return new AndroidContentType(hints);
    }
}
