package app.core;

/**
 * Mode value carried by EncodedOptions; encoded as its numeric code.
 */
public final class EncodingMode {
    /**
     * Only this code is encoded, so equal codes encode identically.
     */
    public final int code;

    public EncodingMode(int code) {
        this.code = code;
    }
}
