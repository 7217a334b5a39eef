/*
 * Holds a global counter in Compose snapshot state; increment() writes the current count plus one,
 * so any composition that read getCount() is recomposed.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose 侧的"轻量重刷"计数器：调用 increment() 后，读取 getCount() 的界面会重新组合。
 */
public abstract class ReloadCounter {

    public static final MutableState counter = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    public static int getCount() {
        return ((Number) counter.getValue()).intValue();
    }

    public static void increment() {
        Integer integer = getCount() + 1;
        counter.setValue(integer);
    }
}
