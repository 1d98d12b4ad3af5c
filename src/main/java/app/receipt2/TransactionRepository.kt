/*
 * Loads payment transactions from a remote API and turns each remote record into the app's Payment
 * or RefundOrVoid model. Paging runs through loadPage. It marks the repository busy, publishes a
 * loading state on stateFlow and hands the work to a TransactionFetchCoroutine on the repository's
 * own scope. reset clears the paging fields and restarts from zero, but only when no load is
 * flagged. fetchTransaction fetches a single record by business and transaction id and passes it
 * through the same toTransaction mapping, while ids of original transactions are collected on
 * their own in unconfirmedIds.
 */
package app.receipt2

import analytics.AnalyticsTracker
import app.auth.VerticalSpacer
import app.bootstrap.CursorRowMapper2
import app.bootstrap.ConfirmedTransaction
import app.database.CatalogDatabase as ScreenHost
import app.commerce.PayoutStatus
import app.commerce.TransactionCartItem as CartItem2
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
import app.realtime.SyncStatus
import app.model.DeviceType2
import app.realtime.TransactionRemoteApi
import db.CursorMapper
import eu.sydania.lite.common.core.TimeZones
import eu.sydania.lite.home.common.remote.TransactionDto
import app.util2.TimeUtils.orFalse
import app.cash.sqldelight.Query
import app.database.CatalogDatabase
import eu.sydania.lite.home.common.remote.TransactionTypeDto
import kotlinx.datetime.LocalDate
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
    /**
     * Set true by loadPage before the fetch starts; reset checks it and skips the whole reset
     * while it is true.
     */
    var isLoading = false
    /**
     * Coroutine scope on which loadPage launches each page fetch, built around a SupervisorJob.
     */
    val scope = VerticalSpacer.scopeOf(SupervisorJob())
    /** The list state as logout resets it. */
    val transactionsData get() = stateFlow

    /**
     * Starts as a first-page load with no transactions, no totals and no next page; loadPage
     * copies it to change only the loading field.
     */
    val stateFlow = MutableStateFlow(
        TransactionsRepositoryData(
            loading = LoadState.FirstPage,
            transactions = null,
            totals = mapOf(),
            hasNextPage = false,
            error = false
        )
    )
    var lastUpdatedTime = Instant.DISTANT_PAST
    /**
     * Starts true and is set true again by reset; loadPage reads it to choose between the
     * FirstPage and NewPage loading states.
     */
    var hasMorePages = true

    /**
     * Paging cursor, cleared to null by reset before it calls loadPage(0L).
     */
    var nextPageToken: String? = null
    /**
     * Per-date sums, emptied by reset; items and tagsByKey below are left untouched by reset.
     */
    var totals: Map<LocalDate, Long> = emptyMap()
    var items: List<Transaction> = emptyList()
    var tagsByKey: Map<String, String> = emptyMap()

    // ids of original transactions marked as unconfirmed
    val unconfirmedIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * Returns one transaction from the remote details endpoint, mapped with toTransaction; trxFlow
     * is passed through unchanged and may be null.
     */
    suspend fun fetchTransaction(businessId: String, transactionId: String, trxFlow: String?): Transaction {
        val queries = (db as CatalogDatabase).unconfirmedTransactionQueries
        val query = Query(
            -784691704,
            arrayOf("unconfirmedTransaction"),
            queries.driver,
            "UnconfirmedTransaction.sq",
            "getAllTransactions",
            "SELECT unconfirmedTransaction.id, unconfirmedTransaction.timestamp\nFROM unconfirmedTransaction",
            CursorRowMapper2(::ConfirmedTransaction, 1)
        )
        query.executeAsList().toSet()
        val dto = paymentService.getTransactionDetails(businessId, transactionId, trxFlow)
        return toTransaction(dto)
    }


    /**
     * Synchronized on the repository instance, so concurrent callers set isLoading and emit the
     * loading state one at a time; the lock is released once the coroutine is launched, not when
     * the fetch ends.
     */
    @Synchronized
    fun loadPage(from: Long) {
        isLoading = true
        // tryEmit on a MutableStateFlow does not suspend and replaces the value; copy keeps
        // transactions, totals, hasNextPage and error as they were. With hasMorePages true, as
        // after reset, FirstPage is published, otherwise NewPage.
        stateFlow.tryEmit(
            value = stateFlow.value.copy(
                loading = if (hasMorePages) LoadState.FirstPage else LoadState.NewPage
            )
        )

        // launch returns at once; the fetch itself, starting from the given value, runs inside
        // TransactionFetchCoroutine.
        scope.launch {
            TransactionFetchCoroutine(from, this@TransactionRepository).run()
        }
    }

    fun markUnconfirmed(originalTransactionId: String) {
        // update applies the change atomically, so concurrent calls do not lose ids; adding an id
        // already present leaves the set unchanged.
        unconfirmedIds.update { it + originalTransactionId }
    }

    companion object {
        /**
         * Clears paging state and starts a load at 0, but only when isLoading is false; otherwise
         * the call does nothing.
         */
        fun reset(instance: TransactionRepository) {
            if (!instance.isLoading) {
                instance.nextPageToken = null
                instance.totals = emptyMap()
                instance.hasMorePages = true
                instance.loadPage(0L)
            }
        }

        /**
         * Maps a TransactionDto to a domain Transaction: Refund and Void types become RefundOrVoid
         * and Sale becomes Payment. Money values are decimals multiplied by 100 and rounded to
         * whole cents.
         */
        fun toTransaction(dto: TransactionDto): Transaction {
            // Branch order matters: a payout date in payoutDetails wins, and an estimation becomes
            // EstimatedPayout only when payoutDetails is absent. An estimation becomes
            // RegisteredPayout when payoutDetails exists without a payout date, and anything else
            // is EmptyPayout.
            val payout: PayoutStatus = when {
                dto.payoutDetails != null && dto.payoutDetails!!.payoutDate != null -> {
                    val payoutDate = dto.payoutDetails!!.payoutDate!!
                    // The payout date string must be an ISO-8601 instant or parse throws; it is
                    // then read as local time in TimeZones.cet for the cutoff comparison.
                    val dt = Instant
                        .parse(payoutDate)
                        .toLocalDateTime(TimeZones.cet)
                    val date = LocalDateTime(2023, 9, 14, 0, 0, 0, 0)
                    // The Online channel always picks the first name; otherwise a local payout
                    // time at or after the fixed cutoff picks the second, and an earlier one the
                    // third. A null channel is not Online, so it goes through the date comparison.
                    val jCountry = if (dto.transactionChannel == TransactionChannel.Online) {
                        "Adyen"
                    } else if (dt >= date) {
                        "Rapyd"
                    } else {
                        "Valitor"
                    }

                    // settlementNumber is asserted non-null, so this throws if the payout details
                    // lack it.
                    PaidPayout(dto.payoutDetails!!.settlementNumber!!, jCountry, payoutDate)
                }

                dto.payoutDetails == null && dto.payoutEstimation != null -> {
                    // Fees are rounded to the nearest cent, so fees of 1.5 become 150 cents.
                    val iCents = Math.round(dto.payoutEstimation!!.fees.toDouble() * 100).toInt()

                    // iCents holds the rounded fee: Math.round rounds halves up, so fees of 0.125
                    // give 12.5 and then 13 cents.
                    EstimatedPayout(dto.payoutEstimation!!.payoutDate, iCents)
                }

                dto.payoutDetails != null && dto.payoutEstimation?.payoutDate != null -> {
                    RegisteredPayout(dto.payoutEstimation!!.payoutDate!!)
                }

                else -> EmptyPayout
            }
            val transactionType = when (dto.transactionType) {
                TransactionTypeDto.Sale -> TransactionType2.Charge
                TransactionTypeDto.Refund -> TransactionType2.Refund
                TransactionTypeDto.Void -> TransactionType2.Void
            }


            val isRefundOrVoid =
                transactionType == TransactionType2.Refund || transactionType == TransactionType2.Void
            // a status of "-1" marks a voided transaction
            val isVoided =
                dto.status == "-1"


            // Rounding rather than truncating matters because of floating point: an amount of
            // 12.34 times 100 is 1233.9999999999998, which rounds to 1234 cents.
            val amount5 = Math.round(dto.amount.toDouble() * 100)
            // The displayed id falls back from externalId to processorTransactionId to
            // authorizationId, and is null only if all three are null.
            val displayId = dto.externalId ?: dto.processorTransactionId ?: dto.authorizationId

            // A card payment with no card type maps to Unknown rather than failing.
            val paymentMethod = when (dto.paymentType) {
                app.realtime.PaymentType.Card -> {
                    when (dto.cardType) {
                        app.realtime.CardType2.Visa -> PaymentProvider.Visa
                        app.realtime.CardType2.Mastercard -> PaymentProvider.Mastercard
                        app.realtime.CardType2.VPay -> PaymentProvider.VPay
                        app.realtime.CardType2.Maestro -> PaymentProvider.Maestro
                        app.realtime.CardType2.Ideal -> PaymentProvider.Ideal
                        app.realtime.CardType2.Amex -> PaymentProvider.Amex
                        null -> PaymentProvider.Unknown
                    }
                }

                app.realtime.PaymentType.Cash -> PaymentProvider.Cash
            }
            val processor = dto.processor

            // partnerData entries become tags and are appended after the dto's own tags, so a key
            // present in both appears twice.
            val tagsWithPartnerData =
                dto.partnerData.orEmpty().map { (k, v) -> TransactionTagHolder(k, v) }
            val tags = dto.tags.orEmpty()
                .map { TransactionTagHolder(it.name, it.value) }
                .plus(tagsWithPartnerData)

            // True only for NotSynced; a missing sync status gives false.
            val syncStatus = dto.syncStatus?.let { it == SyncStatus.NotSynced }.orFalse()

            // A missing channel defaults to InPerson for the model, even though the payout choice
            // above used the raw value.
            val transactionChannel = dto.transactionChannel ?: TransactionChannel.InPerson
            // Refunds and voids carry no payout, cart items, refund list, discount, tip, note or
            // device; those exist only on Payment.
            val instance = if (isRefundOrVoid) RefundOrVoid(
                amount = amount5,
                id = dto.id,
                externalId = displayId,
                acquirerTransactionId = dto.acquirerTransactionId,
                paymentProvider = paymentMethod,
                processor = processor,
                transactionType = transactionType, // refund / void
                // Extra fields only for refunds / voids
                originalTransactionId = dto.originalTransactionId,
                transactionTimeUTC = dto.transactionTimeUTC,
                tags = tags,
                transactionSubtype = dto.transactionSubtype,
                longitude = dto.longitude,
                latitude = dto.latitude,
                cardNumber = dto.cardNumber,
                authorizationCode = dto.authorizationCode,
                partnerReferenceId = dto.partnerReferenceId,
                isNotSynced = syncStatus,
                isFailed = isVoided,
                transactionChannel = transactionChannel,
            ) else {
                // Item price and deposit price become cents; a missing deposit price or deposit
                // quantity becomes 0.
                val items = dto.items.orEmpty().map {
                    CartItem2(
                        it.id,
                        it.name,
                        it.quantity,
                        Math.round(it.price.toDouble() * 100),
                        it.vat.toDouble(),
                        it.depositPrice?.let { it1 ->
                            Math.round(it1.toDouble() * 100)
                        } ?: 0L,
                        it.depositQuantity ?: 0
                    )
                }
                // A refund entry typed Sale throws IllegalArgumentException, which aborts the
                // whole mapping of this transaction.
                val refunds = dto.refunds.orEmpty().map {
                    RefundDetails(
                        transactionId = it.transactionId,
                        amount = Math.round(it.amount.toDouble() * 100),
                        type = when (it.type) {
                            TransactionTypeDto.Sale -> throw IllegalArgumentException(
                                "Cant use sale type for refund details"
                            )

                            TransactionTypeDto.Refund -> RefundType.Refund
                            TransactionTypeDto.Void -> RefundType.Void
                        },
                        transactionTimeUTC = it.date
                    )
                }
                // Discount, tip and refunded amount default to 0 cents when absent, and
                // isAutoVoided is true when either auto-void flag is set.
                Payment(
                    amount = amount5,
                    discountCents = dto.discount?.let { Math.round(it.toDouble() * 100) } ?: 0L,
                    tipCents = dto.tip?.let { Math.round(it.toDouble() * 100) } ?: 0L,
                    id = dto.id,
                    externalId = displayId,
                    acquirerTransactionId = dto.acquirerTransactionId,
                    paymentProvider = paymentMethod,
                    transactionType = transactionType, // sale,
                    processor = processor,
                    payoutDetails = payout,
                    tags = tags,
                    items = items,
                    note = dto.note,
                    refundedAmount = dto.refundedAmount?.let {
                        Math.round(it.toDouble() * 100)
                    } ?: 0L,
                    refunds = refunds,
                    transactionDevice = dto.deviceDetailsDto?.let {
                        // DeviceType2.valueOf needs the exact enum constant name and throws
                        // IllegalArgumentException for any other device type string.
                        TransactionDevice(
                            deviceId = it.deviceId,
                            manufacturer = it.manufacturer,
                            modelName = it.model,
                            deviceType = DeviceType2.valueOf(it.type),
                            deviceName = it.deviceName
                        )
                    },
                    transactionTimeUTC = dto.transactionTimeUTC,
                    longitude = dto.longitude,
                    latitude = dto.latitude,
                    cardNumber = dto.cardNumber,
                    partnerReferenceId = dto.partnerReferenceId,
                    transactionSubtype = dto.transactionSubtype,
                    authorizationCode = dto.authorizationCode,
                    tempUniqueId = dto.tempUniqueId,
                    isNotSynced = syncStatus,
                    isFailed = isVoided,
                    isAwaitingFinalStatus = dto.isAwaitingFinalStatus,
                    isAutoVoided = dto.isPaxAutoVoid || dto.isYazaraAutoVoid,
                    transactionChannel = transactionChannel
                )
            }
            return instance
        }
    }
}
