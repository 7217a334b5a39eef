/*
 * Lists the two update channels, each with a prefix that appears in update log lines.
 */
package update;

public enum UpdateChannel {
    STABLE(""),
    BETA("");
    
    public final String prefix;

    public static final Object lookup = new Object();

    private UpdateChannel(String str) {
        this.prefix = str;
    }

}
