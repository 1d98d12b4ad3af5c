/*
 * Four composable lambdas created once when the class loads, each with a fixed key and change
 * tracking off. closeIconLambda and trailingIconLambda are the icons LambdaInvoker places in its
 * two icon buttons.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.ComposableSingletonLambda;

public abstract class TransactionDetailsLambdas {
    public static final ComposableLambda iconButtonLambda = ComposableLambdaKt.composableLambdaInstance(-933010664, false, new ComposableSingletonLambda(28));
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(-333624499, false, new ComposableSingletonLambda(29));
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1551862547, false, new IconContent(0));
    public static final ComposableLambda trailingIconLambda = ComposableLambdaKt.composableLambdaInstance(590237332, false, new IconContent(1));
}
