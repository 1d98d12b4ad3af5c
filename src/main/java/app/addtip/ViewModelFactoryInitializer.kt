package app.addtip

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import eu.sydania.lite.SydaniaApplication

/**
 * kind 0 builds AddTipViewModel from CreationExtras; any other kind binds cents at index 0 of the
 * query statement it is given and returns Unit.
 */
internal class ViewModelFactoryInitializer(
    private val kind: Int,

    private val cents: Long,
) : Function1<Any?, Any?> {

    override operator fun invoke(initializer: Any?): Any? {
        when (kind) {
            0 -> {
                initializer as CreationExtras
                // The cast throws unless the extras hold the application under APPLICATION_KEY and
                // it is a SydaniaApplication.
                val application = initializer[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val serviceLocator = application.serviceLocator
                val eventEmitter1 = serviceLocator.eventEmitter
                val appSettingsStore = serviceLocator.appSettingsStore
                val appState = serviceLocator.appState
                val defaultManager = serviceLocator.tipManager
                return AddTipViewModel(
                    cents,
                    appSettingsStore,
                    eventEmitter1,
                    appState,
                    defaultManager
                )
            }
            else -> {
                initializer as app.cash.sqldelight.db.SqlPreparedStatement
                initializer.bindLong(0, cents)
                return Unit
            }
        }
    }
}
