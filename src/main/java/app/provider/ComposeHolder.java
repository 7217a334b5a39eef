package app.provider;

import app.norroren.HelpContentLambda;

public abstract class ComposeHolder {

    /**
     * Holds two fixed content lambdas (HelpContentLambda 6 and 7) created once at class load.
     */
    public static final Y.e_2 contentOne =
            new Y.e_2(-144380163, false, new HelpContentLambda(6));

    public static final Y.e_2 contentTwo =
            new Y.e_2(1603495371, false, new HelpContentLambda(7));
}
