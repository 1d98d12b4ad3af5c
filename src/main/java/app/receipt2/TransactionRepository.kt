package app.receipt2

import analytics.AnalyticsTracker
import app.auth.VerticalSpacer
import app.bootstrap.CursorRowMapper2
import app.bootstrap.ScreenHost
import app.commerce.BaseParcelable
import app.commerce.CartItem2
import app.commerce.EmptyPayout
import app.commerce.EstimatedPayout
import app.commerce.LoadState
import app.commerce.PaidPayout
import app.commerce.Payment
import app.commerce.PaymentProvider
import app.commerce.RefundDetails
import app.commerce.RefundOrVoid
import app.commerce.RefundType
import app.commerce.RegisteredPayout
import app.commerce.Transaction
import app.commerce.TransactionChannel
import app.commerce.TransactionDevice
import app.commerce.TransactionTagHolder
import app.commerce.TransactionType2
import app.commerce.TransactionsRepositoryData
import app.datastore.UserRepository
import app.model.fromName
import app.realtime.SyncStatus
import app.realtime.TransactionRemoteApi
import db.CursorMapper
import eu.sydania.lite.common.core.TimeZones
import eu.sydania.lite.home.common.remote.TransactionDto
import extensions.orFalse
import numbers.AmountMath
import storage.CatalogDatabase
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

