package eu.sydania.lite.common.core

import eu.sydania.lite.authentication.common.remote.AuthenticationTokenResponseTokens

/**
 * Saves authentication tokens to the settings store.
 *
 * This class is responsible for updating the authentication tokens in the settings store
 * using the provided access token, refresh token, and additional metadata. It interacts
 * with the `authTokensStore` of the associated [LoginUseCase].
 *
 * @param tokens The authentication tokens to be saved, including the access token and refresh token.
 * @param shouldCheckDeviceConfiguration Whether the device is checked before the app is used.
 */
class SaveAuthTokensCoroutine(
    private val repository: LoginUseCase,
    private val tokens: AuthenticationTokenResponseTokens,
    private val shouldCheckDeviceConfiguration: Boolean
) {
    suspend fun execute() {
        // Each save from this path records a completed login.
        repository.authTokensStore.saveAuthTokens(
            idToken = tokens.accessToken,
            refreshToken = tokens.refreshToken,
            isLoggedIn = true,
            shouldCheckDeviceConfiguration = shouldCheckDeviceConfiguration
        )
    }
}
