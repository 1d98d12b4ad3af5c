package app.flow.actions


import app.onlinepayment.OnlineQrKey
import app.payment.model.OnlinePaymentRequest
import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container, drops the matching entries from the current
 * history and appends an [OnlineQrKey] for the given request.
 */
suspend fun RemoteConfigManager.SendBannerAction(message: OnlinePaymentRequest) {
    stateFlow.filterNotNull()
        .first()
        .store
        .apply {
            // Starting from the current history keeps the other entries; removing before adding
            // means the filter never touches the new key.
            val builder = RetainSet.builderFrom(getHistory<Any>())
            builder.removeAll { it is OnlineQrKey }
            builder.add(OnlineQrKey(message))
            // The history is written once, after both changes are applied.
            setHistory(builder.build<Any>(), 0)
        }
}
