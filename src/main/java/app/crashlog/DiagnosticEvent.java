/*
 * Immutable record of one diagnostic event in fifteen fields, with three views of it: a
 * severity-prefixed error code, a JSON object and a multi-line readable description. The
 * defaults-mask constructor fills unset id, time, thread and optional strings. It then chains
 * through the private constructor, which sets count to 1 and firstTimestamp to timestamp, into the
 * full constructor. copy derives a new event that keeps the identity fields and timestamp, always
 * replaces stack trace and context, and optionally replaces count and first time. equals, hashCode
 * and toString cover all fifteen fields.
 */
package app.crashlog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结构化诊断事件。
 */
public final class DiagnosticEvent {
    /**
     * 错误编号：按级别前缀 + 模块、异常类型与消息的哈希，同一错误的编号保持稳定。
     */
    @NonNull
    public final String errorCode() {
        // Switches on the Severity ordinal: WARNING (1) gives WARN-, CRASH (3) gives CRASH-, and
        // both INFO (0) and ERROR (2) fall to ERR-. The suffix hashes module, exceptionType and
        // message joined with no separator, so reordering Severity constants or changing any of
        // those three strings changes the code.
        return switch (this.severity.ordinal()) {
            case 1 -> "WARN-" + (CrashLogger.toHexHash(this.module + this.exceptionType + this.message));
            case 3 -> "CRASH-" + (CrashLogger.toHexHash(this.module + this.exceptionType + this.message));
            default -> "ERR-" + (CrashLogger.toHexHash(this.module + this.exceptionType + this.message));
        };
    }
    
