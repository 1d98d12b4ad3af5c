/*
 * Builds a fresh AuthTokens from the four given values on an empty builder, so the receiver's
 * fields are not copied and any other fields keep their protobuf defaults.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AuthTokens

// Function to build new AuthTokens with updated fields
internal fun AuthTokens.buildAuthTokensLambda(
    idToken: String,
    refreshToken: String,
    isLoggedIn: Boolean,
    shouldCheckConfiguration: Boolean
): AuthTokens {
    return AuthTokens.newBuilder()
        .setIdToken(idToken)
        .setRefreshToken(refreshToken)
        .setLoggedIn(isLoggedIn)
        .setShouldCheckDeviceConfiguration(shouldCheckConfiguration)
        .build()
}
