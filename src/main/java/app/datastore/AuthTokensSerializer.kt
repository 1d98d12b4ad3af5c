/*
 * Reads and writes the AuthTokens protobuf message for a DataStore, and starts an empty store from
 * the message's default instance.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import eu.sydania.lite.common.data.domain.AuthTokens
import java.io.InputStream
import java.io.OutputStream

object AuthTokensSerializer : Serializer<AuthTokens> {
    override val defaultValue: AuthTokens = AuthTokens.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AuthTokens {
        try {
            return AuthTokens.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // The parse failure is rethrown as CorruptionException so DataStore handles the
            // unreadable file as corrupted data rather than as a plain read error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: AuthTokens, output: OutputStream) = t.writeTo(output)
}
