/*
 * Outcome codes shared by Inspection, ImportResult and their status text.
 */
package app.quamera;

public enum ImportCode {
    OK, CANCELLED, CORRUPT, UNSUPPORTED, MISSING_ASSET,
    VERSION_TOO_NEW, DUPLICATE, IO_FAIL
}
