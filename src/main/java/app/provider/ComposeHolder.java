/*
 * Holds two shared composable lambdas that are created once at class load and do not track
 * changes, each wrapping a HelpContentLambda variant (6 and 7) under a fixed key.
 */
package app.provider;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.norroren.HelpContentLambda;

public abstract class ComposeHolder {

    public static final ComposableLambdaImpl contentOne =
            new ComposableLambdaImpl(-144380163, false, new HelpContentLambda(6));

    public static final ComposableLambdaImpl contentTwo =
            new ComposableLambdaImpl(1603495371, false, new HelpContentLambda(7));
}
