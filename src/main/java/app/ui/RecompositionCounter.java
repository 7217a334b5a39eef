/*
 * Holds one app-wide snapshot integer starting at 0; increment adds 1 through the state, so each
 * call changes the value that composables reading counter observe.
 */
package app.ui;

public abstract class RecompositionCounter {

   public static final androidx.compose.runtime.MutableState counter = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());


   public static final void increment() {
      androidx.compose.runtime.MutableState counter = RecompositionCounter.counter;
      counter.setValue(((Number)counter.getValue()).intValue() + 1);
   }
}
