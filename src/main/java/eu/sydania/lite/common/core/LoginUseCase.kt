/*
 * Turns a login request into a login state: it calls the remote endpoint matching the request type
 * and then reads the response. A response with a session yields IncorrectOtp. A response with user
 * and tokens goes through processUserData, which saves tokens and user data only for a user whose
 * first business role is not random. Anything else yields IllegalState.
 */
package eu.sydania.lite.common.core

import app.auth.RemoteAuthService
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import eu.sydania.lite.authentication.common.remote.AuthenticationTokenResponseTokens
import eu.sydania.lite.common.remote.UserDataDto
import model.AccountType

class LoginUseCase(
    val authTokensStore: AuthTokensRepository,
    private val businessDataStore: UserRepository,
    private val authRemote: RemoteAuthService,
) {

    suspend fun authenticate(request: LoginRequest): Any {
        val response = when (request) {
            is CylaZoRequest -> authRemote.verifyCylaZoCode(request.code)
            is OtpLoginRequest -> authRemote.submitSignInOtp(
                session = request.session,
                otpCode = request.otpCode,
                email = request.email

            )
            is LoginCredentials -> authRemote.resetPassword(request.password,request.accessToken)
        }
        return when {
            // The session is checked first, so a response carrying both a session and a user is
            // treated as needing another OTP.
            response.session != null -> IncorrectOtp(response.session)
            response.user != null && response.tokens != null -> {
                // A device's own account (a service account) has the device checked first.
                val checkDevice = response.user.accountType == AccountType.ServiceAccount
                // Null from processUserData means success and becomes AuthSuccess, or
                // PermissionRequired for the device check; any other result is returned as is.
                processUserData(response.user) {
                    saveAuthTokens(response.tokens, checkDevice)
                } ?: if (checkDevice) PermissionRequired else AuthSuccess(response)
            }

            else -> IllegalState

        }
    }


    /**
     * Returns a blocking state, or null after running the action and saving the user data. Only
     * the first business's role is checked.
     */
    suspend fun processUserData(
        userData: UserDataDto, additionalAction: suspend () -> Unit
    ): CoreBaseState? {
        // Case : user without business
        if (userData.businesses.isEmpty()) {
            return UnfinishedRegistration
        }
        if (userData.businesses.first().role.isRandom) {
            return BlockedUser
        } else {
            // The action runs before saveUserData. saveAuthTokens clears the user data, so saving
            // first would erase the data just stored.
            additionalAction()
            businessDataStore.saveUserData(userData)
        }
        return null
    }


    private suspend fun saveAuthTokens(tokens: AuthenticationTokenResponseTokens, checkDevice: Boolean) {
        // Tokens are saved before the stored user data is cleared.
        SaveAuthTokensCoroutine(this, tokens, checkDevice).execute()
        businessDataStore.clearUserData()
    }

    companion object

}
