/*
 * Declares one process-wide DataStore for AuthTokens, kept in auth_tokens.pb and encoded by
 * AuthTokensSerializer.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import eu.sydania.lite.common.data.domain.AuthTokens

val Context.authTokensDataStore: DataStore<AuthTokens> by dataStore(
    fileName = "auth_tokens.pb",
    serializer = AuthTokensSerializer
)
