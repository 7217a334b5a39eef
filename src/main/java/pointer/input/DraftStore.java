package pointer.input;

/**
 * Names a pointer type by its int value, as PointerType.toString does.
 */
public final class DraftStore {
   private DraftStore() {
   }

   public static String typeName(int type) {
      switch (type) {
      case 1:
         return "Touch";
      case 2:
         return "Mouse";
      case 3:
         return "Stylus";
      case 4:
         return "Eraser";
      // Any value outside 1 to 4, including 0 and negatives, is named Unknown.
      default:
         return "Unknown";
      }
   }
}
