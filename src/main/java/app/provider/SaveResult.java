/*
 * Carries the outcome of a save attempt, or acts as a simple name/message pair, depending on which
 * constructor built it. A save result (kind 0) compares and hashes by identity. The pair form
 * (kind 1) starts with both fields null and compares by value.
 */
package app.provider;

public final class SaveResult {
    public String name;
    public String message;
    public final int kind;

    /**
     * Kind 0: equals and hashCode fall back to Object identity.
     */
    public SaveResult(String name, String message) {
        this.kind = 0;
        this.name = name;
        this.message = message;
    }

    /**
     * Kind 1 leaves both fields null until they are assigned directly.
     */
    public SaveResult() {
        this.kind = 1;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                {
                    boolean matches = false;
                    // A kind-1 value equals an android.util.Pair whose first and second match name
                    // and message, or another kind-1 SaveResult with matching fields.
                    if (obj instanceof android.util.Pair) {
                        android.util.Pair<?, ?> other = (android.util.Pair<?, ?>) obj;
                        matches = java.util.Objects.equals(this.name, other.first)
                                && java.util.Objects.equals(this.message, other.second);
                    } else if (obj instanceof SaveResult && ((SaveResult) obj).kind == 1) {
                        SaveResult other = (SaveResult) obj;
                        matches = java.util.Objects.equals(this.name, other.name)
                                && java.util.Objects.equals(this.message, other.message);
                    }
                    return matches;
                }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                {
                    String name = this.name;
                    int hash = name == null ? 0 : name.hashCode();
                    String message = this.message;
                    // Hash is the XOR of the field hashes, with null counted as 0. This matches
                    // equals, which compares both fields.
                    return hash ^ (message != null ? message.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Example: name "a" and a null message print as "Pair{a null}".
                return "Pair{" + this.name + " " + this.message + "}";
            default:
                return super.toString();
        }
    }
}
