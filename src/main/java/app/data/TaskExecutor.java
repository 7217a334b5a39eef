package app.data;

import java.util.concurrent.Executor;

/**
 * Where a step of the frame loader runs (in place or on the main thread).
 */
public interface TaskExecutor extends Executor {
}
