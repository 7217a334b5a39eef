package app.ui;

/**
 * Holds a global observable int that increments each time increment is called.
 */
public abstract class RecompositionCounter {

   public static final Q.i0_2 counter = Q.r.w(0);


   public static final void increment() {
      Q.i0_2 counter = RecompositionCounter.counter;
      // Read-then-write with no locking. Concurrent callers can lose counts.
      counter.setValue(((Number)counter.getValue()).intValue() + 1);
   }
}
