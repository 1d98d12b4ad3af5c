/*
 * Zero-argument action that turns a button press into CalculatorViewModel actions, reading the
 * current description from a Compose State. Kind 0 resets first, then submits the description with
 * ClickCta and clears it. Any other kind sends OnlinePaymentSelected with the description instead.
 * In both paths, a blank description is sent as an empty string.
 */
package app.calculator.ui;

import androidx.compose.runtime.State;
import app.calculator.CalculatorViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateClickAction implements Function0 {

    public final int kind;

    public StateClickAction(CalculatorViewModel calculatorViewModel, State state, int i) {
        this.kind = i;
        this.viewModel = calculatorViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ResetAction calculatorAction = ResetAction.INSTANCE;
                CalculatorViewModel calculatorViewModel = this.viewModel;
                calculatorViewModel.onAction(calculatorAction);
                // Read after ResetAction has been dispatched, so it is whatever the State holds at
                // that moment.
                String str = ((CalculatorViewState) state.getValue()).getDescription();
                if (kotlin.text.StringsKt.isBlank(str)) {
                    str = "";
                }
                ClickCta calculatorAction2 = new ClickCta(str);
                calculatorViewModel.onAction(calculatorAction2);
                // Dispatched last, so the description is cleared only after ClickCta has carried
                // it.
                UpdateDescription calculatorAction3 = new UpdateDescription("");
                calculatorViewModel.onAction(calculatorAction3);
                return Unit.INSTANCE;
            default:
                // Example: a description of two spaces is blank and becomes "", while "Taxi" is
                // passed on as it is.
                String str2 = ((CalculatorViewState) this.state.getValue()).getDescription();
                if (kotlin.text.StringsKt.isBlank(str2)) {
                    str2 = "";
                }
                OnlinePaymentSelected calculatorAction4 = new OnlinePaymentSelected(str2);
                this.viewModel.onAction(calculatorAction4);
                return Unit.INSTANCE;
        }
    }

    public final CalculatorViewModel viewModel;
    public final State state;
}
