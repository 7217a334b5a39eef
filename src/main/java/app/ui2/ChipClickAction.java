package app.ui2;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Suggestion chips of the memory editor: kind 5 picks the folder, kind 6 adds the tag to the
 * space-separated tag text (once), kind 7 removes the linked memory from the linked set.
 */
public final class ChipClickAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final String value;

    public ChipClickAction(int kind, MutableState state, String value) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                this.state.setValue(this.value);
                break;
            case 6: {
                // The text is trimmed first, so " a  b " splits into just "a" and "b", and each
                // tag is compared exactly.
                String tags = ((String) this.state.getValue()).trim();
                for (String tag : tags.split("\\s+")) {
                    if (tag.equals(this.value)) {
                        return Unit.INSTANCE;
                    }
                }
                // Empty text gets the tag alone, with no leading space; "a b" plus "c" gives "a b
                // c". The trimmed text is what gets stored.
                this.state.setValue(tags.length() == 0 ? this.value : tags + " " + this.value);
                break;
            }
            default: {
                // The set is copied rather than changed in place, and insertion order is kept.
                // Removing a value that is not present stores an equal set.
                Set linked = new LinkedHashSet((Set) this.state.getValue());
                linked.remove(this.value);
                this.state.setValue(linked);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
