/*
 * Holds an encoding mode and a Boolean ptt value, both copied once from a builder.
 */
package app.core;

public final class EncodedOptions {
    public final EncodingMode mode;
    public final Boolean ptt;

    public EncodedOptions(EncodedOptionsBuilder builder) {
        mode = builder.mode;
        this.ptt = builder.ptt;
    }
}
