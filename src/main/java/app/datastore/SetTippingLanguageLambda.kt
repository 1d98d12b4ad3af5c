package app.datastore

import android.support.v4.media.a_2
import app.model.Language
import eu.sydania.lite.common.data.domain.AppSettings

// Function to set tipping language in AppSettings
internal fun setTippingLanguageLambda(settings: AppSettings, language: Language): AppSettings =
    settings
        .toBuilder()
        .setTippingLanguageCode(a_2.o(language))
        .build()
