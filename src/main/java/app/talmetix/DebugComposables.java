package app.talmetix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two composable lambdas built once when the class loads, from fixed keys, with bodies from
 * ComposableLambdas indices 0 and 1; WidgetComposables uses index 2.
 */
public abstract class DebugComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-835484351, false, new ComposableLambdas(0));
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(244198122, false, new ComposableLambdas(1));
}
