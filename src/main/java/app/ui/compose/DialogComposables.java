/*
 * Builds two shared, untracked composable lambdas once at class load, each wrapping a
 * ComposableSingletonLambda chosen by index 18 or 19.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableSingletonLambda;

public abstract class DialogComposables {

    /**
     * false marks the lambda untracked; the integer is its runtime key.
     */
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-29337257, false, new ComposableSingletonLambda(18));

    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(132213472, false, new ComposableSingletonLambda(19));
}
