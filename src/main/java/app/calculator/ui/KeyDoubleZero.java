/*
 * Keypad key whose value is the two-character string "00", used through the shared instance.
 */
package app.calculator.ui;

public final class KeyDoubleZero extends Key2 {
    public static final KeyDoubleZero instance = new KeyDoubleZero("00");

    /**
     * Any two KeyDoubleZero objects are equal, so hashCode has to be the same constant for all of
     * them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyDoubleZero)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 898673269;
    }

    @Override
    public final String toString() {
        return "DoubleZero";
    }

    public KeyDoubleZero(String str) {
        super(str);
    }
}
