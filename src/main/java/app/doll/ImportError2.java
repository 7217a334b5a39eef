/*
 * Constant order fixes the ordinals, which ImportErrorMapping turns into branch numbers ordinal
 * plus one.
 */
package app.doll;

/** 导入错误码（结构化） */
public enum ImportError2 {
    INVALID_EXTENSION,
    FILE_TOO_LARGE,
    INVALID_MAGIC,
    INVALID_HEADER,
    UNSUPPORTED_VERSION,
    UNSUPPORTED_PARAMETER,
    AUTHENTICATION_FAILED,
    INVALID_PAYLOAD,
    TOO_MANY_ATTEMPTS,
    IO_ERROR,
}
