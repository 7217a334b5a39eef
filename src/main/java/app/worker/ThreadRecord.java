package app.worker;

/**
 * The thread currently loading frames and the loader generation it works for.
 */
public final class ThreadRecord {
    public final int generation;
    public final Object thread;

    public ThreadRecord(int generation, Object thread) {
        this.generation = generation;
        this.thread = thread;
    }
}
