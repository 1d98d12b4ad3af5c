/*
 * Value object for the disabled case of a FilterUtils state: one shared instance that equals any
 * other DisabledState, with a fixed hash code and the text "Disabled".
 */
package app.transactionresult;

import app.support2.FilterUtils;

public final class DisabledState extends FilterUtils {

    public static final DisabledState instance = new DisabledState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisabledState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 36201174;
    }

    @Override
    public final String toString() {
        return "Disabled";
    }
}
