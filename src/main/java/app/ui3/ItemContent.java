/*
 * Composes one lazy-list row per index. It looks up the Doll at that index in entries, remembers a
 * DollFileAction built from the activity and that Doll, and hands both to ListItems.dollItem.
 * Compose change bits decide whether the row is recomposed or skipped.
 */
package app.ui3;

import app.ui.ComposeValues;

import app.ui.RuntimeShims;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.doll.Doll;

import app.ui2.DollFileAction;

import com.norroren.app.MainActivity;

import java.util.List;

/**
 * LazyListScope.items 条目内容组合回调
 */
public final class ItemContent implements Function4 {
    public final List entries;
    public final MainActivity activity;

    public ItemContent(List entries, MainActivity activity) {
        this.entries = entries;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object ignore, Object indexObj, Object composer, Object observer) {
        LazyItemScope itemScope = (LazyItemScope) ignore;
        int index = ((Number) indexObj).intValue();
        Composer composerObj = (Composer) composer;
        int value = ((Number) observer).intValue();

        // When neither bit of mask 6 is set, the scope's change state is unknown, so the composer
        // is asked directly: 4 if it changed, 2 if not.
        if ((value & 6) == 0) {
            value |= composerObj.changed(itemScope) ? 4 : 2;
        }
        if ((value & 0x30) == 0) {
            value |= composerObj.changed(index) ? 32 : 16;
        }
        // Example: an incoming value of 0 with scope and index unchanged becomes 2 | 16 = 18; 18 &
        // 147 is 18, not 146, so shouldExecute still receives true.
        if (composerObj.shouldExecute((value & 147) != 146, value & 1)) {
            Doll entry = (Doll) entries.get(index);
            composerObj.startReplaceGroup(1132649097);
            ListItems host = ListItems.INSTANCE;
            MainActivity activity = this.activity;
            // The action is rebuilt only when the activity instance or the Doll differs from the
            // last composition, or when nothing is stored yet; otherwise the same action object is
            // reused.
            boolean cacheChanged = composerObj.changedInstance(activity) | composerObj.changed(entry);
            Object cached = composerObj.rememberedValue();
            if (cacheChanged || cached == ComposeValues.Empty) {
                cached = new DollFileAction(activity, entry);
                composerObj.updateRememberedValue(cached);
            }
            host.dollItem(activity, entry, (Function0) cached, composerObj, 3072);
            composerObj.endReplaceGroup();
        } else {
            composerObj.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
