package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;

import com.norroren.app.MainActivity;

/** Restart block of ChatScreens.drawModelSettings (kind 16) and drawImagePreview (kind 17). */
public final class ScreenArgsUpdater implements Function2 {
    public final ChatScreens owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    /**
     * Arguments for drawModelSettings (kind 16): activity, persona id and conversation id.
     */
    public ScreenArgsUpdater(int changed, int kind, ChatScreens owner, MainActivity activity, String personaId, String conversationId) {
        this.owner = owner;
        this.first = activity;
        this.second = personaId;
        this.third = conversationId;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Arguments for drawImagePreview (kind 17): title, subtitle and bitmap.
     */
    public ScreenArgsUpdater(ChatScreens owner, String title, String subtitle, Bitmap bitmap, int changed, int kind) {
        this.owner = owner;
        this.first = title;
        this.second = subtitle;
        this.third = bitmap;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only 16 selects drawModelSettings, and every other kind draws the preview. The
        // constructor used must match kind, or the casts throw ClassCastException.
        if (this.kind == 16) {
            this.owner.drawModelSettings((MainActivity) this.first, (String) this.second, (String) this.third, composer, flags);
        } else {
            this.owner.drawImagePreview((String) this.first, (String) this.second, (Bitmap) this.third, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
