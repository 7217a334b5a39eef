/*
 * Enumerates failure kinds, from a bad extension or container to an I/O error.
 */
package app.doll;

public enum ImportFailure {
    BAD_EXTENSION,
    BAD_CONTAINER,
    UNSUPPORTED_VERSION,
    BAD_CREDENTIAL,
    BAD_PAYLOAD,
    IO_ERROR
}
