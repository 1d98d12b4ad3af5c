package app.datastore

import app.model.UserRole
import eu.sydania.lite.common.data.domain.Role

/** The stored role as the app's UserRole; null for a role this app version does not know. */
fun Role.fromBackendString(): UserRole? = when (this) {
    Role.User -> UserRole.User
    Role.Admin -> UserRole.Admin
    Role.Owner -> UserRole.Owner
    Role.CUSTOMER_SERVICE -> UserRole.CustomerService
    Role.FINANCE -> UserRole.Finance
    Role.OPERATION -> UserRole.Operation
    Role.UNRECOGNIZED -> null
}

/** Admins and owners see the whole business's figures. */
val UserRole.isAdmin: Boolean get() = this == UserRole.Admin || this == UserRole.Owner
