/*
 * Keypad key whose value is "2", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyTwo extends Key2 {
    public static final KeyTwo instance = new KeyTwo("2");

    /**
     * Equality checks only the class, so every KeyTwo matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyTwo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 372483440;
    }

    @Override
    public final String toString() {
        return "Two";
    }

    public KeyTwo(String str) {
        super(str);
    }
}
