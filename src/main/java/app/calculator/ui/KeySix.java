/*
 * Keypad key whose value is "6", used through the shared instance.
 */
package app.calculator.ui;

public final class KeySix extends Key2 {
    public static final KeySix instance = new KeySix("6");

    /**
     * Equality checks only the class, so every KeySix matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeySix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 372482054;
    }

    @Override
    public final String toString() {
        return "Six";
    }

    public KeySix(String str) {
        super(str);
    }
}
