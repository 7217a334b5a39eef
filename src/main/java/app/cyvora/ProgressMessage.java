package app.cyvora;

/** A status line for a running or finished operation: its text, colour (ARGB) and whether work is still going on. */
public final class ProgressMessage {
    public final String text;
    public final int color;
    public final boolean busy;

    public ProgressMessage(String text, int color, boolean busy) {
        this.text = text;
        this.color = color;
        this.busy = busy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressMessage)) {
            return false;
        }
        ProgressMessage o = (ProgressMessage) other;
        // Value equality covers all three fields, with text compared null-safely. hashCode mixes
        // the same fields, so equal messages hash alike.
        return color == o.color && busy == o.busy && (text == null ? o.text == null : text.equals(o.text));
    }

    @Override
    public int hashCode() {
        return ((text == null ? 0 : text.hashCode()) * 31 + color) * 31 + (busy ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProgressMessage(text=" + text + ", color=" + color + ", busy=" + busy + ")";
    }
}
