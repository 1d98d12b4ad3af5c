/*
 * Holds seven Compose lambda instances as static finals, so each is built once when the class
 * loads and the same object is reused wherever it is referenced. Each wraps a
 * ComposableLambdaDispatcher given its own index, and each is registered with a fixed integer key
 * and a false tracked flag.
 */
package app.calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.lambdas.ComposableLambdaDispatcher;

public abstract class ComposableSingletons {
    /**
     * In every line below, the number in the field name matches the index given to its dispatcher,
     * for example lambda2 with index 2.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1280740157, false, new ComposableLambdaDispatcher(2));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-148633807, false, new ComposableLambdaDispatcher(3));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-864900627, false, new ComposableLambdaDispatcher(4));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1127383334, false, new ComposableLambdaDispatcher(5));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(2067347434, false, new ComposableLambdaDispatcher(6));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-2048805589, false, new ComposableLambdaDispatcher(7));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(546690407, false, new ComposableLambdaDispatcher(8));

}
