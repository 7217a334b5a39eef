/*
 * Holds mutable chat display settings with three slot flags; by default only slot 0 is pinned and
 * visible, enabled is on, and the scope is CHAT.
 */
package app.cyvora;

public final class ChatSettingsState {
    public boolean avatarVisible;
    public boolean backgroundEnabled;
    public boolean enabled;
    public boolean frostedEnabled;
    public String chatScope = "CHAT";
    public final boolean[] pinnedSlots = new boolean[3];
    public final boolean[] visibleSlots = new boolean[3];

    public ChatSettingsState() {
        this.pinnedSlots[0] = true;
        this.visibleSlots[0] = true;
        this.enabled = true;
    }
}
