package app.common

import android.graphics.Bitmap
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/** Helpers of CompositeHandler's bitmap cache and frame decoder roles. */
object SharedUtils {
    /** The bytes the bitmap holds in memory. */
    fun bitmapSize(bitmap: Bitmap): Int = bitmap.allocationByteCount

    /** The serializer of the declared type, else a contextual one, else the class's own. */
    @OptIn(InternalSerializationApi::class)
    fun serializerFor(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> =
        typeInfo.kotlinType?.let { module.serializer(it) } ?: module.getContextual(typeInfo.type) ?: typeInfo.type.serializer()
}
