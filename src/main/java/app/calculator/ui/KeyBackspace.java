/*
 * Keypad key with an empty value, used through the shared instance.
 */
package app.calculator.ui;

public final class KeyBackspace extends Key2 {
    public static final KeyBackspace instance = new KeyBackspace("");

    /**
     * Any two KeyBackspace objects compare equal, so hashCode returns a constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyBackspace)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -720839517;
    }

    @Override
    public final String toString() {
        return "Backspace";
    }

    public KeyBackspace(String str) {
        super(str);
    }
}
