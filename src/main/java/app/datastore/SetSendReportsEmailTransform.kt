/*
 * Returns a transform that writes the given reports email into a rebuilt copy of the settings.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings

fun SetSendReportsEmailTransform(sendReportsEmail: String): suspend (AppSettings) -> AppSettings {
    return {
        it.toBuilder().setSendReportsEmail(sendReportsEmail).build()
    }
}
