package eu.sydania.lite.common.domain

import kotlinx.serialization.Serializable

/** A transaction tag of the business: a selection from options or free text. */
@Serializable(with = TransactionTagPolymorphicSerializer::class)
sealed class ComposableContent
