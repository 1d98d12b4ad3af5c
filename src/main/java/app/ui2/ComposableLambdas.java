/*
 * Creates two ComposableLambda singletons once, at class load. Each wraps a
 * ComposableSingletonLambda chosen by index 23 or 24 and registers it under its own fixed key. The
 * false argument makes both untracked.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableSingletonLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda previewLambda;

    static {
        ComposableSingletonLambda composableLambda = new ComposableSingletonLambda(23);
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-2036103509, false, composableLambda);
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-1703028112, false, new ComposableSingletonLambda(24));
    }
}
