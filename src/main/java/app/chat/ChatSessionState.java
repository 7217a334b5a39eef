/*
 * Holds process-wide static state: a shared insertion-ordered set and an on/off flag.
 */
package app.chat;

import java.util.LinkedHashSet;

public abstract class ChatSessionState {
    public static final LinkedHashSet registry = new LinkedHashSet();
    public static boolean enabled;
}
