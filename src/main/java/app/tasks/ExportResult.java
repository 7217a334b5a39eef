package app.tasks;

/**
 * Outcome of exporting an action: path is the written archive ("" when nothing was written) and
 * text the message shown to the user.
 */
public final class ExportResult {
    public final String path;
    public final String text;

    /**
     * Both values are stored as given, without null checks.
     */
    public ExportResult(String path, String text) {
        this.path = path;
        this.text = text;
    }
}
