/*
 * Copies the settings, replacing only the last log extraction request id.
 */
package app.datastore

fun eu.sydania.lite.common.data.domain.AppSettings.setLastLogExtractionRequestId(requestId: String) =
    toBuilder()
        .setLastLogExtractionRequestId(requestId)
        .build()
