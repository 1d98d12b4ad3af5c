/*
 * Converts UserDetails protobuf records to and from bytes for DataStore, which falls back to the
 * default instance before any write.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import eu.sydania.lite.common.data.domain.UserDetails
import java.io.InputStream
import java.io.OutputStream

object UserDetailsSerializer : Serializer<UserDetails> {
    override val defaultValue: UserDetails = UserDetails.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserDetails =
        try {
            UserDetails.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Turning the parse error into CorruptionException marks the stored file as damaged
            // for DataStore's handling.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: UserDetails,
        output: OutputStream
    ) = t.writeTo(output)
}
