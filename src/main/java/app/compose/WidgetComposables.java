/*
 * Holds five composable lambda instances built once when the class initializes, each pairing a
 * distinct integer key with a body and passing false for tracking.
 */
package app.compose;

import app.talmetix.ComposableLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static fields, so it serves as a holder and is never instantiated here.
 */
public abstract class WidgetComposables {
    /**
     * The body comes from a static getter rather than a constructor call.
     */
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(1583285135, false, ComposableLambdaWrapperKt.getCustomerDisplayStateContent());
    /**
     * This one comes from the talmetix package, not this one.
     */
    public static final ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(-2024089411, false, new ComposableLambdas(2));
    /**
     * These three share one body class and differ only in the int passed to its constructor.
     */
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-1153986713, false, new ComposableSingletonLambda(0));
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-101335330, false, new ComposableSingletonLambda(1));
    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(-1581303322, false, new ComposableSingletonLambda(2));
}
