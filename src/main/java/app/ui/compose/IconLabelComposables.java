/*
 * Builds three shared, untracked composable lambdas at class load, each under its own key. One
 * wraps ComposableLambdas index 4, and two wrap ComposableSingletonLambda indices 21 and 22.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableSingletonLambda;
import app.talmetix.ComposableLambdas;

public abstract class IconLabelComposables {

    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(1803525292, false, new ComposableLambdas(4));

    public static final ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(99998993, false, new ComposableSingletonLambda(21));

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(1297788026, false, new ComposableSingletonLambda(22));
}
