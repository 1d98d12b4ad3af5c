/*
 * Converts AppSettings protobuf records to and from bytes for DataStore, which uses the default
 * instance when no file exists yet.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import eu.sydania.lite.common.data.domain.AppSettings
import java.io.InputStream
import java.io.OutputStream

object AppSettingsSerializer : Serializer<AppSettings> {
    override val defaultValue: AppSettings = AppSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AppSettings =
        try {
            AppSettings.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rewrapping as CorruptionException lets DataStore recognise a damaged file instead of
            // seeing a generic parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: AppSettings,
        output: OutputStream
    ) = t.writeTo(output)
}
