/*
 * Keypad key whose value is ".", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyDot extends Key2 {
    public static final KeyDot instance = new KeyDot(".");

    /**
     * Equality depends only on the class and never on value, so hashCode is a fixed constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyDot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 372467821;
    }

    @Override
    public final String toString() {
        return "Dot";
    }

    public KeyDot(String str) {
        super(str);
    }
}
