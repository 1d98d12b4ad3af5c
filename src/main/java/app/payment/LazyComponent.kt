package app.payment

import android.content.Context
import android.support.v4.media.a_2
import app.datastore.AppSettingsRepository
import app.remoteconfig.RemoteConfigManager
import app.util2.withLocale
import java.util.Locale

/**
 * The receipt layout holder's lazily made contexts (the holder's source is the app context, its
 * delegate the settings): kind 0 in the app's language, any other kind in English, the second
 * language of a printed receipt.
 */
class LazyComponent(private val holder: RemoteConfigManager, private val kind: Int) : () -> Context {
    override fun invoke(): Context {
        val context = holder.source as Context
        if (kind != 0) return context.withLocale(Locale.ENGLISH)
        val language = a_2.o((holder.delegate as AppSettingsRepository).currentSettings().language)
        return context.withLocale(Locale(language))
    }
}
