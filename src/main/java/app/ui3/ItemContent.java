package app.ui3;

import app.doll.Doll;

import app.ui2.DollFileAction;

import com.norroren.app.MainActivity;

import java.util.List;

/**
 * LazyListScope.items 条目内容组合回调
 */
public final class ItemContent implements W3.g_2 {
    public final List entries;
    public final MainActivity activity;

    public ItemContent(List entries, MainActivity activity) {
        this.entries = entries;
        this.activity = activity;
    }

    @Override
    public Object d(Object ignore, Object indexObj, Object composer, Object observer) {
        w.c_2 itemScope = (w.c_2) ignore;
        int index = ((Number) indexObj).intValue();
        Q.q_2 composerObj = (Q.q_2) composer;
        int value = ((Number) observer).intValue();

        // Bits in mask 6 unset mean the scope's change state is unknown: 4 records a change, 2
        // records no change.
        if ((value & 6) == 0) {
            value |= composerObj.f(itemScope) ? 4 : 2;
        }
        // The same for the index in mask 0x30: 32 means changed, 16 means unchanged.
        if ((value & 0x30) == 0) {
            value |= composerObj.d(index) ? 32 : 16;
        }
        // Content is skipped only when nothing changed, i.e. the masked bits equal 146.
        if (composerObj.V(value & 1, (value & 147) != 146)) {
            Doll entry = (Doll) entries.get(index);
            // This group start must be matched by q(false) below on the same path.
            composerObj.e0(1132649097);
            ListItems host = ListItems.INSTANCE;
            MainActivity activity = this.activity;
            // Both checks are evaluated, with no short-circuit. The cached action is rebuilt only
            // if the activity or the entry changed, or nothing is cached yet.
            boolean cacheChanged = composerObj.h(activity) | composerObj.f(entry);
            Object cached = composerObj.Q();
            if (cacheChanged || cached == Q.l_2.a) {
                cached = new DollFileAction(activity, entry);
                composerObj.o0(cached);
            }
            host.dollItem(activity, entry, (W3.a_2) cached, composerObj, 3072);
            composerObj.q(false);
        } else {
            composerObj.Y();
        }

        return K3.o_2.a;
    }
}
