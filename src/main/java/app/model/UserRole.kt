package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user's role in a business, as the backend sends it. */
@Serializable
enum class UserRole {
    @SerialName("CUSTOMER_SERVICE") CustomerService,
    @SerialName("FINANCE") Finance,
    @SerialName("OPERATION") Operation,
    User,
    Admin,
    Owner;

    /** The back-office roles, which may not sign in on the terminal app. */
    val isRandom: Boolean get() = ordinal < User.ordinal
}
