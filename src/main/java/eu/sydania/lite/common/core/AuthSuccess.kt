/*
 * Success state that carries a token response and prints as a short Success label.
 */
package eu.sydania.lite.common.core

import eu.sydania.lite.common.remote.AuthenticationTokenResponse

data class AuthSuccess(val response: AuthenticationTokenResponse) : CoreBaseState() {
    override fun toString(): String = "Success(response=$response)"
}
