/*
 * Thread factory whose kind picks a fixed thread name: 0, 1 and 2 each have their own name, and
 * every other value falls to a fourth. Every thread is a daemon, so it does not block JVM exit.
 */
package app.crashlog;

import java.util.concurrent.ThreadFactory;

public final class DiagnosticThreadFactory implements ThreadFactory {
    /**
     * kind is read only in newThread, so one factory always produces threads with the same name.
     */
    public DiagnosticThreadFactory(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Thread newThread(final Runnable r) {
        switch (this.kind) {
            case 0: {
                Thread thread = new Thread(r, "norroren-diagnostic-export");
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread = new Thread(r, "norroren-diagnostics");
                thread.setDaemon(true);
                return thread;
            }
            case 2: {
                Thread thread = new Thread(r, "doll-baseline");
                thread.setDaemon(true);
                return thread;
            }
            default: {
                Thread thread = new Thread(r, "dh-action-decode");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
    
    public final int kind;
}
