/*
 * Ignores the given UserDetails and returns the default instance, resetting every field.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.UserDetails

class DefaultUserDetailsLambda : suspend (UserDetails) -> UserDetails {
    override suspend fun invoke(userDetails: UserDetails): UserDetails =
        UserDetails.getDefaultInstance()
}
