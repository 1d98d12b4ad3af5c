/*
 * Picks which concrete ActionMessage type a JSON object decodes into, judged only by the string in
 * its "action" field. The chosen type's own serializer then reads the whole object.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import payment2.ActionMessage

object ActionPolymorphicSerializer : JsonContentPolymorphicSerializer<ActionMessage>(ActionMessage::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ActionMessage> {
        // A missing "action" key gives null. So do other unlisted values, and both fall to the
        // exception branch. For example, {"action":"pong"} becomes a PongMessage.
        return when (element.jsonObject["action"]?.jsonPrimitive?.content) {
            "initiatePayment" -> {
                InitTransaction.serializer()
            }
            "onlinePaymentUpdate" -> {
                OnlineSessionUpdatedMessage.serializer()
            }
            "abortPayment" -> {
                AbortTransaction.serializer()
            }
            "pong" ->{
                PongMessage.serializer()
            }
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
