package hashing;

/**
 * Steps of a data-class hashCode: adds the field's hash to the running value, then multiplies.
 */
public final class Counter {
   private Counter() {
   }

   public static int hashLong(int acc, int multiplier, long value) {
      return (acc + Long.hashCode(value)) * multiplier;
   }

   public static int hashBoolean(int acc, int multiplier, boolean value) {
      return (acc + Boolean.hashCode(value)) * multiplier;
   }

   public static int hashFloat(float value, int acc, int multiplier) {
      return (acc + Float.hashCode(value)) * multiplier;
   }
}
