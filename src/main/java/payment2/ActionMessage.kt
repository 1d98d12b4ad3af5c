package payment2

import eu.sydania.lite.home.screens.wta_payment.remote.model.ActionPolymorphicSerializer
import kotlinx.serialization.Serializable

/** A message the WTA socket sends to the app; its "action" field picks the concrete type. */
@Serializable(with = ActionPolymorphicSerializer::class)
interface ActionMessage
