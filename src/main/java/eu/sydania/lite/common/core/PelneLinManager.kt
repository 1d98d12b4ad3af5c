package eu.sydania.lite.common.core

import android.app.Activity
import android.content.Context
import app.build.AppBuildTypeProvider
import app.commerce.Processor
import app.datastore.UserRepository
import app.model.FailedTransaction2
import app.model.LongProcessing
import app.model.Reading
import app.model.RemoteRecord
import app.model.SaleRequest
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionRequest
import app.model.TrxType
import app.model.UiEvent
import app.model.UiStep
import app.platform.ContextProvider
import app.realtime.RemoteApiClient
import com.pelriren.pelnelin.PelneLinService
import com.pelriren.pelnelin.constants.TransactionType
import com.pelriren.pelnelin.constants.MtiType
import com.pelriren.pelnelin.results.TransactionResult
import eu.sydania.lite.common.data.domain.BusinessStatus
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * The app's owner of the payment SDK: it configures and initializes PelneLinService once the
 * business is verified, registers the terminal when the SDK asks for it, runs card transactions
 * as flows of tap-card states and hands every outcome to [eventTracker].
 */
class PelneLinManager(
    val context: Context,
    val userRepository: UserRepository,
    val analyticsTracker: analytics.AnalyticsTracker,
    private val homeApi: RemoteApiClient,
    val deviceInfoProvider: DeviceInfoProvider,
    val appBuildTypeProvider: AppBuildTypeProvider,
    val appLifecycleProvider: AppForegroundTracker,
    val contextProvider: ContextProvider,
    val eventTracker: PaymentResultHandler,
    private val duplicateTransactionChecker: SessionPair,
    val networkTracker: TrafficMonitor,
    val transactionAnalytics: AnalyticsSessionTracker,
    private val batteryStateProvider: BatteryLevelMonitor,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    lateinit var pelnelinService: PelneLinService

    /** The activity the SDK reads cards in; MainActivity sets it while it is shown. */
    val readerState = MutableStateFlow<Activity?>(null)
    var mainActivity: Activity?
        get() = readerState.value
        set(value) { readerState.value = value }

    val initState = MutableStateFlow<ProcessResult>(notInitialized())
    val state: MutableStateFlow<ProcessResult> get() = initState
    val posStatus: MutableStateFlow<ProcessResult> get() = initState

    /** Set while an initialization runs, so a second one is not started. */
    var initStarted = false

    /** While a duplicate-transaction warning is shown, initialization waits. */
    val duplicateWarningShown = MutableStateFlow(false)
    val readiness: MutableStateFlow<Boolean> get() = duplicateWarningShown

    private var userDetailsJob: Job? = null

    /** Set once the SDK holds this device's registration (initialized for the signed-in business); logout unregisters it. */
    val refundPending = MutableStateFlow(false)

    /** Configures the SDK and starts initializing it whenever a verified business is signed in. */
    fun initialize() {
        scope.launch {
            YazaraInitializer(this@PelneLinManager).initialize()
            userDetailsJob?.cancel()
            userDetailsJob = userRepository.userDetailsState.onEach { userDetails ->
                if (!initStarted && !duplicateWarningShown.value &&
                    userDetails.businessStatus == BusinessStatus.VerifiedByAcquirer
                ) {
                    startInitialization(userDetails)
                }
            }.launchIn(scope)
            scope.launch { StateCollector(this@PelneLinManager)() }
        }
    }

    fun startInitialization(userDetails: UserDetails) {
        initStarted = true
        scope.launch {
            try {
                ProcessorInitializer(this@PelneLinManager, userDetails).initialize()
            } finally {
                initStarted = false
            }
        }
    }

    /** A failed initialization is tried again on the next user action. */
    fun retryInitIfNeeded() {
        if (!initStarted && initState.value is FailedResult) {
            startInitialization(userRepository.getUserDetails())
        }
    }

    suspend fun initializePos(): TerminalModeBase = suspendCoroutine { continuation ->
        pelnelinService.initialize(PelneLinInitListener(continuation), null)
    }

    /** Acts on the SDK's answer to initialize: ready, register first, or failed. */
    suspend fun handleInitState(result: TerminalModeBase, userDetails: UserDetails) {
        when (result) {
            TerminalMode.DEFAULT -> {
                initState.value = SuccessState()
                refundPending.value = true
            }
            TerminalMode.ALTERNATE -> when (val registered = register(userDetails)) {
                is RegisterError -> handleTransactionError(
                    registered.error.errorMessage, registered.error.errorCode,
                    registered.error.internalErrorCode, registered.error.internalErrorSubCode, null
                )
                RegisterErrorUnknown.INSTANCE -> handleInitState(initializePos(), userDetails)
                else -> handleTransactionError("Error initiating terminal", -1, 0, 0, null)
            }
            is InitializeError -> handleTransactionError(
                result.error.errorMessage, result.error.errorCode,
                result.error.internalErrorCode, result.error.internalErrorSubCode, null
            )
            is PermissionNeed -> handleTransactionError(result.missingPermission.joinToString(), -1, 0, 0, null)
        }
    }

    /** Records a failed initialization; the last argument is the device security status, if known. */
    suspend fun handleTransactionError(
        message: String?,
        errorCode: Int,
        internalErrorCode: Int,
        internalErrorSubCode: Int,
        deviceSecurityStatus: app.model.DeviceSecurityStatus?,
    ) {
        initState.value = FailedResult(
            errorCode, internalErrorCode, internalErrorSubCode, message.orEmpty(),
            deviceSecurityStatus ?: app.model.DeviceSecurityStatus(deviceInfoProvider.isRooted)
        )
    }

    /** Asks the backend for this device's terminal and registers it with the SDK. */
    private suspend fun register(userDetails: UserDetails): RegisterResult {
        val device = deviceInfoProvider.awaitDeviceInfo()
        val terminal = try {
            homeApi.initiateTerminal(userDetails.businessId, device.id, device.idIsGenerated)
        } catch (e: Exception) {
            return RegisterErrorWithMessage()
        }
        return suspendCoroutine { continuation ->
            pelnelinService.register(
                PelneLinRegisterCallback(continuation), terminal.did, terminal.tid, terminal.activationCode
            )
        }
    }

    /** Suspends until the SDK is initialized. */
    suspend fun awaitReady() {
        initState.first { it is SuccessState }
    }

    /**
     * Runs [transaction] on the card reader. The flow starts with the reading state and ends when
     * the transaction completes or the collector stops.
     */
    fun startTransactionFlow(
        transaction: TransactionRequest,
        transactionListener: Boolean,
        readerMode: Boolean,
    ): Flow<Any?> = callbackFlow {
        val reading = Ref.ObjectRef<Reading>()
        reading.element = Reading(1f, UiStep.Zero, UiEvent.TapCard, null)
        val flow = TransactionFlow(
            reading,
            this@PelneLinManager,
            transaction.amountCents,
            sdkTransactionType(transaction),
            emptyMap(),
            transactionListener || readerMode,
            transaction,
            Ref.ObjectRef<Job?>(),
            Ref.ObjectRef<Job?>(),
            Ref.ObjectRef<Job?>(),
        )
        with(flow) { produceTransaction() }
    }

    private fun sdkTransactionType(transaction: TransactionRequest): TransactionType = when (transaction) {
        is app.model.Refund -> TransactionType.REFUND
        is app.model.VoidRequest -> TransactionType.VOID
        is SaleRequest -> TransactionType.SALE
    }

    suspend fun checkPosService(): ResultBase = suspendCoroutine { continuation ->
        pelnelinService.checkPOS(PosCheckListener(continuation, this), null)
    }

    /** Whether the backend can still void [transaction] (one matching entry in its void list) instead of refunding it. */
    suspend fun isVoidable(transaction: TransactionRequest): Boolean = suspendCoroutine { continuation ->
        val request = ListRequest().apply { page = 1; pageCount = 1; transactionId = transaction.acquirerTransactionId }
        pelnelinService.customRequest(
            request, "void_list", MtiType.Void.value, TransactionType.VOID.name,
            ListResponse::class.java, VoidListListener(continuation, this, transaction),
        )
    }

    /** Turns the SDK's result into the app's transaction record. */
    fun processCompletedTransaction(result: TransactionResult, transaction: TransactionRequest): Transaction {
        val trxType = when (transaction) {
            is app.model.Refund -> TrxType.Refund
            is app.model.VoidRequest -> TrxType.Void
            is SaleRequest -> TrxType.Payment
        }
        val maskedPan = result.maskedPan
        val error = result.transactionError
        return if (error == null && result.isEMVAccepted) {
            SuccessfulTransaction(
                items = emptyList(),
                discountCents = 0L,
                tipCents = 0L,
                paymentProvider = result.toCardScheme(),
                acquirerTransactionId = result.transactionId.orEmpty(),
                processorTransactionId = result.transactionId.orEmpty(),
                trxType = trxType,
                trxFlow = transaction.trxFlow,
                amountCents = transaction.amountCents,
                authCode = result.customMessage?.get("authCode").orEmpty(),
                acquirerErrorCode = result.refusalCode.orEmpty(),
                cardLast4Digits = maskedPan?.takeLast(4),
                timeEpoch = System.currentTimeMillis(),
                cardType = result.cardType?.name.orEmpty(),
                referenceId = transaction.transactionReferenceId,
                processor = Processor.Yazara,
                cardBinNumber = result.issuerIdentificationNumber,
            )
        } else {
            FailedTransaction2(
                paymentProvider = result.toCardScheme(),
                acquirerTransactionId = result.transactionId,
                processorTransactionId = result.transactionId,
                trxType = trxType,
                trxFlow = transaction.trxFlow,
                amountCents = transaction.amountCents,
                authCode = "NA",
                acquirerErrorCode = result.refusalCode.orEmpty(),
                cardLast4Digits = maskedPan?.takeLast(4),
                timeEpoch = System.currentTimeMillis(),
                cardType = result.cardType?.name.orEmpty(),
                referenceId = transaction.transactionReferenceId,
                processor = Processor.Yazara,
                errorCode = error?.errorCode,
                internalErrorCode = error?.internalErrorCode,
                internalErrorSubCode = error?.internalErrorSubCode,
                errorMessage = error?.errorMessage,
                internalErrorMessage = error?.internalErrorMessage,
            )
        }
    }

    /** Waits while the transaction is online; a long wait is shown as long processing. */
    suspend fun getTransactionDetail(transaction: TransactionRequest): FinalResponse? {
        delay(timeoutSeconds)
        return FinalResponse(transaction.transactionReferenceId.toString(), "long_processing")
    }

    fun handleGoOnline(
        transaction: TransactionRequest,
        goOnlineStatus: String,
        response: FinalResponse?,
        processorId: Processor,
    ): RemoteRecord = LongProcessing(response != null && goOnlineStatus == response.goOnlineStatus)

    /** After a failed check the SDK is initialized again for the next transaction. */
    suspend fun reinitNewToken(transaction: TransactionRequest) {
        initState.value = notInitialized()
        if (!initStarted) startInitialization(userRepository.getUserDetails())
    }

    fun notInitialized(): ProcessResult = InitState.Starting
}
