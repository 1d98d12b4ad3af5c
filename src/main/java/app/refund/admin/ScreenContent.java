/*
 * Provides three unrelated composable bodies through one Function2, with classId fixed by the
 * constructor used. Value 0 renders admin code content, 1 renders a date picking dialog, and any
 * other value renders the calculator in a tablet or a mobile layout. The seven Object fields are
 * shared slots whose types depend on that constructor, so each cast in invoke only holds for the
 * matching classId. Each branch skips when the composer allows it and emits trace events only
 * while tracing is active.
 */
package app.refund.admin;

import app.calculator.CalculatorViewModel;
import app.calculator.ui.CalculatorScreenComposables;
import app.calculator.ui.CalculatorViewState;
import device.DeviceFormKt;
import app.dispatch.DispatchingFunctionReference;
import app.enteremail.EnterEmailFieldCallbacks;
import app.home.SimpleDialogViewState;
import app.ui.compose.CalendarComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import eu.sydania.lite.common.core.CurrencyFormatter;

import java.text.DecimalFormatSymbols;

import kotlinx.datetime.LocalDate;

public final class ScreenContent implements Function2 {
    /**
     * invoke treats any value other than 0 and 1 as the calculator variant.
     */
    public final int classId;
    /**
     * Slot types change per constructor; payload, for example, is the admin code String for
     * classId 0, the first LocalDate for 1 and the Context for 2.
     */
    public final Object dialogState;
    public final Object onAction;
    public final Object payload;
    public final Object state;
    public final Object stateHolder;
    public final Object symbols;
    public final Object modifier;

    /**
     * Calculator variant (classId 2): state holds the currency formatter, onAction the view model,
     * stateHolder the view state, and dialogState the MutableState read by the remembered
     * callback.
     */
    public ScreenContent(Context context, Modifier modifier, DecimalFormatSymbols decimalFormatSymbols, CurrencyFormatter currencyFormatter, CalculatorViewModel calculatorViewModel, State state, MutableState mutableState) {
        this.classId = 2;
        this.payload = context;
        this.modifier = modifier;
        this.symbols = decimalFormatSymbols;
        this.state = currencyFormatter;
        this.onAction = calculatorViewModel;
        this.stateHolder = state;
        this.dialogState = mutableState;
    }

    /**
     * Admin code variant (classId 0): stateHolder must hold a State whose value is a
     * SimpleDialogViewState, because invoke reads the account type from it.
     */
    public ScreenContent(String str, Modifier modifier, Function1 handler, Function1 otherHandler, Function0 actionCallback, Function1 actionHandler, State state) {
        this.classId = 0;
        this.payload = str;
        this.modifier = modifier;
        this.symbols = handler;
        this.state = otherHandler;
        this.dialogState = actionCallback;
        this.onAction = actionHandler;
        this.stateHolder = state;
    }

