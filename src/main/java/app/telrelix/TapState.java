/*
 * Mutable tap flags, plus four fixed click-kind names.
 */
package app.telrelix;

public final class TapState {

    public int tapType;

    public boolean consumed;

    public boolean pending;

    public boolean held;

    public static final String[] clickKinds = {"single", "double", "triple", "long"};

}
