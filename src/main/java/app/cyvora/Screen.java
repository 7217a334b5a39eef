package app.cyvora;

/** Pages of the diagnostics centre, in the order the page router switches on. */
public enum Screen {
    /** Recent errors and the export card. */
    HOME,
    /** The full diagnostics log. */
    LOGS,
    /** One error's details. */
    DETAIL,
    /** Confirming the clearing of old records. */
    CLEAR
}
