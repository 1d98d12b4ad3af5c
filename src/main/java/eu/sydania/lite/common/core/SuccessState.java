/*
 * A ProcessResult in which every instance equals every other, with the hash of false and the fixed
 * text Success(isProcessRestored=false).
 */
package eu.sydania.lite.common.core;

public final class SuccessState extends ProcessResult {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return java.lang.Boolean.hashCode(false);
    }

    public final String toString() {
        return "Success(isProcessRestored=false)";
    }
}
