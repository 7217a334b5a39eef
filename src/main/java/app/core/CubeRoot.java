package app.core;

public abstract class CubeRoot {
   /**
    * Approximate single-precision cube root; the magic constant gives a rough estimate that each
    * Newton step x' = x - (x - a/x²)/3 sharpens.
    */
   public static final float cbrt(float x) {
      // Bit-level first estimate, refined by two Newton steps.
      float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(x) & 0x1ffffffffL) / 3) + 709952852);
      float refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334F;
      return refined - (refined - x / (refined * refined)) * 0.33333334F;
   }
}
