/*
 * Converts UnresolvedTransaction protobuf records to and from bytes for DataStore, returning the
 * default instance when nothing has been stored.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import eu.sydania.lite.common.data.domain.UnresolvedTransaction
import java.io.InputStream
import java.io.OutputStream

object UnresolvedTransactionSerializer : Serializer<UnresolvedTransaction> {
    override val defaultValue: UnresolvedTransaction = UnresolvedTransaction.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UnresolvedTransaction =
        try {
            UnresolvedTransaction.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Malformed bytes surface as CorruptionException, which DataStore handles as file
            // corruption rather than an ordinary read failure.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: UnresolvedTransaction,
        output: OutputStream
    ) = t.writeTo(output)
}
