/*
 * Keypad key whose value is "9", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyNine extends Key2 {
    public static final KeyNine instance = new KeyNine("9");

    /**
     * Equality checks only the class, so every KeyNine matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyNine)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1338107378;
    }

    @Override
    public final String toString() {
        return "Nine";
    }

    public KeyNine(String str) {
        super(str);
    }
}
