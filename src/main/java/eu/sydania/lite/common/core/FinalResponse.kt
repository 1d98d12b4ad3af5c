package eu.sydania.lite.common.core

/** What is known about a transaction while it is online: its reference and its online status. */
data class FinalResponse(val referenceId: String, val goOnlineStatus: String)
