package app.core;

import java.util.concurrent.TimeUnit;

public abstract class TimeValues {
    // Millisecond values carry the low bit set; nanosecond values leave it clear.
    public static final long encodeValue(long value) {
        int durationFlag = e4.a_2.f;
        int unitFlag = e4.b_2.a;
        return (value << 1) + 1L;
    }

    /**
     * Encodes as nanoseconds when the value fits, otherwise as clamped milliseconds.
     */
    public static final long toEncodedDuration(long value, e4.c_2 timeUnit) {
        X3.j_2.e(timeUnit, "unit");
        e4.c_2 sourceUnit = e4.c_2.NANOSECONDS;
        X3.j_2.e(sourceUnit, "sourceUnit");
        TimeUnit unitTime = timeUnit.d;
        TimeUnit sourceTime = sourceUnit.d;
        // The largest nanosecond count allowed, expressed in the caller's unit; it sets the range
        // for nanosecond encoding.
        long convert = unitTime.convert(4611686018426999999L, sourceTime);
        if (-convert <= value && value <= convert) {
            // The low bit stays clear. For example, 3 seconds becomes 3,000,000,000 ns, which
            // encodes as 6,000,000,000.
            long converted = sourceTime.convert(value, unitTime) << 1;
            int durationFlag = e4.a_2.f;
            int unitFlag = e4.b_2.a;
            return converted;
        }
        // Out of nanosecond range: fall back to milliseconds.
        e4.c_2 targetUnit = e4.c_2.MILLISECONDS;
        X3.j_2.e(targetUnit, "targetUnit");
        // The value is clamped before shifting so that encodeValue gets a value it can encode.
        return encodeValue(ClampMath.clamp(targetUnit.d.convert(value, unitTime)));
    }
}
