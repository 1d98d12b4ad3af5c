/*
 * Composable body that draws the stored text with a trailing icon button through
 * TextWithTrailingIcon. Id 0 uses the close-icon button (LambdaInvoker id 0), and any other id
 * uses the trailing-icon button (LambdaInvoker id 2). The two branches differ only in that choice
 * and in their keys.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambdaInvoker implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String $text;
    public final /* synthetic */ TransactionDetailsFragment $tmp0_rcvr;

    public RenderLambdaInvoker(String str, TransactionDetailsFragment transactionDetailsFragment, int i) {
        this.$r8$classId = i;
        this.$text = str;
        this.$tmp0_rcvr = transactionDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        TransactionDetailsFragment transactionDetailsFragment = this.$tmp0_rcvr;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips the whole body when changed & 3 is 2 and the composer allows skipping, the
                // same test LambdaInvoker uses.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1152003518, changed, -1, "com.example.app.home.screens.transactiondetails.TransactionDetailsFragment.render.<anonymous> (TransactionDetailsFragment.kt:240)");
                    }
                    // The key -191997578 equals the trace key in LambdaInvoker case 0. The lambda
                    // is remembered in the composer with tracking on, so recompositions get back
                    // the same ComposableLambda.
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-191997578, true, new LambdaInvoker(transactionDetailsFragment, 0), composer, 54);
                    String text = this.$text;
                    // Default mask 3 (0b11) makes the first two arguments, modifier and padding,
                    // take their defaults, which is why null and 0.0f are passed. 3072 is 3 shl
                    // 10, the flag group of the fourth argument, the icon lambda.
                    TextWithTrailingIconKt.TextWithTrailingIcon(null, 0.0f, text, (Function2) lambda, composer, 3072, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(190378303, changed2, -1, "com.example.app.home.screens.transactiondetails.TransactionDetailsFragment.render.<anonymous> (TransactionDetailsFragment.kt:280)");
                    }
                    // Key -1153622793 matches the trace key in LambdaInvoker case 2.
                    ComposableLambda lambda2 = ComposableLambdaKt.rememberComposableLambda(-1153622793, true, new LambdaInvoker(transactionDetailsFragment, 2), composer2, 54);
                    String text2 = this.$text;
                    TextWithTrailingIconKt.TextWithTrailingIcon(null, 0.0f, text2, (Function2) lambda2, composer2, 3072, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return unit;
    }
}
