/*
 * Holds four shared composable lambdas, each built once when the class loads with a fixed key and
 * tracking turned off, so every caller reuses the same instance.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableSingletonLambda;
import app.talmetix.ComposableLambdas;

public abstract class ComposeLambdas {
    /**
     * The first argument is the group key Compose uses to identify the lambda across
     * recompositions, so each key must stay distinct and unchanged.
     */
    public static final ComposableLambda screenContent = ComposableLambdaKt.composableLambdaInstance(1771794044, false, new ComposableLambdas(3));
    public static final ComposableLambda stateContent = ComposableLambdaKt.composableLambdaInstance(-2128741422, false, new ComposableSingletonLambda(7));
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(380223897, false, new ComposableSingletonLambda(8));
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(69980685, false, new ComposableSingletonLambda(9));
}
