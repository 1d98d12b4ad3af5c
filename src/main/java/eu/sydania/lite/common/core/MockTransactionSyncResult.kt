/*
 * Pairs a nullable partner reference ID with a nullable response code.
 */
package eu.sydania.lite.common.core

data class MockTransactionSyncResult(val partnerReferenceId: String?, val responseCode: String?)
