package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

/** Restart block of ChatScreens.drawBitmapImage. */
public final class ImageUpdater implements Function2 {
    public final ChatScreens owner;
    public final Context context;
    public final String imagePath;
    public final float maxWidth;
    public final int changed;

    public ImageUpdater(ChatScreens owner, Context context, String imagePath, float maxWidth, int changed) {
        this.owner = owner;
        this.context = context;
        this.imagePath = imagePath;
        this.maxWidth = maxWidth;
        this.changed = changed;
    }

    /**
     * Compose calls this when the scope must recompose. It replays drawBitmapImage with the
     * captured arguments, and only type-checks the composer's own changed argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 set in the stored flags makes the body run rather than skip on this pass.
        this.owner.drawBitmapImage(this.context, this.imagePath, this.maxWidth, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
