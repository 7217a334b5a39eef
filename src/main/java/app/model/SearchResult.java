/*
 * Immutable holder of three strings, title, url and snippet. The constructor assigns each once,
 * and it does not check for null.
 */
package app.model;

public final class SearchResult {
    public final String title;
    public final String url;
    public final String snippet;

    public SearchResult(String title, String url, String snippet) {
        this.title = title;
        this.url = url;
        this.snippet = snippet;
    }
}
