package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/** The account kind an IBAN check reports (its serial names as the backend sends them). */
@Serializable
enum class CheckIbanAccountTypeResult { NP, ORG, UNKNOWN }
