/*
 * Abstract base that holds a label and a kind code; toString returns the label only when kind is
 * 1, and otherwise the default Object form.
 */
package eu.sydania.lite.common.core;

public abstract class LabeledState {


    public final int kind;
    public final String label;
    public LabeledState(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    public String toString() {
        switch (this.kind) {
            case 1:
                return this.label;
            default:
                return super.toString();
        }
    }
}
