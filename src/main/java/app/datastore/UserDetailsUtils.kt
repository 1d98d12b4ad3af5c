/*
 * Helpers for the stored user details: a protobuf-backed store, checks and a display name read
 * from a details message, and a mapping from stored roles to shared roles. They also include a
 * toast helper that replaces its own previous toast.
 */
@file:JvmName("UserDetailsUtils")
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import android.content.Context
import app.model.UserRole

/**
 * The delegate keeps a single store instance for this file in each process.
 */
val Context.userDetailsDataStore: DataStore<eu.sydania.lite.common.data.domain.UserDetails> by dataStore(
    fileName = "user_details.pb",
    serializer = UserDetailsSerializer,
)

/**
 * Compares the whole message, so a difference in any one field makes this true.
 */
fun eu.sydania.lite.common.data.domain.UserDetails.isNotDefault() =
    this != eu.sydania.lite.common.data.domain.UserDetails.getDefaultInstance()

/**
 * The trade name wins unless it is null, empty or whitespace. For example, a trade name of "  "
 * falls back to the business name.
 */
fun eu.sydania.lite.common.data.domain.UserDetails.displayName() =
    if (!businessTradeName.isNullOrBlank())
        businessTradeName
    else
        businessName

/**
 * All three settings must agree, so optional tipping alone hides the screen.
 */
fun eu.sydania.lite.common.data.domain.UserDetails.shouldShowTipScreen(): Boolean =
    tipSettings.showTipScreen && tipSettings.enableTipsInPerson && !tipSettings.optionalTipping

fun eu.sydania.lite.common.data.domain.UserDetails.hasSelectionTags() = selectionTagsCount > 0

/**
 * UNRECOGNIZED, which comes from a role value this build does not know, maps to null.
 */
fun eu.sydania.lite.common.data.domain.Role.toSharedRole(): UserRole? = when (this) {
    eu.sydania.lite.common.data.domain.Role.User -> UserRole.User
    eu.sydania.lite.common.data.domain.Role.Admin -> UserRole.Admin
    eu.sydania.lite.common.data.domain.Role.Owner -> UserRole.Owner
    eu.sydania.lite.common.data.domain.Role.CUSTOMER_SERVICE -> UserRole.CustomerService
    eu.sydania.lite.common.data.domain.Role.FINANCE -> UserRole.Finance
    eu.sydania.lite.common.data.domain.Role.OPERATION -> UserRole.Operation
    eu.sydania.lite.common.data.domain.Role.UNRECOGNIZED -> null
}

/**
 * Shared by every caller, so a toast shown from any context cancels the previous one.
 */
private var lastToast: android.widget.Toast? = null

/** Shows [text] as a long toast in place of the one this helper showed before. */
fun android.content.Context.showLastToast(text: String) {
    lastToast?.cancel()
    lastToast = android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_LONG).also { it.show() }
}
