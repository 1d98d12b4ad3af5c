/*
 * Keypad key whose value is "5", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyFive extends Key2 {
    public static final KeyFive instance = new KeyFive("5");

    /**
     * Equality checks only the class, so every KeyFive matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyFive)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1338345458;
    }

    @Override
    public final String toString() {
        return "Five";
    }

    public KeyFive(String str) {
        super(str);
    }
}
