/*
 * Supplies the AuthTokens default instance, with every field at its protobuf default.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AuthTokens

internal suspend fun defaultAuthTokensLambda(): AuthTokens = AuthTokens.getDefaultInstance()
