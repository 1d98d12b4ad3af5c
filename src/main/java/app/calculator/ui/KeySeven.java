/*
 * Keypad key whose value is "7", used through the shared instance.
 */
package app.calculator.ui;

public final class KeySeven extends Key2 {
    public static final KeySeven instance = new KeySeven("7");

    /**
     * Equality checks only the class, so every KeySeven matches and hashCode is a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeySeven)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1472850481;
    }

    @Override
    public final String toString() {
        return "Seven";
    }

    public KeySeven(String str) {
        super(str);
    }
}
