package eu.sydania.lite.common.core

import app.auth.RemoteAuthService
import app.datastore.AuthTokensRepository
import datastore.SessionStore
import eu.sydania.lite.authentication.common.remote.AuthenticationTokenResponseTokens
import eu.sydania.lite.common.remote.UserDataDto
import login.LoginRequest

class LoginUseCase(
    private val authTokensStore: AuthTokensRepository,
    private val businessDataStore: SessionStore,
    private val authRemote: RemoteAuthService,
) {

    /**
     * Returns a CoreResult variant, or AuthSuccess wrapping the raw response.
     */
    suspend fun authenticate(request: LoginRequest): Any {
        val response = when (request) {
            is CylaZoRequest -> authRemote.verifyCylaZoCode(request.code)
            is OtpLoginRequest -> authRemote.submitSignInOtp(
                tempToken = request.session,
                otp = request.otpCode,
                email = request.email

            )
            is SetPasswordLoginRequest -> authRemote.resetPassword(request.password,request.accessToken)
        }
        return when {
            // A session in the response takes precedence even when user and tokens are also
            // present.
            response.session != null -> CoreResult.IncorrectOtp(response.session)
            response.user != null && response.tokens != null -> {
                // Null from processUserData means success and becomes AuthSuccess; any other
                // result is returned as is.
                processUserData(response.user) {
                    saveAuthTokens(response.tokens)
                } ?: CoreResult.AuthSuccess(response)
            }

            else -> CoreResult.CoreEmpty

        }
    }


    private suspend fun processUserData(
        userData: UserDataDto, additionalAction: suspend () -> Unit
    ): CoreResult? {
        // Case : user without business
        if (userData.businesses.isEmpty()) {
            return CoreResult.NoBusiness
        }
        // Only the first business's role is checked.
        if (userData.businesses.first().role.isRandom) {
            return CoreResult.RandomRole
        } else {
            // saveAuthTokens clears user data, so it must run before saveUserData or the fresh
            // data would be wiped.
            additionalAction()
            businessDataStore.saveUserData(userData)
        }
        return null
    }


    private suspend fun saveAuthTokens(tokens: AuthenticationTokenResponseTokens) {
        businessDataStore.clearUserData()
    }

    companion object

}
