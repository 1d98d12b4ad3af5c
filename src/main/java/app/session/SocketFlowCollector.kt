/*
 * Adapts values from several upstream flows, using the branch number to decide how each incoming
 * value is cast and where it goes. In most branches target is the downstream FlowCollector and
 * context supplies extra data. The progress branch emits into the target's events instead, the
 * reading branch updates a shared reference and sends through a ProducerScope, and the frame
 * branch treats target as a RealtimeSocketManager and context as a suspend handler. Each emission
 * is handled on its own.
 */
package app.session

import androidx.datastore.preferences.core.Preferences
import app.bootstrap.CatalogItem
import app.logging.ErrorLogger as CatalogRepository
import app.commerce.CatalogItem as Product
import app.commerce.Transaction
import app.commerce.TransactionsRepositoryData
import logging.Logger2 as AppLogger
import app.model.AppLifecycleState
import app.model.DownloadProgress
import app.model.DownloadedManually
import app.model.Error
import app.model.PaymentMode2
import app.model.Reading
import app.model.RemoteRecord
import app.realtime.RealtimeSocketManager
import app.tapcard.TapCardViewModel as ValidationDraft
import app.tapcard.model.DomainRecord
import app.dorvatia.DorvaTiaManager
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.Error as DownloadError
import eu.sydania.lite.common.core.Success as FilePathSuccess
import eu.sydania.lite.common.core.FirebaseAnonymousAuthManager
import eu.sydania.lite.common.core.Progress
import eu.sydania.lite.common.core.ProgressState
import payment2.ActionMessage as SocketIncomingMessage
import io.ktor.util.reflect.typeInfo
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.jvm.internal.Ref

/**
 * Shared collector for several upstream flows; [branch] selects how a value is handled.
 */
class SocketFlowCollector(
    val branch: Int,
    val target: Any,
    val context: Any?
) : FlowCollector<Any?> {

    /**
     * Each branch casts value, target and context to fixed types, so a branch number that doesn't
     * match the upstream flow or the supplied objects fails with a ClassCastException on the first
     * emission.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val prefs = value as Preferences
                // A missing key gives null here, which is still wrapped and emitted.
                val raw = prefs[PreferenceKeys.STORED_VALUE]
                val downstreamRaw = AmountInputEffect(raw)
                @Suppress("UNCHECKED_CAST")
                val downstream = target as FlowCollector<Any?>
                downstream.emit(downstreamRaw)
            }
            1 -> {
                val state = value as ProgressState
                val downloader = target as FirebaseAnonymousAuthManager
                // Any other progress state throws instead of being ignored.
                when (state) {
                    is DownloadError -> {
                        // The error text comes from the context string given at construction, not
                        // from the error state, so every error event from this collector carries
                        // the same message.
                        val msg = context as String
                        downloader.events.emit(Error(errorMessage = msg))
                    }
                    is Progress -> {
                        val pct = state.progress
                        downloader.events.emit(DownloadProgress(loadPercentage = pct))
                    }
                    is FilePathSuccess -> {
                        val path = state.filePath
                        downloader.events.emit(DownloadedManually(filePath = path))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // Milliseconds converted to minutes.
                val deltaMillis = (value as Number).toLong()
                // The Long becomes a Float before dividing, so fractions survive: 90000 gives 1.5
                // and 30000 gives 0.5.
                val frac = deltaMillis.toFloat() / 60000
                @Suppress("UNCHECKED_CAST")
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Reading>
                // The reference is shared with its creator, so each update copies the latest
                // Reading and changes only timeLeftRatio, keeping fields set elsewhere.
                ref.element = ref.element.copy(timeLeftRatio = frac)
                @Suppress("UNCHECKED_CAST")
                val scope = context as ProducerScope<Reading>
                // trySend doesn't suspend; if the channel can't take the value now, this reading
                // is dropped and the result is ignored.
                scope.trySend(ref.element)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val catalog = value as List<CatalogItem>
                // When two items share an id, the later one in the list replaces the earlier in
                // the map.
                val lookup = catalog.associateBy({ it.id }) { item ->
                    val itemId = item.id
                    val scope = context as CatalogRepository
                    val formatter = scope.formatter as CurrencyFormatter
                    val formatted = formatter.format(item.price).toString()
                    val priceInt = item.price
                    val imageUrl = item.imageUrl
                    val categoryName = item.name
                    val vat = item.vat
                    val deposit = item.depositPrice
                    Product(
                        id = itemId,
                        title = categoryName,
                        price = priceInt,
                        priceDisplay = formatted,
                        vat = vat,
                        imageUrl = imageUrl,
                        depositPrice = deposit
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val downstream = target as FlowCollector<Any?>
                downstream.emit(lookup)
            }
            4 -> {
                val repo = value as TransactionsRepositoryData
                val txList = repo.transactions
                // Only the first transaction whose id equals this context string is forwarded; a
                // null list or no match emits nothing.
                val wantedId = context as String?
                var foundMatch: Transaction? = null
                if (txList != null) {
                    for (tx in txList) {
                        val txId = tx.id
                        if (txId == wantedId) {
                            foundMatch = tx
                            break
                        }
                    }
                }
                if (foundMatch != null) {
                    @Suppress("UNCHECKED_CAST")
                    val downstream = target as FlowCollector<Any?>
                    downstream.emit(foundMatch)
                }
            }
            5 -> {
                val remote = value as RemoteRecord
                val request = (context as ValidationDraft).transactionRequest
                @Suppress("UNCHECKED_CAST")
                val downstream = target as FlowCollector<Any?>
                downstream.emit(DomainRecord(request, remote))
            }
            6 -> handleFrame(value as Frame)
            else -> {
                val appState = value as AppLifecycleState
                val mgrVm = context as DorvaTiaManager
                // The mode is read from current settings on each lifecycle change, so a mode
                // switch applies to the next state; states are dropped under any other mode.
                val mode = mgrVm.appSettingsStore.currentSettings().paymentMode
                if (mode == PaymentMode2.DorvaTia) {
                    @Suppress("UNCHECKED_CAST")
                    val downstream = target as FlowCollector<Any?>
                    downstream.emit(appState)
                }
            }
        }
    }

    /**
     * Only text frames are handled; other frames pass without logging. Exceptions from reading,
     * decoding or the handler are caught and logged, so they never reach the upstream flow.
     */
    suspend fun handleFrame(frame: Frame) {
        val manager = target as RealtimeSocketManager
        try {
            if (frame is Frame.Text) {
                val messageText = frame.readText()
                AppLogger.log(null, 3, "Received: $messageText", null)
                // Any malformed payload simply yields no action.
                val action = try {
                    manager.json.parseToJsonElement(messageText)
                        .jsonObject["action"]
                        ?.jsonPrimitive
                        ?.content
                } catch (e: Exception) {
                    null
                }
                // A pong only feeds the ping sender; every other action, including null from an
                // unparsable payload, goes to the codec and handler.
                if (action == "pong") {
                    manager.pingSender.onPongReceived()
                } else {
                    val codec = manager.messageCodec
                    @Suppress("UNCHECKED_CAST")
                    val handler = context as suspend (SocketIncomingMessage) -> Unit
                    // The frame is decoded again by the manager's codec as UTF-8; a result of
                    // another type makes the cast throw, which the outer catch logs.
                    val actionMessage = codec.deserialize(Charsets.UTF_8, typeInfo<SocketIncomingMessage>(), frame) as SocketIncomingMessage
                    handler(actionMessage)
                }
            }
        } catch (e: Exception) {
            AppLogger.log(null, 5, "Error processing frame: $frame error: $e", null)
        }
    }
}
