/*
 * Wraps an error message as an UpdateResult of kind 0; the String constructor takes a separate
 * branch for null or empty messages. Every abstract operation throws
 * UnsupportedOperationException, so only the stored data, the kind and toString are usable.
 */
package update;

import androidx.compose.animation.core.Transition;

public final class ErrorResult extends UpdateResult {
    public ErrorResult(String str) {
        super(str == null || str.length() == 0 ? "" : "" + str, 0);
    }

    public ErrorResult(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public Object build() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void apply(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore(Transition payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object snapshot() {
        throw new UnsupportedOperationException();
    }
}
