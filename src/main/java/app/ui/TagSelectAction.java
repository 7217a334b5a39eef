package app.ui;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 21: the memory graph's first folder chip; the folder filter becomes that folder. */
public final class TagSelectAction implements Function0 {
    public final int kind;
    public final List folders;
    public final MutableState selected;

    public TagSelectAction(int kind, List folders, MutableState selected) {
        this.kind = kind;
        this.folders = folders;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        // An empty list throws IndexOutOfBoundsException, so this is only built for a non-empty
        // folder list.
        this.selected.setValue(this.folders.get(0));
        return Unit.INSTANCE;
    }
}
