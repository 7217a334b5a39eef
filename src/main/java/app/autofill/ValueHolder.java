package app.autofill;

/**
 * Returns the same wrapped value from both the create and the get path.
 */
public final class ValueHolder implements P2.b_2, w3.d {
   public Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   @Override
   public Object create(w3.b_2 container) {
      return this.value;
   }

   @Override
   public Object get() {
      return this.value;
   }
}
