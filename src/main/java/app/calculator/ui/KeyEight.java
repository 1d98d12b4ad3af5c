/*
 * Keypad key whose value is "8", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyEight extends Key2 {
    public static final KeyEight instance = new KeyEight("8");

    /**
     * Equality checks only the class, so every KeyEight matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyEight)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1460026035;
    }

    @Override
    public final String toString() {
        return "Eight";
    }

    public KeyEight(String str) {
        super(str);
    }
}
