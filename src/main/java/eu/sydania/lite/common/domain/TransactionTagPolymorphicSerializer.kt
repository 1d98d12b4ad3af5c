/*
 * Chooses the concrete serializer for ComposableContent JSON by reading the object's "type" field.
 * "SELECTION" decodes as SelectionTransactionTag and "FREE_TEXT" decodes as
 * FreeTextTransactionTag.
 */
package eu.sydania.lite.common.domain

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
object TransactionTagPolymorphicSerializer : JsonContentPolymorphicSerializer<ComposableContent>(ComposableContent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ComposableContent> {
        // The jsonObject call throws if the element is not a JSON object. A missing "type" key
        // gives null and falls through to the else branch.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "SELECTION" -> SelectionTransactionTag.serializer()
            "FREE_TEXT" -> FreeTextTransactionTag.serializer()
            else -> {
                // Any unknown or absent type value ends decoding here with a plain Exception.
                throw Exception("ERROR: No Serializer found. Serialization failed.")
            }
        }
    }
}