    /**
     * Date dialog variant (classId 1): modifier holds the second date and symbols holds the
     * Function1 handler, whatever the field names say.
     */
    public ScreenContent(LocalDate firstDate, LocalDate secondDate, Integer firstValue, Integer secondValue, Integer thirdValue, Function0 actionCallback, Function1 handler) {
        this.classId = 1;
        this.payload = firstDate;
        this.modifier = secondDate;
        this.state = firstValue;
        this.onAction = secondValue;
        this.stateHolder = thirdValue;
        this.dialogState = actionCallback;
        this.symbols = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Both fields are read once up front and cast in each branch to that branch's type.
        Object obj3 = this.onAction;
        Object obj4 = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-370997411, intValue, -1, "eu.sydania.lite.common.screens.refund_code_dialog.AdminCodeScreen.<anonymous> (AdminCodeScreen.kt:83)");
                    }
                    // The account type is read from the State during composition, so a new state
                    // value recomposes this body with the new type. The four callback parameters
                    // are filled from symbols, state, dialogState and onAction, in that order.
                    AdminCodeScreenKt.AdminCodeScreenContent((String) this.payload, ((SimpleDialogViewState) ((State) this.stateHolder).getValue()).getAccountType(), (Modifier) this.modifier, (Function1) this.symbols, (Function1) obj4, (Function0) this.dialogState, (Function1) obj3, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1470047024, intValue2, -1, "eu.sydania.lite.common.ui.showChooseDateDialog.<anonymous>.<anonymous> (Dialogs.kt:319)");
                    }
                    // The three Integer slots go through as they are, null included, in the order
                    // state, onAction, stateHolder.
                    CalendarComposables.ChooseDateDialog((LocalDate) this.payload, (LocalDate) this.modifier, (Integer) obj4, (Integer) obj3, (Integer) this.stateHolder, (Function0) this.dialogState, (Function1) this.symbols, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2142849763, intValue3, -1, "eu.sydania.lite.home.screens.calculator.domain.CalculatorScreen.<anonymous> (CalculatorScreen.kt:123)");
                    }
                    // Orientation and device form are read from the Context on every composition
                    // of this branch.
                    Context context = (Context) this.payload;
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and gives 1; portrait
                    // or undefined orientation gives 0.
                    int landscape = context.getResources().getConfiguration().orientation == 2 ? 1 : 0;
                    boolean isTablet = DeviceFormKt.isTablet(context);
                    Modifier modifier = (Modifier) this.modifier;
                    DecimalFormatSymbols decimalFormatSymbols = (DecimalFormatSymbols) this.symbols;
                    CurrencyFormatter currencyFormatter = (CurrencyFormatter) obj4;
                    CalculatorViewModel calculatorViewModel = (CalculatorViewModel) obj3;
                    State viewState = (State) this.stateHolder;
                    MutableState dialogState = (MutableState) this.dialogState;
                    // Only a tablet in landscape gets the tablet layout; a tablet in portrait or a
                    // phone in landscape both fall through to the mobile layout.
                    if (isTablet && landscape != 0) {
                        // Each layout has its own replace-group key, so switching layout does not
                        // reuse the other layout's remembered slots.
                        composer3.startReplaceGroup(-1538204907);
                        CalculatorViewState calculatorViewState = (CalculatorViewState) viewState.getValue();
                        Object rememberedValue = composer3.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // The state callback is created only while its slot is empty, so it keeps
                        // the dialogState seen on its first composition within this group.
                        if (rememberedValue == companion.getEmpty()) {
                            rememberedValue = new EnterEmailFieldCallbacks(dialogState, 4);
                            composer3.updateRememberedValue(rememberedValue);
                        }
                        Function1 stateCallback = (Function1) rememberedValue;
                        // The handleAction reference is rebuilt whenever a different view model
                        // instance arrives, so actions go to the current one.
                        boolean changedInstance = composer3.changedInstance(calculatorViewModel);
                        Object rememberedAction = composer3.rememberedValue();
                        if (changedInstance || rememberedAction == companion.getEmpty()) {
                            DispatchingFunctionReference reference = new DispatchingFunctionReference(1, calculatorViewModel, CalculatorViewModel.class, "handleAction", "handleAction(Leu/sydania/lite/home/screens/calculator/domain/CalculatorAction;)V", 0, 19);
                            composer3.updateRememberedValue(reference);
                            rememberedAction = reference;
                        }
                        // Reading the view state value above makes this body depend on viewState,
                        // so a new calculator state recomposes it.
                        CalculatorScreenComposables.CalculatorScreenTabletContent(modifier, calculatorViewState, decimalFormatSymbols, currencyFormatter, stateCallback, (Function1) rememberedAction, composer3, 24576, 0);
                        composer3.endReplaceGroup();
                    } else {
                        // Mobile layout for phones and for tablets in portrait; its remembered
                        // slots mirror the tablet branch but live under their own group key.
                        composer3.startReplaceGroup(-1537802155);
                        CalculatorViewState calculatorViewState = (CalculatorViewState) viewState.getValue();
                        Object rememberedValue = composer3.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (rememberedValue == companion.getEmpty()) {
                            rememberedValue = new EnterEmailFieldCallbacks(dialogState, 5);
                            composer3.updateRememberedValue(rememberedValue);
                        }
                        Function1 stateCallback = (Function1) rememberedValue;
                        // Same rule as the tablet branch: a new view model instance replaces the
                        // remembered handleAction reference.
                        boolean changedInstance = composer3.changedInstance(calculatorViewModel);
                        Object rememberedAction = composer3.rememberedValue();
                        if (changedInstance || rememberedAction == companion.getEmpty()) {
                            DispatchingFunctionReference reference = new DispatchingFunctionReference(1, calculatorViewModel, CalculatorViewModel.class, "handleAction", "handleAction(Leu/sydania/lite/home/screens/calculator/domain/CalculatorAction;)V", 0, 20);
                            composer3.updateRememberedValue(reference);
                            rememberedAction = reference;
                        }
                        CalculatorScreenComposables.CalculatorScreenMobileContent(modifier, calculatorViewState, decimalFormatSymbols, currencyFormatter, stateCallback, (Function1) rememberedAction, composer3, 24576, 0);
                        composer3.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
