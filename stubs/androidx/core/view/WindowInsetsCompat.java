// Stand-in for androidx.core.view.WindowInsetsCompat (androidx.core, not served): wraps the platform WindowInsets.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return this.insets;
    }

    /** typeMask uses the Type bits, which match android.view.WindowInsets.Type. */
    public Insets getInsets(int typeMask) {
        if (this.insets == null) {
            return Insets.NONE;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return Insets.toCompatInsets(this.insets.getInsets(typeMask));
        }
        if ((typeMask & Type.ime()) != 0 || (typeMask & Type.systemBars()) != 0) {
            return Insets.of(this.insets.getSystemWindowInsetLeft(), this.insets.getSystemWindowInsetTop(),
                    this.insets.getSystemWindowInsetRight(), this.insets.getSystemWindowInsetBottom());
        }
        return Insets.NONE;
    }

    public boolean isVisible(int typeMask) {
        if (this.insets == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return this.insets.isVisible(typeMask);
        }
        return true;
    }

    public static final class Type {
        private Type() {
        }

        public static int statusBars() {
            return 1;
        }

        public static int navigationBars() {
            return 2;
        }

        public static int captionBar() {
            return 4;
        }

        public static int ime() {
            return 8;
        }

        public static int displayCutout() {
            return 128;
        }

        public static int systemBars() {
            return 7;
        }
    }
}
