/*
 * Keeps a shared list of no-argument callbacks and invokes each one in turn whenever
 * notifyListeners is called.
 */
package app.doll;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * 监听器列表；通知时逐个调用，单个监听器抛出的异常被忽略。
 */
public abstract class ListenerHub {

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static final void notifyListeners() {
        // The copy-on-write iterator walks a snapshot, so adding or removing listeners during a
        // pass does not affect that pass.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Function0 listener = (Function0) iterator.next();
            try {
                listener.invoke();
            } catch (Throwable e) {
                // 忽略单个监听器的失败，继续通知其余监听器
            }
        }
    }
}
