/*
 * Holds one full set of arguments for AddDiscountDialog and replays them each time it is invoked
 * with a Composer. The constructor only stores values, and invoke passes the stored fields through
 * in a different order, then returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import eu.sydania.lite.common.core.CurrencyFormatter;
import eu.sydania.lite.common.core.LocaleConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemListContent implements Function2 {
    public final CurrencyFormatter settings;
    public final LocaleConfig state;
    public final long seed;
    public final List items;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    public final Function1 onAction;
    public final Function2 content;
    /**
     * Change bits for the dialog call; invoke forwards them with the lowest bit set, so 0 is sent
     * as 1.
     */
    public final int changedFlags;

    public ItemListContent(CurrencyFormatter settings, LocaleConfig state, long seed, List items, Function0 onSelect, Function1 onDismiss, Function1 onAction, Function2 content, int changedFlags) {
        this.settings = settings;
        this.state = state;
        this.seed = seed;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The two false literals and 768 are sent unchanged on every call.
        AddDiscountDialogKt.AddDiscountDialog(this.onSelect, this.content, this.settings, this.seed, this.items, this.onDismiss, this.state, this.onAction, false, false, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 768);
        return Unit.INSTANCE;
    }
}
