/*
 * Stateless CalculatorAction used through the shared instance. equals accepts any object of this
 * class, so hashCode returns one constant to stay consistent with it.
 */
package app.calculator.ui;

public final class GoToDeviceModeScreenClicked extends CalculatorAction {
    public static final GoToDeviceModeScreenClicked instance = new GoToDeviceModeScreenClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToDeviceModeScreenClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 171366728;
    }

    @Override
    public final String toString() {
        // The text differs from the class name: it carries an On prefix.
        return "OnGoToDeviceModeScreenClicked";
    }
}