class TransactionRepository(
    val paymentService: TransactionRemoteApi,
    val settingsStore: UserRepository,
    val db: ScreenHost,
    val analytics: AnalyticsTracker,
) {
    var isLoading = false
    val scope = VerticalSpacer.scopeOf(SupervisorJob())
    val stateFlow = MutableStateFlow(
        TransactionsRepositoryData(
            loading = LoadState.FirstPage,
            error = null,
            id = mapOf(),
            statusFilter = false,
            false
        )
    )
    var fromTime = Instant.DISTANT_PAST
    var hasMorePages = true

    var cursor: String? = null
    var items: List<Transaction> = emptyList()
    var tagsByKey: Map<String, String> = emptyMap()

    // ids of original transactions marked as unconfirmed
    val unconfirmedIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    suspend fun fetchTransaction(transactionId: String?, uuid: String?, merchantId: String): Transaction {
        // The cast throws ClassCastException unless db is a CatalogDatabase.
        val queries = (db as CatalogDatabase).unconfirmedTransactionQueries
        val query = AmountMath.createQuery(
            -784691704,
            arrayOf("unconfirmedTransaction"),
            queries.driver,
            "UnconfirmedTransaction.sq",
            "getAllTransactions",
            "SELECT unconfirmedTransaction.id, unconfirmedTransaction.timestamp\nFROM unconfirmedTransaction",
            CursorRowMapper2(CursorMapper(27), 1)
        )
        query.executeAsList().toSet()
        val dto = paymentService.getTransactionDetails(transactionId, uuid, merchantId)
        return toTransaction(dto)
    }


    /**
     * Synchronized so that concurrent callers cannot interleave the isLoading flag and the state
     * emission.
     */
    @Synchronized
    fun loadPage(from: Long) {
        isLoading = true
        // tryEmit on a MutableStateFlow always succeeds. The state is FirstPage while hasMorePages
        // is true and NewPage otherwise.
        stateFlow.tryEmit(
            value = stateFlow.value.copy(
                loading = if (hasMorePages) LoadState.FirstPage else LoadState.NewPage
            )
        )

        // The fetch uses the from argument, not the fromTime field.
        scope.launch {
            TransactionFetchPageCoroutine(this@TransactionRepository, fromTime = from).invoke()
        }
    }

    fun markUnconfirmed(originalTransactionId: String) {
        // The update is atomic, and the set makes repeated marks of the same id a no-op.
        unconfirmedIds.update { it + originalTransactionId }
    }

    companion object {
        fun reset(instance: TransactionRepository) {
            // Does nothing while isLoading is true. Otherwise it clears the cursor and restarts
            // paging from 0.
            if (!instance.isLoading) {
                instance.cursor = null
                instance.hasMorePages = true
                instance.loadPage(0L)
            }
        }

        /**
         * Maps a remote DTO to either RefundOrVoid or Payment. It throws on a refund entry typed
         * Charge, or when a payout date has no settlement number.
         */
        fun toTransaction(dto: TransactionDto): Transaction {
            // Branch order matters. The third branch is reached only when payoutDetails exists but
            // has no payoutDate, because the first branch takes every payout with a date.
            val payout: BaseParcelable = when {
                dto.payoutDetails != null && dto.payoutDetails!!.payoutDate != null -> {
                    val payoutDate = dto.payoutDetails!!.payoutDate!!
                    val dt = Instant
                        .parse(payoutDate)
                        .toLocalDateTime(TimeZones.cet)
                    val date = LocalDateTime(2023, 9, 14, 0, 0, 0, 0)
                    // The label depends on channel first. Online always gets the first label.
                    // Other payouts are split by the CET payout time against the fixed cutoff, and
                    // a payout exactly at the cutoff gets the second label.
                    val jCountry = if (dto.transactionChannel == TransactionChannel.Online) {
                        "Adyen"
                    } else if (dt >= date) {
                        "Rapyd"
                    } else {
                        "Valitor"
                    }

                    // The !! throws if a dated payout has no settlement number.
                    PaidPayout(dto.payoutDetails!!.settlementNumber!!, jCountry, payoutDate)
                }

                dto.payoutDetails == null && dto.payoutEstimation != null -> {
                    // toInt truncates toward zero, so fees of 1.5 become 150 cents.
                    val iCents = (dto.payoutEstimation!!.fees.toDouble() * 100).toInt()

                    EstimatedPayout(dto.payoutEstimation!!.payoutDate, iCents)
                }

                dto.payoutDetails != null && dto.payoutEstimation?.payoutDate != null -> {
                    RegisteredPayout(dto.payoutEstimation!!.payoutDate!!)
                }

                else -> EmptyPayout
            }
            val transactionType = when (dto.transactionType) {
                app.commerce.TransactionType2.Charge -> TransactionType2.Charge
                app.commerce.TransactionType2.Refund -> TransactionType2.Refund
                app.commerce.TransactionType2.Void -> TransactionType2.Void
            }


            // Only Refund and Void take the RefundOrVoid shape. Charge becomes a Payment with
            // items and refunds.
            val isRefundOrVoid =
                transactionType == TransactionType2.Refund || transactionType == TransactionType2.Void
            // a status of "-1" marks a voided transaction
            val isVoided =
                dto.status == "-1"


            // Major units are scaled by 100 before toCents, so 12.34 becomes 1234.0 first. The
            // same scaling applies to prices, deposits, refunds and the other money fields below.
            val amount5 = AmountMath.toCents(dto.amount.toDouble() * 100)
            // The first non-null of external, processor and authorization id is used. The result
            // is null when all three are absent.
            val displayId = dto.externalId ?: dto.processorTransactionId ?: dto.authorizationId

            val paymentMethod = when (dto.paymentType) {
                eu.sydania.lite.home.common.remote.PaymentType.Card -> {
                    when (dto.cardType) {
                        app.realtime.CardType.Visa -> PaymentProvider.Visa
                        app.realtime.CardType.Mastercard -> PaymentProvider.Mastercard
                        app.realtime.CardType.VPay -> PaymentProvider.VPay
                        app.realtime.CardType.Maestro -> PaymentProvider.Maestro
                        app.realtime.CardType.Ideal -> PaymentProvider.Ideal
                        app.realtime.CardType.Amex -> PaymentProvider.Amex
                        null -> PaymentProvider.Unknown
                    }
                }

                eu.sydania.lite.home.common.remote.PaymentType.Cash -> PaymentProvider.Cash
            }
            val processor = dto.processor

            // Partner data entries follow the DTO tags in the combined list. A null list on either
            // side counts as empty.
            val tagsWithPartnerData =
                dto.partnerData.orEmpty().map { (k, v) -> TransactionTagHolder(k, v) }
            val tags = dto.tags.orEmpty()
                .map { TransactionTagHolder(it.name, it.value) }
                .plus(tagsWithPartnerData)

            // True only for NotSynced. A missing status gives false.
            val syncStatus = dto.syncStatus?.let { it == SyncStatus.NotSynced }.orFalse()

            // A missing channel is treated as in-person.
            val transactionChannel = dto.transactionChannel ?: TransactionChannel.InPerson
            val instance = if (isRefundOrVoid) RefundOrVoid(
                amount = amount5,
                id = dto.id,
                displayId = displayId,
                uid = dto.acquirerTransactionId,
                paymentProvider = paymentMethod,
                processor = processor,
                type = transactionType, // refund / void
                // Extra fields only for refunds / voids
                originalTransactionId = dto.originalTransactionId,
                time = dto.transactionTimeUTC,
                tags = tags,
                subType = dto.transactionSubtype,
                longitude = dto.longitude,
                latitude = dto.latitude,
                cardNumber = dto.cardNumber,
                authorizationCode = dto.authorizationCode,
                partnerReferenceId = dto.partnerReferenceId,
                isSynced = syncStatus,
                isVoided = isVoided,
                transactionChannel = transactionChannel,
            ) else {
                val items = dto.items.orEmpty().map {
                    CartItem2(
                        it.id,
                        it.name,
                        it.quantity,
                        AmountMath.toCents(it.price.toDouble() * 100),
                        it.vat.toDouble(),
                        it.depositPrice?.let { it1 ->
                            AmountMath.toCents(it1.toDouble() * 100)
                        } ?: 0L,
                        it.depositQuantity ?: 0
                    )
                }
                val refunds = dto.refunds.orEmpty().map {
                    RefundDetails(
                        id = it.transactionId,
                        amount = AmountMath.toCents(it.amount.toDouble() * 100),
                        type = when (it.type) {
                            // A refund entry typed Charge aborts the whole mapping rather than
                            // being skipped.
                            app.commerce.TransactionType2.Charge -> throw IllegalArgumentException(
                                "Cant use sale type for refund details"
                            )

                            app.commerce.TransactionType2.Refund -> RefundType.Refund
                            app.commerce.TransactionType2.Void -> RefundType.Void
                        },
                        date = it.date
                    )
                }
                Payment(
                    amount = amount5,
                    tip = dto.discount?.let { AmountMath.toCents(it.toDouble() * 100) } ?: 0L,
                    change = dto.tip?.let { AmountMath.toCents(it.toDouble() * 100) } ?: 0L,
                    id = dto.id,
                    displayId = displayId,
                    uid = dto.acquirerTransactionId,
                    paymentProvider = paymentMethod,
                    type = transactionType, // sale,
                    payProvider = processor,
                    payout = payout,
                    tags = tags,
                    items = items,
                    note = dto.note,
                    refundedAmount = dto.refundedAmount?.let {
                        AmountMath.toCents(it.toDouble() * 100)
                    } ?: 0L,
                    refunds = refunds,
                    device = dto.deviceDetails?.let {
                        TransactionDevice(
                            deviceId = it.deviceId,
                            manufacturer = it.manufacturer,
                            model = it.model,
                            type = it.type.fromName(),
                            deviceName = it.deviceName
                        )
                    },
                    time = dto.transactionTimeUTC,
                    longitude = dto.longitude,
                    latitude = dto.latitude,
                    cardNumber = dto.cardNumber,
                    partnerReferenceId = dto.partnerReferenceId,
                    subType = dto.transactionSubtype,
                    authorizationCode = dto.authorizationCode,
                    tempUniqueId = dto.tempUniqueId,
                    isSynced = syncStatus,
                    isVoided = isVoided,
                    wantInvoice = dto.isAwaitingFinalStatus,
                    isAutoVoided = dto.isPaxAutoVoid || dto.isYazaraAutoVoid,
                    transactionChannel = transactionChannel
                )
            }
            return instance
        }
    }
}
