/*
 * Holds the business-information part of a create-business request as a kotlinx-serializable
 * value, nesting transaction, address, person, payout and onboarding-flag objects, each of which
 * needs its own serializer for encoding to work.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only businessDescription is renamed: it maps to the key "description", while every other
 * property uses its own name as its key.
 */
@Serializable
internal data class CreateBusinessRequestBusinessInfo(
    val businessName: String,
    val businessTradeName: String,
    val businessType: String?,
    val industry: String,
    val transactionInformation: CreateBusinessRequestTransactionsInfo,
    val merchantCategoryCode: Int,
    val address: CreateBusinessRequestAddress,
    val businessRegistrationNumber: String,
    val bankAccountHolderName: String,
    val bankAccountIban: String,
    val bankAccountIbanCheckFailed: Boolean,
    val contractId: String,
    val vat: Int,
    val referrerCode: String?,
    val persons: List<FullBusinessDataPersonDto>,
    val sbiCodes: List<String>,
    val payoutOptions: CreateBusinessRequestPayoutOptions,
    val onboardingFlags: List<CreateBusinessRequestOnboardingFlag>,
    @SerialName("description")
    val businessDescription: String?
)
