/*
 * Holds the arguments of one screen composable call and replays that call when Compose invokes
 * this two-argument function with a Composer. Each constructor records kind, which picks the
 * target in invoke, plus a content object, a Modifier, two further arguments and the changed
 * flags. The four constructors differ only in parameter order and in whether kind is passed in or
 * fixed at 5 or 6. invoke casts the stored objects back to the types the chosen composable
 * expects, so the constructor used must fit the kind.
 */
package app.registration2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.calculator.CalculatorViewModel;
import app.calculator.ui.CalculatorScreenComposables;
import app.norvaNix.NorvaNixScreenKt;
import app.norvaNix.NorvaNixViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.split.customamount.CustomAmountScreen;
import app.split.customamount.ui.CustomAmountState;
import app.splitequally.SplitEquallyScreenKt;
import app.splitequally.SplitEquallyState;
import app.state.ViewState;

import checkout2.CheckoutViewState;
import checkout3.CheckoutScreenKt;

import eu.sydania.lite.common.core.CurrencyFormatter;

import java.text.DecimalFormatSymbols;

/* Recomposition restart lambda; kind selects which screen composable is invoked again. */
public final class ScreenComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 5 name specific screens, while 6 or any other value falls
     * to the default branch, which draws the NorvaNix tablet screen.
     */
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    /**
     * Meaning depends on kind: a Function1 callback for every kind except 4, where it holds the
     * DecimalFormatSymbols.
     */
    public final Object primary;
    /**
     * A Function0 for kinds 0 to 3 and a CurrencyFormatter for kinds 4, 5 and 6.
     */
    public final Object secondary;
    /**
     * Changed bits from the first call; invoke ORs in 1 and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags before handing it on.
     */
    public final int changedFlags;

    /**
     * Used for the state-first screens, kinds 0 to 2, whose composables take state, modifier, a
     * Function1 and a Function0 in that order.
     */
    public ScreenComposableLambda(ViewState viewState, Modifier modifier, Function1 function1, Function0 actionCallback, int i, int i2) {
        this.kind = i2;
        this.content = viewState;
        this.modifier = modifier;
        this.primary = function1;
        this.secondary = actionCallback;
        this.changedFlags = i;
    }

    /**
     * Modifier-first form for kinds 3 and 4. The objects stay untyped until invoke casts them, so
     * a mismatched argument only fails with a ClassCastException at recomposition.
     */
    public ScreenComposableLambda(Modifier modifier, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.changedFlags = i;
    }

    /**
     * Fixes kind at 6 so invoke takes the default branch; the formatter is kept in secondary and
     * the callback in primary.
     */
    public ScreenComposableLambda(Modifier modifier, NorvaNixViewState norvaNixViewState, CurrencyFormatter currencyFormatter, Function1 function1, int i) {
        this.kind = 6;
        this.modifier = modifier;
        this.content = norvaNixViewState;
        this.secondary = currencyFormatter;
        this.primary = function1;
        this.changedFlags = i;
    }

    /**
     * Fixes kind at 5 for the checkout screen, with the same primary and secondary layout as the
     * NorvaNix constructor.
     */
    public ScreenComposableLambda(CheckoutViewState checkoutViewState, Modifier modifier, CurrencyFormatter currencyFormatter, Function1 function1, int i) {
        this.kind = 5;
        this.content = checkoutViewState;
        this.modifier = modifier;
        this.secondary = currencyFormatter;
        this.primary = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    PosRegistrationScreenKt.PosRegistrationScreenContent((PosRegistrationViewState) this.content, this.modifier, (Function1) this.primary, (Function0) this.secondary, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CustomAmountScreen.Content((CustomAmountState) this.content, this.modifier, (Function1) this.primary, (Function0) this.secondary, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // SplitEquallyScreenContent takes an extra trailing int, passed as 0 here, as
                    // CalculatorScreen does in case 4.
                    SplitEquallyScreenKt.SplitEquallyScreenContent((SplitEquallyState) this.content, this.modifier, (Function1) this.primary, (Function0) this.secondary, composer, updateChangedFlags, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CalculatorScreenComposables.DescriptionTextField(this.modifier, (String) this.content, (Function1) this.primary, (Function0) this.secondary, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CalculatorScreenComposables.CalculatorScreen(this.modifier, (CalculatorViewModel) this.content, (DecimalFormatSymbols) this.primary, (CurrencyFormatter) this.secondary, composer, updateChangedFlags, 0);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The formatter comes before the callback in this call, so secondary is passed
                    // ahead of primary here and in the default branch.
                    CheckoutScreenKt.CheckoutScreenContent((CheckoutViewState) this.content, this.modifier, (CurrencyFormatter) this.secondary, (Function1) this.primary, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    NorvaNixScreenKt.NorvaNixScreenTablet(this.modifier, (NorvaNixViewState) this.content, (CurrencyFormatter) this.secondary, (Function1) this.primary, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
