package app.ui;

/**
 * One option of the actions page's group selector: its icon, how many actions it holds, the key
 * the selection state stores ("__fixed__" or a group name) and the short label shown.
 */
public final class GroupOption {
    public final int iconRes;
    public final int count;
    public final String key;
    public final String label;

    /**
     * No checks are made. key, not label, is what the selection state stores and compares.
     */
    public GroupOption(int iconRes, int count, String key, String label) {
        this.iconRes = iconRes;
        this.count = count;
        this.key = key;
        this.label = label;
    }
}
