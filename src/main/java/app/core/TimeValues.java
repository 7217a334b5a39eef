/*
 * Packs a duration into one long by shifting the value left by one bit. toEncodedDuration keeps
 * nanoseconds while the value fits the nanosecond bound, and otherwise converts to clamped
 * milliseconds through encodeValue.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class TimeValues {
    // Millisecond values carry the low bit set; nanosecond values leave it clear.
    public static final long encodeValue(long value) {
        int durationFlag = kotlin.time.DurationKt.NANOS_IN_MILLIS;
        int unitFlag = kotlin.time.DurationKt.NANOS_IN_MILLIS;
        // For example, 5 becomes 11. The shift keeps the sign, so -5 becomes -9.
        return (value << 1) + 1L;
    }

    public static final long toEncodedDuration(long value, kotlin.time.DurationUnit timeUnit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "unit");
        kotlin.time.DurationUnit sourceUnit = kotlin.time.DurationUnit.NANOSECONDS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        TimeUnit unitTime = timeUnit.getTimeUnit$kotlin_stdlib();
        TimeUnit sourceTime = sourceUnit.getTimeUnit$kotlin_stdlib();
        // This is the nanosecond bound expressed in the caller's unit. TimeUnit.convert truncates,
        // so for SECONDS the bound is 4611686018.
        long convert = unitTime.convert(4611686018426999999L, sourceTime);
        if (-convert <= value && value <= convert) {
            // For example, 3 SECONDS becomes 3000000000 ns, which shifts to 6000000000 with the
            // low bit clear.
            long converted = sourceTime.convert(value, unitTime) << 1;
            int durationFlag = kotlin.time.DurationKt.NANOS_IN_MILLIS;
            int unitFlag = kotlin.time.DurationKt.NANOS_IN_MILLIS;
            return converted;
        }
        // Out of nanosecond range: fall back to milliseconds.
        kotlin.time.DurationUnit targetUnit = kotlin.time.DurationUnit.MILLISECONDS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert saturates on overflow, and the result is clamped to ±MAX_MILLIS before
        // tagging. For example, 5000000000 SECONDS gives 5000000000000 ms and then 10000000000001.
        return encodeValue(kotlin.ranges.RangesKt.coerceIn(targetUnit.getTimeUnit$kotlin_stdlib().convert(value, unitTime), -kotlin.time.DurationKt.MAX_MILLIS, kotlin.time.DurationKt.MAX_MILLIS));
    }
}
