package shiftinfo

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import eu.sydania.lite.SydaniaApplication
import app.event.ShiftInfo
import app.obravel.ObraVelViewModel

/**
 * caseIndex 0 builds ShiftInfoViewModel. Any other value builds ObraVelViewModel from the
 * same dependencies, passed positionally.
 */
class ShiftInfoViewModelInitializer(
    private val shiftInfo: ShiftInfo,
    private val caseIndex: Int
) : kotlin.Function1<CreationExtras, Any> {


    override fun invoke(extras: CreationExtras): Any {

        // The extras must hold the application under APPLICATION_KEY, and it must be a
        // SydaniaApplication, otherwise the cast throws.
        val service = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator



        return when (caseIndex) {
            0 -> ShiftInfoViewModel(
                errorHandler = service.notificationSyncService,
                sydaniaNavigator = service.appState,
                userDetailsStore = service.userDetailsStore,
                shiftInfo = shiftInfo,
                printerHelper = service.receiptDispatcher,
                homeAnalytics = service.eventEmitter,
                shiftsRepository = service.orderFacade
            )

            else -> ObraVelViewModel(
                service.notificationSyncService,
                service.appState,
                service.userDetailsStore,
                shiftInfo,
                service.receiptDispatcher,
                service.eventEmitter,
                service.orderFacade
            )
        }

    }

}
