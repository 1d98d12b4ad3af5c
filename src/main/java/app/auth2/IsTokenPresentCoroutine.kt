/*
 * Reports tokens as present whenever they differ from the AuthTokens default instance.
 */
package app.auth2

import eu.sydania.lite.common.data.domain.AuthTokens

class IsTokenPresentCoroutine {
    suspend fun isPresent(tokens: AuthTokens): Boolean {
        return tokens != AuthTokens.getDefaultInstance()
    }
}
