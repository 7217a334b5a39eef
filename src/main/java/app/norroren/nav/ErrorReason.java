/*
 * Four fixed error categories, with ordinals 0 to 3 in declaration order.
 */
package app.norroren.nav;

public enum ErrorReason {
   UNKNOWN_KEY(),
   NO_HOST(),
   BAD_ARGUMENT(),
   NOT_INSTALLED();

   ErrorReason() {
   }
}
