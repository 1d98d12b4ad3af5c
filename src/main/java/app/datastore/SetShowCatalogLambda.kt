package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings

// Function to set showCatalog in AppSettings
internal fun setShowCatalogLambda(settings: AppSettings, showCatalog: Boolean): AppSettings =
    settings
        .toBuilder()
        .setShowCatalog(showCatalog)
        .build()
