/*
 * Base for results that carry an arbitrary data object and an integer kind, with abstract build,
 * apply, reset, restore and snapshot operations. b() casts data to a List. toString uses that list
 * only for kind 2, printing values=[...] when the list is non-empty and returning an empty string
 * when it is empty; every other kind uses Object.toString.
 */
package update;

import androidx.compose.animation.core.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class UpdateResult {
    public final Object data;
    public final int kind;

    public abstract Object build();

    public List b() {
        return (List) this.data;
    }

    public abstract void apply(Object obj);

    public abstract void reset();

    public abstract void restore(Transition payload);

    public abstract Object snapshot();

    public UpdateResult(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    public String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder();
                List b = b();
                if (!b.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(b.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

}
