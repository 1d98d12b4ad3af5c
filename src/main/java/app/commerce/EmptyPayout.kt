/*
 * Singleton payout status that carries no data and is parcelable through Parcelize.
 */
package app.commerce

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyPayout : PayoutStatus()
