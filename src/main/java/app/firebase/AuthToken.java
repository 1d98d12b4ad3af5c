/*
 * Holder for a single mutable token string, with equality by value.
 */
package app.firebase;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import toolkit.ToStringHelper;

public final class AuthToken {

    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        String str = authToken.token;
        // Null-safe, so two tokens that are both null compare equal.
        return Objects.equal(this.token, str);
    }

    @Override
    public final int hashCode() {
        // Example: a null token hashes to 31. Changing token changes the hash, so an instance held
        // in a hash set should keep its value.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this, 20);
        helper.add(this.token, "token");
        return helper.toString();
    }
}
