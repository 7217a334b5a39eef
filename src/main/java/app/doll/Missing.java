package app.doll;

/** “没有这个键”的标记值，用来和键存在但值为 null 区分开。 */
public final class Missing {
    /**
     * The only instance; compare it by identity.
     */
    public static final Missing VALUE = new Missing();

    private Missing() {
    }

    @Override
    public String toString() {
        return "Missing";
    }
}
