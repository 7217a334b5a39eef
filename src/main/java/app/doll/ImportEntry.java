package app.doll;

/**
 * One provider picked for import: its name, base URL and API key, and whether the URL and key
 * are taken over.
 */
public final class ImportEntry {
    public final String name;
    public final String baseUrl;
    public final String apiKey;
    public final boolean includeBaseUrl;
    public final boolean includeApiKey;
    /** The entry's model names (or model objects with "id" or "name"); null when it lists none. */
    public java.util.List models;

    /**
     * models is not set here. It stays null, meaning no models are listed, until someone assigns
     * it.
     */
    public ImportEntry(String name, String baseUrl, String apiKey, boolean includeBaseUrl, boolean includeApiKey) {
        this.name = name;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.includeBaseUrl = includeBaseUrl;
        this.includeApiKey = includeApiKey;
    }
}
