/*
 * Keypad key whose value is "1", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyOne extends Key2 {
    public static final KeyOne instance = new KeyOne("1");

    /**
     * Equality checks only the class, so every KeyOne matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyOne)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 372478346;
    }

    @Override
    public final String toString() {
        return "One";
    }

    public KeyOne(String str) {
        super(str);
    }
}
