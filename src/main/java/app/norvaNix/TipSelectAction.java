/*
 * Zero-argument callback for one tip option: invoking it wraps the option and its index in a
 * ClickOption, hands that to onSelected, ignores onSelected's return and returns Unit.
 */
package app.norvaNix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TipSelectAction implements Function0 {
    public final int index;
    public final Function1 onSelected;
    public final TipOption option;

    public TipSelectAction(Function1 onSelected, TipOption option, int index) {
        this.onSelected = onSelected;
        this.option = option;
        this.index = index;
    }

    public final Object invoke() {
        this.onSelected.invoke(new ClickOption(this.option, this.index));
        return Unit.INSTANCE;
    }
}
