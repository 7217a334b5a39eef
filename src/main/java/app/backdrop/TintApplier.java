/*
 * Kotlin-callable function object that takes a View and tints its current background twice, first
 * with the primary color and alpha, then with the secondary pair, returning Unit.
 */
package app.backdrop;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TintApplier implements Function1 {

    public final int primaryColor;
    public final int primaryAlpha;
    public final int secondaryColor;
    public final int secondaryAlpha;

    public TintApplier(int primaryColor, int primaryAlpha, int secondaryColor, int secondaryAlpha) {
        this.primaryColor = primaryColor;
        this.primaryAlpha = primaryAlpha;
        this.secondaryColor = secondaryColor;
        this.secondaryAlpha = secondaryAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Drawable bg = view.getBackground();
        // Both calls act on the same drawable in this order; a non-View argument fails at the cast
        // with ClassCastException.
        PermissionUtils.applyTint(bg, primaryColor, primaryAlpha);
        PermissionUtils.applyTint(bg, secondaryColor, secondaryAlpha);
        return Unit.INSTANCE;
    }
}
