/*
 * Returns a copy of the settings whose language code is computed from the given Language.
 */
package app.datastore

import android.support.v4.media.a_2
import app.model.Language

fun eu.sydania.lite.common.data.domain.AppSettings.setLanguageCode(languageSource: Language) =
    toBuilder()
        .setLanguageCode(a_2.o(languageSource))
        .build()
