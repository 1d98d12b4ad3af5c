/*
 * Holds two composable lambdas created once at class load, each backed by
 * ComposableSingletonLambda with its own selector, so every caller shares the same instances.
 */
package app.refund.admin;

import app.compose.ComposableSingletonLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-430723577, false, new ComposableSingletonLambda(16));
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-88726906, false, new ComposableSingletonLambda(17));
}
