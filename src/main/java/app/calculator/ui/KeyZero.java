/*
 * Keypad key whose value is "0", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyZero extends Key2 {
    public static final KeyZero instance = new KeyZero("0");

    /**
     * Equality checks only the class, so every KeyZero matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyZero)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1337753596;
    }

    @Override
    public final String toString() {
        return "Zero";
    }

    public KeyZero(String str) {
        super(str);
    }
}
