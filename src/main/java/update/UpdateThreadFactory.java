/*
 * Creates threads for an executor: mode 0 gives a daemon thread with a fixed name, which does not
 * keep the process alive, and any other mode gives a plain default-named thread.
 */
package update;

import java.util.concurrent.ThreadFactory;

public final class UpdateThreadFactory implements ThreadFactory {
    public final int switchingField;

    public UpdateThreadFactory(int i) {
        this.switchingField = i;
    }

    public final Thread newThread(Runnable runnable) {
        switch (this.switchingField) {
            case 0:
                Thread thread = new Thread(runnable, "norroren-update");
                thread.setDaemon(true);
                return thread;
            default:
                return new Thread(runnable);
        }
    }
}
