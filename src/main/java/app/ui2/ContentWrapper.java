/*
 * Wraps a stored draggable-pad call as a two-argument function that Compose can invoke again. It
 * keeps the screen object, offsets, packed size and body, and replays drawDraggablePad with
 * whichever Composer it is handed.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final EditorScreens content;
    public final Function2 body;
    public final float offsetX;
    public final float offsetY;
    public final long size;

    public ContentWrapper(EditorScreens content, float offsetX, float offsetY, long size, Function2 body, int changed) {
        this.content = content;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.size = size;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags value only gets a null check. The flags passed on come from a fixed
        // constant through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        this.content.drawDraggablePad(this.offsetX, this.offsetY, this.size, this.body, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
