package app.datastore

import app.model.Language
import eu.sydania.lite.common.data.domain.AppSettings

// Function to set tipping language in AppSettings
internal fun setTippingLanguageLambda(settings: AppSettings, language: Language): AppSettings =
    settings
        .toBuilder()
        .setTippingLanguageCode(language.getLanguageCode())
        .build()
