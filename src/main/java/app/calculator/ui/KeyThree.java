/*
 * Keypad key whose value is "3", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyThree extends Key2 {
    public static final KeyThree instance = new KeyThree("3");

    /**
     * Equality checks only the class, so every KeyThree matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyThree)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1473859522;
    }

    @Override
    public final String toString() {
        return "Three";
    }

    public KeyThree(String str) {
        super(str);
    }
}
