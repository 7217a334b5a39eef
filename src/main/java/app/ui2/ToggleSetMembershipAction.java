/*
 * Adds item to, or removes it from, the list held in listState. The result is written back as a
 * new list so the state sees a fresh value.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ToggleSetMembershipAction implements Function0 {
    public final boolean remove;
    public final String item;
    public final MutableState listState;

    public ToggleSetMembershipAction(boolean z, String str, MutableState mutableState) {
        this.remove = z;
        this.item = str;
        this.listState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The LinkedHashSet drops duplicates and keeps first-seen order, so [a, b, a] with c added
        // becomes [a, b, c]; removing an absent item still writes a new list.
        AbstractCollection s = new LinkedHashSet((List) this.listState.getValue());
        String item = this.item;
        if (this.remove) {
            s.remove(item);
        } else {
            s.add(item);
        }
        this.listState.setValue(new ArrayList(s));
        return Unit.INSTANCE;
    }
}
