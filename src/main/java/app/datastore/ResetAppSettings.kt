package app.datastore

// Back to defaults, keeping the log extraction request id and the BIN fetch state.
fun eu.sydania.lite.common.data.domain.AppSettings.reset() =
    eu.sydania.lite.common.data.domain.AppSettings.getDefaultInstance().toBuilder()
        .setShowCatalog(false)
        .setIsTimeZoneCheckWarningShownOnce(false)
        .setLastLogExtractionRequestId(lastLogExtractionRequestId)
        .setBinFetchVersion(binFetchVersion)
        .setBinFetchAttempts(binFetchAttempts)
        .setPowerSaverEnabled(false)
        .build()
