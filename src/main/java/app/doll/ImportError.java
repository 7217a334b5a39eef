/*
 * Six import failure codes carried by the Expanded and ExpandSummary results.
 */
package app.doll;

public enum ImportError {
    OVER_LIMIT,
    CORRUPT,
    ILLEGAL_PATH,
    NESTED_ARCHIVE,
    NO_MATERIAL,
    NO_SPACE,
}
