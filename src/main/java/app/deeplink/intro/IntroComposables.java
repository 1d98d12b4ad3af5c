/*
 * Holds three shared composable lambdas, each built once when the class loads through
 * composableLambdaInstance with its own integer key and a wrapped implementation chosen by an
 * integer argument.
 */
package app.deeplink.intro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableSingletonLambda;
import app.talmetix.ComposableLambdas;

public abstract class IntroComposables {

    /**
     * Each field is static and final, so every use shares the single instance created here; the
     * false argument is passed the same way to all three.
     */
    public static final ComposableLambda introLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    161404290,
                    false,
                    new ComposableLambdas(8));

    public static final ComposableLambda actionLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1844753130,
                    false,
                    new ComposableSingletonLambda(25));

    public static final ComposableLambda footerLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1157240665,
                    false,
                    new ComposableSingletonLambda(26));
}
