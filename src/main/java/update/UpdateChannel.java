package update;

import Z2.h_2;

public enum UpdateChannel {
    STABLE(""),
    BETA("");
    
    public final String prefix;

    public static final h_2 lookup = new h_2(13);

    private UpdateChannel(String str) {
        this.prefix = str;
    }

}
