package app.norvaNix;

import app.core.Unit;
import app.function.ActionCallback;
import app.function.Function1;

public final class TipSelectAction implements ActionCallback {
    public final int index;
    public final Function1 onSelected;
    public final TipOption option;

    public TipSelectAction(Function1 onSelected, TipOption option, int index) {
        this.onSelected = onSelected;
        this.option = option;
        this.index = index;
    }

    public final Object invoke() {
        // The index travels with the option, so equal options at different positions stay
        // distinct.
        this.onSelected.invoke(new ClickOption(this.option, this.index));
        return Unit.INSTANCE;
    }
}
