package app.backdrop;

/**
 * Callback that takes one int value and returns nothing.
 */
public interface IntConsumer {
    void accept(int value);
}
