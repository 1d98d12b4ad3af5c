/*
 * Holds the arguments of one TextWithTrailingIcon call and, given a Composer, makes that call
 * again with them; the second argument of invoke is ignored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ float $padding;
    public final /* synthetic */ Function2 $title;
    public final /* synthetic */ String $text;

    public ScreenContentInvoker(Modifier modifier, float f, String str, ComposableLambda composableLambda, int i) {
        this.$modifier = modifier;
        this.$padding = f;
        this.$text = str;
        this.$title = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets bit 0 of the stored flags before updateChangedFlags adjusts them; for example, a
        // stored 3072 becomes 3073.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        float padding = this.$padding;
        String text = this.$text;
        // Default mask 0, so every stored argument is used as given, unlike the calls in
        // RenderLambdaInvoker that default the modifier and padding.
        TextWithTrailingIconKt.TextWithTrailingIcon(modifier, padding, text, (Function2) this.$title, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
