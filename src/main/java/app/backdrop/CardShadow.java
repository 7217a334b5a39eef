package app.backdrop;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 卡片不透明度改变后逐个视图换色：卡片、表面、容器与高亮底色按旧色 → 新色替换，卡片的描边色同样替换。
 */
public final class CardShadow implements Function1 {
    public final int oldCard;
    public final int newCard;
    public final int oldSurface;
    public final int newSurface;
    public final int oldContainer;
    public final int newContainer;
    public final int oldHighlight;
    public final int newHighlight;
    public final int oldStroke;
    public final int newStroke;

    public CardShadow(int oldCard, int newCard, int oldSurface, int newSurface, int oldContainer, int newContainer,
                      int oldHighlight, int newHighlight, int oldStroke, int newStroke) {
        this.oldCard = oldCard;
        this.newCard = newCard;
        this.oldSurface = oldSurface;
        this.newSurface = newSurface;
        this.oldContainer = oldContainer;
        this.newContainer = newContainer;
        this.oldHighlight = oldHighlight;
        this.newHighlight = newHighlight;
        this.oldStroke = oldStroke;
        this.newStroke = newStroke;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a View. Anything else throws ClassCastException.
        View view = (View) obj;
        Drawable background = view.getBackground();
        if (background != null) {
            // Backgrounds whose color cannot be read are left alone.
            Integer color = PermissionUtils.colorOf(background);
            if (color != null) {
                int current = color;
                // The first match wins. If two old colors are equal, the later replacement is
                // never used.
                int replaced = current == this.oldCard ? this.newCard
                        : current == this.oldSurface ? this.newSurface
                        : current == this.oldContainer ? this.newContainer
                        : current == this.oldHighlight ? this.newHighlight
                        : current;
                // Only a changed color is written back, so unrelated views keep their drawable
                // untouched.
                if (replaced != current) {
                    PermissionUtils.setColor(background, replaced);
                }
                // 只有卡片带描边：卡片底色命中时一并换描边色。
                if (current == this.oldCard && background instanceof GradientDrawable && this.oldStroke != this.newStroke) {
                    ((GradientDrawable) background).setStroke(Math.max(1, AnimConstants.dp(view.getContext(), 1.0f)), this.newStroke);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
