/*
 * Packs the arguments of a screen-content call so Compose can replay it later as a two-argument
 * function of a Composer and an Integer. On invoke it re-runs either the tablet or the mobile
 * content. It passes the saved modifier, state, symbols, formatter and both callbacks, together
 * with the Composer it is given.
 */
package app.calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import eu.sydania.lite.common.core.CurrencyFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.text.DecimalFormatSymbols;

public final class InputFieldComposable implements Function2 {
    // Selects the tablet or the mobile content
    public final int kind;
    public final Modifier modifier;
    public final CalculatorViewState state;
    public final DecimalFormatSymbols symbols;
    public final CurrencyFormatter settings;
    public final Function1 onValueChange;
    public final Function1 onDone;
    public final int changed2;
    public final int $changed1;

    /**
     * Constructor arguments are not stored in field order: i becomes $changed1, i2 becomes
     * changed2, and the last int, i3, becomes kind.
     */
    public InputFieldComposable(Modifier modifier, CalculatorViewState calculatorViewState, DecimalFormatSymbols decimalFormatSymbols, CurrencyFormatter currencyFormatter, Function1 function1, Function1 function12, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.state = calculatorViewState;
        this.symbols = decimalFormatSymbols;
        this.settings = currencyFormatter;
        this.onValueChange = function1;
        this.onDone = function12;
        this.$changed1 = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the tablet content; any other value, such as 1, falls to the mobile
        // content.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set on the saved $changed1 mask before updateChangedFlags,
                // while changed2 is passed on unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                CalculatorScreenComposables.CalculatorScreenTabletContent(this.modifier, this.state, this.symbols, this.settings, this.onValueChange, this.onDone, composer, updateChangedFlags, this.changed2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                CalculatorScreenComposables.CalculatorScreenMobileContent(this.modifier, this.state, this.symbols, this.settings, this.onValueChange, this.onDone, composer2, updateChangedFlags2, this.changed2);
                return Unit.INSTANCE;
        }
    }
}
