/*
 * A LabeledState whose equality ignores label and kind: every NoneState equals every other, all
 * share one fixed hash, and each prints as None.
 */
package eu.sydania.lite.common.core;

public final class NoneState extends LabeledState {
    public static final NoneState CANCELED = new NoneState("Canceled", 0);

    public NoneState(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoneState);
    }

    public final int hashCode() {
        return 1337053031;
    }

    public final String toString() {
        return "None";
    }
}
