package app.crashlog;

import androidx.annotation.NonNull;

import kotlin.text.Regex;

import java.util.regex.Pattern;

/**
 * 日志脱敏：过滤 Bearer 令牌、凭据键值与用户目录名。
 */
public abstract class SensitiveDataRedactor {
    /**
     * Runs in order: bearer tokens, then credential key values keeping the key and separator, then
     * the folder name right after /storage/emulated/0/; the result is then cut to its first
     * 65536 characters.
     */
    @NonNull
    public static String redact(@NonNull String input) {
        String output = BEARER_TOKEN.replace(input, "Bearer [已过滤]");
        output = CREDENTIAL.replace(output, "$1$2[已过滤]");
        output = USER_DIR_PATH.replace(output, "[用户目录]");
        return kotlin.text.StringsKt.take(output, 65536);
    }
    
    @NonNull
    public static final Regex BEARER_TOKEN = new Regex(
        Pattern.compile("Bearer\\s+[A-Za-z0-9._~+/=-]+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
    
    @NonNull
    public static final Regex CREDENTIAL = new Regex(
        "(?i)(api[_-]?key|authorization|access[_-]?token|password|secret)(\\s*[=:]\\s*)([^\\s,;]+)");
    
    @NonNull
    public static final Regex USER_DIR_PATH = new Regex("(?<=/storage/emulated/0/)[^/\\s]+");
}
