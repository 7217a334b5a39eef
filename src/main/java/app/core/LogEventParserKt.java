/*
 * Turns one JSON text line into a DiagnosticEvent, or returns null when the line can't be used.
 * Malformed JSON, an unknown severity, and an event missing its id, module or message all end in
 * null rather than an exception, so callers can skip bad lines one at a time.
 */
package app.core;

import app.crashlog.DiagnosticEvent;
import app.crashlog.Severity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class LogEventParserKt {

    public static DiagnosticEvent parseLogLine(String line) {
        Object result;
        Intrinsics.checkNotNullParameter(line, "line");
        try {
            JSONObject json = new JSONObject(line);
            // optString returns an empty string for an absent key, so missing fields arrive as
            // empty strings, not nulls. The emptiness checks below rely on this.
            String eventId = json.optString("eventId");
            Intrinsics.checkNotNullExpressionValue(eventId, "optString(...)");
            // A missing or non-numeric timestamp becomes 0.
            long timestamp = json.optLong("timestamp");
            Severity severity = null;
            // Severity is matched by exact, case-sensitive equality with each constant's label,
            // with no trimming or case folding.
            for (Severity candidate : Severity.values()) {
                if (candidate.label.equals(json.optString("severity"))) {
                    severity = candidate;
                    break;
                }
            }
            // An unknown or missing severity rejects the whole line.
            if (severity == null) {
                return null;
            }
            String category = json.optString("category");
            Intrinsics.checkNotNullExpressionValue(category, "optString(...)");
            String module = json.optString("module");
            Intrinsics.checkNotNullExpressionValue(module, "optString(...)");
            String message = json.optString("message");
            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
            String thread = json.optString("thread");
            Intrinsics.checkNotNullExpressionValue(thread, "optString(...)");
            String exceptionType = json.optString("exceptionType");
            Intrinsics.checkNotNullExpressionValue(exceptionType, "optString(...)");
            String stackTrace = json.optString("stackTrace");
            Intrinsics.checkNotNullExpressionValue(stackTrace, "optString(...)");
            String operationId = json.optString("operationId");
            Intrinsics.checkNotNullExpressionValue(operationId, "optString(...)");
            String appVersion = json.optString("appVersion");
            Intrinsics.checkNotNullExpressionValue(appVersion, "optString(...)");
            String context = json.optString("context");
            Intrinsics.checkNotNullExpressionValue(context, "optString(...)");
            DiagnosticEvent event = new DiagnosticEvent(eventId, timestamp,
                    severity, category, module, message, thread, exceptionType, stackTrace, operationId, appVersion, context, null, 28672);
            // An empty eventId, module or message discards the event. Category, thread, stack
            // trace and the other fields may be empty.
            if (event.eventId.length() <= 0 || module.length() <= 0 || message.length() <= 0) {
                event = null;
            }
            result = event;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return (DiagnosticEvent) (result instanceof kotlin.Result.Failure ? null : result);
    }
}
