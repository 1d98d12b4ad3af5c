/*
 * Keypad key whose value is "4", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyFour extends Key2 {
    public static final KeyFour instance = new KeyFour("4");

    /**
     * Equality checks only the class, so every KeyFour matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyFour)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1338339710;
    }

    @Override
    public final String toString() {
        return "Four";
    }

    public KeyFour(String str) {
        super(str);
    }
}
