/*
 * A RegisterResult whose error message is fixed, so any two instances are equal, share one hash
 * and print the same text.
 */
package eu.sydania.lite.common.core;

public final class RegisterErrorWithMessage extends RegisterResult {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterErrorWithMessage)) {
            return false;
        }
        // The two literals are identical, so any RegisterErrorWithMessage reaching this line
        // compares equal.
        return "Error initiating terminal".equals("Error initiating terminal");
    }

    public final int hashCode() {
        return 380700686;
    }

    public final String toString() {
        return "RegisterErrorWithMessage(errorMessage=Error initiating terminal)";
    }

}
