/*
 * A LabeledState whose instances all compare equal whatever their label or kind, with a constant
 * hash code and "Pin" as the printed form.
 */
package eu.sydania.lite.common.core;

public final class PinState extends LabeledState {
    public static final PinState PIN_CANCELED = new PinState("Pin canceled", 0);

    public PinState(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PinState);
    }

    public final int hashCode() {
        return -1757982842;
    }

    public final String toString() {
        return "Pin";
    }
}