    @NonNull
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        // Writes schema version 1 and the severity label, such as "warning", rather than the enum
        // name; count, firstTimestamp and legacyFile are left out of the JSON.
        json.put("schemaVersion", 1);
        json.put("eventId", this.eventId);
        json.put("timestamp", this.timestamp);
        json.put("severity", this.severity.label);
        json.put("category", this.category);
        json.put("module", this.module);
        json.put("message", this.message);
        json.put("thread", this.thread);
        json.put("exceptionType", this.exceptionType);
        json.put("stackTrace", this.stackTrace);
        json.put("operationId", this.operationId);
        json.put("appVersion", this.appVersion);
        json.put("context", this.context);
        return json;
    }
    
    /**
     * 完整事件描述文本。
     */
    @NonNull
    public final String describe() {
        final StringBuilder builder = new StringBuilder();
        builder.append("错误编号：").append(this.errorCode()).append('\n');
        builder.append("事件 ID：").append(this.eventId).append('\n');
        builder.append("级别：").append(this.severity.label).append('\n');
        builder.append("模块：").append(this.module).append('\n');
        // Formats the stored epoch milliseconds with millisecond precision in the device's default
        // time zone; Locale.US keeps the digits ASCII.
        builder.append("时间：")
            .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(this.timestamp)))
            .append('\n');
        builder.append("线程：").append(this.thread).append('\n');
        builder.append("摘要：").append(this.message);
        // The exception type, related operation, app version, stack and context sections appear
        // only when their string is non-empty, while the occurrence count is always printed.
        if (this.exceptionType.length() > 0) {
            builder.append('\n').append("异常：").append(this.exceptionType);
        }
        if (this.operationId.length() > 0) {
            builder.append('\n').append("关联操作：").append(this.operationId);
        }
        builder.append('\n').append("发生次数：").append(this.count);
        if (this.appVersion.length() > 0) {
            builder.append('\n').append("应用版本：").append(this.appVersion);
        }
        if (this.stackTrace.length() > 0) {
            builder.append("\n\n完整堆栈：\n").append(this.stackTrace);
        }
        if (this.context.length() > 0) {
            builder.append("\n\n关联日志：\n").append(this.context);
        }
        return builder.toString();
    }
    
    /**
     * Unique id, which is a random UUID string when bit 1 of the defaults constructor's mask is
     * set.
     */
    @NonNull
    public final String eventId;
    /**
     * Epoch milliseconds of this occurrence; copy keeps it from the original event.
     */
    public final long timestamp;
    @NonNull
    public final Severity severity;
    @NonNull
    public final String category;
    @NonNull
    public final String module;
    @NonNull
    public final String message;
    @NonNull
    public final String thread;
    @NonNull
    public final String exceptionType;
    @NonNull
    public final String stackTrace;
    @NonNull
    public final String operationId;
    @NonNull
    public final String appVersion;
    @NonNull
    public final String context;
    /**
     * Occurrence count, which starts at 1 for events built through the private constructor and is
     * replaced by copy unless bit 4096 is set.
     */
    public final int count;
    /**
     * Time of the first occurrence, equal to timestamp when the event is created through the
     * private constructor; copy may replace it.
     */
    public final long firstTimestamp;
    @NonNull
    public final String legacyFile;
    @NonNull
    public static DiagnosticEvent copy(@NonNull DiagnosticEvent event, @NonNull String stackTrace, @NonNull String context, int count, long firstTimestamp, int defaultsMask) {
        int count2;
        long first;
        if ((defaultsMask & 4096) != 0) {
            count2 = event.count;
        } else
            count2 = count;
        if ((defaultsMask & 8192) != 0) {
            first = event.firstTimestamp;
        } else
            first = firstTimestamp;
        String eventId = event.eventId;
        Severity severity = event.severity;
        String category = event.category;
        String module = event.module;
        String message = event.message;
        String thread = event.thread;
        String exceptionType = event.exceptionType;
        String newStackTrace = stackTrace;
        String operationId = event.operationId;
        String appVersion = event.appVersion;
        String newContext = context;
        String legacyFile = event.legacyFile;
        return new DiagnosticEvent(
            eventId,
            event.timestamp,
            severity,
            category,
            module,
            message,
            thread,
            exceptionType,
            newStackTrace,
            operationId,
            appVersion,
            newContext,
            count2,
            first,
            legacyFile
        );
    }
    
    /**
     * Stores each argument as given; this is the only constructor that assigns count and
     * firstTimestamp directly.
     */
    public DiagnosticEvent(@NonNull String eventId, long timestamp, @NonNull Severity severity, @NonNull String category,
                           @NonNull String module, @NonNull String message, @NonNull String thread, @NonNull String exceptionType,
                           @NonNull String stackTrace, @NonNull String operationId, @NonNull String appVersion, @NonNull String context,
                           int count, long firstTimestamp, @NonNull String legacyFile) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.severity = severity;
        this.category = category;
        this.module = module;
        this.message = message;
        this.thread = thread;
        this.exceptionType = exceptionType;
        this.stackTrace = stackTrace;
        this.operationId = operationId;
        this.appVersion = appVersion;
        this.context = context;
        this.count = count;
        this.firstTimestamp = firstTimestamp;
        this.legacyFile = legacyFile;
    }
    
    public DiagnosticEvent(
        @NonNull String eventId,
        long timestamp,
        @NonNull Severity severity,
        @NonNull String category,
        @NonNull String module,
        @NonNull String message,
        @Nullable String thread,
        @NonNull String exceptionType,
        @NonNull String stackTrace,
        @Nullable String operationId,
        @NonNull String appVersion,
        @Nullable String context,
        @NonNull String legacyFile,
        int $default) {
        // Each set bit of $default replaces an argument with a default: 1 a random UUID, 2 the
        // current time, 64 the calling thread's name, 512 an empty operationId, 2048 an empty
        // context and 16384 an empty legacyFile. For example, $default 3 generates the id and time
        // and keeps the rest as passed; other bits have no effect.
        this(
            ($default & 1) != 0 ? UUID.randomUUID().toString() : eventId,
            ($default & 2) != 0 ? System.currentTimeMillis() : timestamp,
            severity,
            category,
            module,
            message,
            ($default & 64) != 0 ? Thread.currentThread().getName() : thread,
            exceptionType,
            stackTrace,
            ($default & 512) != 0 ? "" : operationId,
            appVersion,
            ($default & 2048) != 0 ? "" : context,
            ($default & 16384) != 0 ? "" : legacyFile
        );
    }
    
    // 首次发生时间与时间戳取同一个值，次数从 1 开始
    private DiagnosticEvent(String eventId, long timestamp, Severity severity, String category, String module,
                            String message, String thread, String exceptionType, String stackTrace, String operationId,
                            String appVersion, String context, String legacyFile) {
        this(eventId, timestamp, severity, category, module, message, thread, exceptionType, stackTrace, operationId,
            appVersion, context, 1, timestamp, legacyFile);
    }
    
    @Override
    public final boolean equals(final Object other) {
        // Identity returns true at once; otherwise all fifteen fields must match, with strings
        // compared by value.
        if (this != other) {
            if (!(other instanceof DiagnosticEvent)) return false;
            final DiagnosticEvent p = (DiagnosticEvent) other;
            return Intrinsics.areEqual(this.eventId, p.eventId) && this.timestamp == p.timestamp && this.severity == p.severity && Intrinsics.areEqual(this.category, p.category) && Intrinsics.areEqual(this.module, p.module) && Intrinsics.areEqual(this.message, p.message) && Intrinsics.areEqual(this.thread, p.thread) && Intrinsics.areEqual(this.exceptionType, p.exceptionType) && Intrinsics.areEqual(this.stackTrace, p.stackTrace) && Intrinsics.areEqual(this.operationId, p.operationId) && Intrinsics.areEqual(this.appVersion, p.appVersion) && Intrinsics.areEqual(this.context, p.context) && this.count == p.count && this.firstTimestamp == p.firstTimestamp && Intrinsics.areEqual(this.legacyFile, p.legacyFile);
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fifteen fields in declaration order with multiplier 31, matching equals; it
        // dereferences every String field, so all of them must be non-null.
        int result = this.eventId.hashCode();
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + this.severity.hashCode();
        result = result * 31 + this.category.hashCode();
        result = result * 31 + this.module.hashCode();
        result = result * 31 + this.message.hashCode();
        result = result * 31 + this.thread.hashCode();
        result = result * 31 + this.exceptionType.hashCode();
        result = result * 31 + this.stackTrace.hashCode();
        result = result * 31 + this.operationId.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        result = result * 31 + this.context.hashCode();
        result = result * 31 + Integer.hashCode(this.count);
        result = result * 31 + Long.hashCode(this.firstTimestamp);
        return result * 31 + this.legacyFile.hashCode();
    }
    
    @NonNull
    @Override
    public final String toString() {
        // Includes the full stack trace and context, so the result can be very long.
        return "DiagnosticEvent(eventId=" + this.eventId + ", timestamp=" + this.timestamp + ", severity=" + this.severity + ", category=" + this.category + ", module=" + this.module + ", message=" + this.message + ", thread=" + this.thread + ", exceptionType=" + this.exceptionType + ", stackTrace=" + this.stackTrace + ", operationId=" + this.operationId + ", appVersion=" + this.appVersion + ", context=" + this.context + ", count=" + this.count + ", firstTimestamp=" + this.firstTimestamp + ", legacyFile=" + this.legacyFile + ")";
    }
}
