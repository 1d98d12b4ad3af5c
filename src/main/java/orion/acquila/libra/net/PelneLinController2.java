package orion.acquila.libra.net;

import com.pelriren.pelnelin.enums.SCAType;
import com.pelriren.pelnelin.interfaces.CustomRequestListener;
import com.pelriren.pelnelin.interfaces.DoubleTapListener;
import com.pelriren.pelnelin.interfaces.InternalInputListener;
import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.interfaces.PinAppListener;
import com.pelriren.pelnelin.interfaces.TransactionListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.outcome.L2Outcome;
import com.pelriren.pelnelin.results.CardInfo;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's transaction controller: it holds the state of the card transaction in progress (the
 * SCA request, the strong customer authentication type, the PIN entry, the QR flow, the kernel's
 * outcome) and hands card data and online requests between the kernel (PelneLinController), the
 * card processor and the acquirer backend. Its helper classes reach the state through the static
 * accessors below.
 */
public class PelneLinController2 {
    /** Kernel error sub codes after which the kernel has to be initialised again or reset. */
    public static final int reinitSubCode = 1;
    public static final int resetSubCode = 2;
    /** Sub code of a kernel whose version no longer matches its configuration. */
    private static final int VERSION_SUB_CODE = 3;

    private static PelneLinController2 sharedInstance;

    private final PelneLinController controller;
    private final ApiEnvironment environment;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final InternalInputListener internalInputListener = new InternalInputHandler(this);
    private final KernelController kernelReporter = new KernelController(this);
    private CardTransactionProcessor processor;

    private TransactionListener transactionListener;
    private PinAppListener pinAppListener;
    private CustomRequestListener customRequestListener;
    private DoubleTapListener doubleTapListener;
    private L2KernelListener kernelListener;
    private InternalInputListener pinInputListener;
    private TransactionCallback2 qrCallback;

    private ScaRequest scaRequest;
    private SCAType scaType = SCAType.noSCA;
    private QrTransactionData qrData;
    private CardAppInfo cardApp;
    private List<CardAppInfo> cardAppList;
    private String transactionTypeName;
    private CardState cardState;
    private PelneLinError error;
    private PelneLinError pendingError;
    private ApduCommand4 pendingRequest;
    private PinData pinData;
    private PelneLinError pinError;
    private PelneLinError transactionError;
    private CardInfo cardInfo;
    private L2Outcome outcome;
    private String lastMsgId;
    private TransactionResult heldResult;

    boolean checkPinAppSuccess;
    private boolean cardPresent;
    private boolean processing;
    private boolean active;
    private boolean inProgress;
    private boolean finished;
    private boolean kernelRunning;
    private boolean kernelRestarting;
    private boolean kernelAborted;
    private boolean pinAppOpen;
    private boolean pinDataApplied;
    private boolean pinActive;
    private boolean pinEntryActive;
    private boolean pinReceived;
    private boolean pinAppTimeoutOrCancelled;
    private boolean cardDataReceived;
    private boolean cardReadReported;
    private boolean transactionRunning;
    private boolean online;
    private boolean rupayResetDone;
    private boolean secondTapRequested;
    private boolean skipPinApp;
    private int retries;

    public PelneLinController2(PelneLinController controller, ApiEnvironment environment) {
        this.controller = controller;
        this.environment = environment;
        sharedInstance = this;
    }

    public static PelneLinController2 getSharedInstance() {
        return sharedInstance;
    }

    public static PelneLinController2 getInstance() {
        return sharedInstance;
    }

    public static int getVersion() {
        return VERSION_SUB_CODE;
    }

    // ---- the SDK's calls ----

    public void setTransactionListener(TransactionListener listener) {
        this.transactionListener = listener;
    }

    public void setPinAppListener(PinAppListener listener) {
        this.pinAppListener = listener;
    }

    public void setCustomRequestListener(CustomRequestListener listener) {
        this.customRequestListener = listener;
    }

    public void setScaType(SCAType scaType) {
        this.scaType = scaType;
    }

    public void setCardPresent(boolean cardPresent) {
        this.cardPresent = cardPresent;
    }

    public boolean isWithPin() {
        return scaType == SCAType.PIN && pinReceived;
    }

    public boolean isQRTransaction() {
        return qrData != null;
    }

    /** Loads the kernel when the SDK initialises: the kernel controller opens the native kernel. */
    public void loadKernel() {
        if (!controller.isKernelReady()) {
            controller.initializeKernel();
        }
    }

    /** Keeps the SCA request of the transaction that now goes online. */
    public void requestOnlineAuth(ScaRequest request) {
        this.scaRequest = request;
        this.finished = false;
        this.inProgress = true;
    }

    /** Waits for the card to leave the field before the PIN entry (or the result) goes on. */
    public void onCardRemovedCheck() {
        if (cardPresent && controller.getTransactionManager() != null
                && !controller.getTransactionManager().isTagLost()) {
            executor.submit(new CardRemovalRunnable(this));
            return;
        }
        cardPresent = false;
        if (pinInputListener != null && scaType == SCAType.PIN) {
            pinEntryActive = true;
            long amount = scaRequest == null ? 0L : scaRequest.getTimestamp();
            com.pelriren.pelnelin.constants.CurrencyCode currency = controller.getCurrency();
            PinAppManager.getInstance().submitTransaction(amount, currency,
                    new ResultHandler(this, kernelReporter, amount, currency));
        } else if (transactionListener != null) {
            transactionListener.onCardRemoved();
        }
    }

    /** Starts the PIN app when the terminal store says a PIN entry is pending. */
    public void checkPinApp() {
        if (PinAppManager.getInstance().isReadyState()) {
            pinAppOpen = true;
            if (pinAppListener != null) {
                pinAppListener.onPinAppStarting();
            }
        }
    }

    /** The PIN app answered: the kernel may go on with the PIN it holds. */
    public void checkPinAppSuccessPlaceholder() {
        checkPinAppSuccess = pinAppOpen && pinDataApplied;
    }

    /** Hands card data (the online answer's chip data) to the kernel and reports through the listener. */
    public void processCardData(byte[] data, ResultListener listener) {
        processing = true;
        pendingRequest = new ApduCommand4(data);
        CallbackWrapper wrapper = new CallbackWrapper(this, listener, data);
        executor.submit(() -> {
            if (controller.processData(data)) {
                wrapper.onSuccess2(data);
            } else {
                wrapper.onError(InternalErrorCodes.E122, InternalErrorCodes.E122.getDesc());
            }
        });
    }

    /** Sends a transaction's card data to the acquirer. */
    public void sendRequest(DataPacket packet, ResultListener listener) {
        ApiRequests.newExtendedTransactionCall(packet).enqueue(new ResponseCallback8(this, listener, packet));
    }

    /** Sends the data of a second tap (the tag read and the reference of the first tap). */
    public void sendTransactionRequest(String tag, String reference, ResultListener listener) {
        ApiRequests.newSecondTapCall(new TransactionTag(tag, reference))
                .enqueue(new ResponseCallback3(this, listener, tag, reference));
    }

    /** Hands the online answer's response data to the kernel. */
    public void handleResponseData(byte[] data) {
        controller.processData(data);
    }

    public L2Outcome getL2Outcome() {
        return outcome;
    }

    public InternalInputListener getInternalInputListener() {
        return pinInputListener != null ? pinInputListener : internalInputListener;
    }

    public TransactionListener getKernelListener() {
        return transactionListener;
    }

    public TransactionCallback2 getCallback() {
        return qrCallback;
    }

    public QrTransactionData getCardRequest() {
        return qrData;
    }

    public String getCardAppId() {
        return cardApp == null ? null : cardApp.getAID();
    }

    public List<CardAppInfo> getCardAppInfos() {
        return cardAppList;
    }

    public void flush() {
        pendingRequest = null;
        processing = false;
    }

    // ---- accessors of the helper classes ----

    public static TransactionListener kernelError(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static TransactionListener getTransactionListener(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static TransactionListener getTransactionListenerOf(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static TransactionListener forController(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static TransactionListener getListener(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static PelneLinController getController(PelneLinController2 c) {
        return c.controller;
    }

    public static PelneLinController getKernelBridge(PelneLinController2 c) {
        return c.controller;
    }

    public static synchronized CardTransactionProcessor controller(PelneLinController2 c) {
        if (c.processor == null) {
            c.processor = new CardTransactionProcessor(ApiEnvironment.cipherEngineOf(c.environment));
        }
        return c.processor;
    }

    public static CardTransactionProcessor getClient(PelneLinController2 c) {
        return controller(c);
    }

    public static ApiEnvironment sessionHelper(PelneLinController2 c) {
        return c.environment;
    }

    public static ApiEnvironment getSessionHelper(PelneLinController2 c) {
        return c.environment;
    }

    public static ExecutorService getExecutor(PelneLinController2 c) {
        return c.executor;
    }

    public static PinAppListener getPinAppListener(PelneLinController2 c) {
        return c.pinAppListener;
    }

    public static DoubleTapListener getDoubleTapListener(PelneLinController2 c) {
        return c.doubleTapListener;
    }

    public static TransactionListener getCallback(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static void transactionListener(PelneLinController2 c, L2KernelListener listener) {
        c.kernelListener = listener;
    }

    /** The listener the kernel reports a card read to: the one the transaction starter set. */
    public static L2KernelListener rupayTransactionListener(PelneLinController2 c) {
        return c.kernelListener;
    }

    public static QrTransactionData getQrData(PelneLinController2 c) {
        return c.qrData;
    }

    public static void setQrData(PelneLinController2 c, QrTransactionData qrData) {
        c.qrData = qrData;
    }

    public static TransactionCallback2 getQrCallback(PelneLinController2 c) {
        return c.qrCallback;
    }

    public static void setCallback(PelneLinController2 c, TransactionCallback2 callback) {
        c.qrCallback = callback;
    }

    public static ScaRequest getScaRequest(PelneLinController2 c) {
        return c.scaRequest;
    }

    public static ScaRequest getRequestor(PelneLinController2 c) {
        return c.scaRequest;
    }

    public static void setScaRequest(PelneLinController2 c, ScaRequest request) {
        c.scaRequest = request;
    }

    public static ScaRequest getCurrentTransaction(PelneLinController2 c) {
        return c.scaRequest;
    }

    public static SCAType getScaType(PelneLinController2 c) {
        return c.scaType;
    }

    public static void setScaType(PelneLinController2 c, SCAType scaType) {
        c.scaType = scaType;
    }

    public static boolean isScaRequired(PelneLinController2 c) {
        return c.scaType != null && c.scaType != SCAType.noSCA;
    }

    public static void loadCardApp(PelneLinController2 c, CardAppInfo cardApp) {
        c.cardApp = cardApp;
    }

    /** The kernel's outcome of the card application that was read. */
    public static L2Outcome getCurrentCardApp(PelneLinController2 c) {
        return c.outcome;
    }

    public static void setCardAppList(PelneLinController2 c, List<CardAppInfo> list) {
        c.cardAppList = list;
    }

    public static void setCardAppInfos(PelneLinController2 c, List<CardAppInfo> list) {
        c.cardAppList = list;
    }

    public static void setTransactionTypeName(PelneLinController2 c, String name) {
        c.transactionTypeName = name;
    }

    public static CardInfo getCardInfoOf(PelneLinController2 c) {
        return c.cardInfo;
    }

    public static L2Outcome getKernelOutcome(PelneLinController2 c) {
        return c.outcome;
    }

    public static void setProcessing(PelneLinController2 c, boolean processing) {
        c.processing = processing;
    }

    public static void setActive(PelneLinController2 c, boolean active) {
        c.active = active;
    }

    public static void markActive(PelneLinController2 c, boolean active) {
        c.active = active;
    }

    public static void setInProgress(PelneLinController2 c, boolean inProgress) {
        c.inProgress = inProgress;
    }

    public static void setFinished(PelneLinController2 c, boolean finished) {
        c.finished = finished;
    }

    public static void setError(PelneLinController2 c, PelneLinError error) {
        c.error = error;
    }

    public static void setPendingError(PelneLinController2 c, PelneLinError error) {
        c.pendingError = error;
    }

    public static void reportError(PelneLinController2 c, PelneLinError error) {
        c.error = error;
        if (c.transactionListener != null) {
            c.transactionListener.onStartTransactionError(error);
        }
    }

    public static void setKernelRunning(PelneLinController2 c, boolean running) {
        c.kernelRunning = running;
    }

    public static void setKernelRestarting(PelneLinController2 c, boolean restarting) {
        c.kernelRestarting = restarting;
    }

    public static void setKernelAborted(PelneLinController2 c, boolean aborted) {
        c.kernelAborted = aborted;
    }

    public static boolean isPinAppOpen(PelneLinController2 c) {
        return c.pinAppOpen;
    }

    public static void setPinAppOpen(PelneLinController2 c, boolean open) {
        c.pinAppOpen = open;
    }

    public static void setPinDataApplied(PelneLinController2 c, boolean applied) {
        c.pinDataApplied = applied;
    }

    public static void setPinActive(PelneLinController2 c, boolean active) {
        c.pinActive = active;
    }

    public static void setPinEntryActive(PelneLinController2 c, boolean active) {
        c.pinEntryActive = active;
    }

    public static void setPinInputListener(PelneLinController2 c, InternalInputListener listener) {
        c.pinInputListener = listener;
    }

    public static void clearPendingInput(PelneLinController2 c) {
        c.pendingRequest = null;
        c.pinEntryActive = false;
    }

    public static ApduCommand4 getPendingRequest(PelneLinController2 c) {
        return c.pendingRequest;
    }

    /** The request whose PIN entry is open, while the PIN app takes it. */
    public static ScaRequest getPinPad(PelneLinController2 c) {
        return c.pinEntryActive ? c.scaRequest : null;
    }

    public static void applyPinData(PelneLinController2 c, PinData pinData) {
        c.pinData = pinData;
        c.pinReceived = pinData != null;
        c.pinAppTimeoutOrCancelled = pinData == null;
    }

    public static PinData getPinData(PelneLinController2 c) {
        return c.pinData;
    }

    public static PelneLinError getPinError(PelneLinController2 c) {
        return c.pinError;
    }

    public static boolean isPinAppTimeoutOrCancelled(PelneLinController2 c) {
        return c.pinAppTimeoutOrCancelled;
    }

    public static boolean isWithPin(PelneLinController2 c) {
        return c.isWithPin();
    }

    /** A Pagobancomat card's kernel may be run again once after a failed PIN entry. */
    public static boolean isRetryAllowed(PelneLinController2 c) {
        return c.retries++ == 0;
    }

    public static void resubmitKernel(PelneLinController2 c, ApduCommand4 request, TransactionListener listener) {
        c.pendingRequest = null;
        c.transactionListener = listener;
        c.controller.processData(request.getData());
    }

    public static void finishRequest(PelneLinController2 c) {
        c.processing = false;
        c.pendingRequest = null;
    }

    public static void notifyReady(PelneLinController2 c) {
        c.active = true;
    }

    public static void notifyEnd(PelneLinController2 c) {
        c.active = false;
        c.finished = true;
    }

    /** Clears the state of the previous transaction. */
    public static void reset(PelneLinController2 c) {
        c.scaRequest = null;
        c.scaType = SCAType.noSCA;
        c.qrData = null;
        c.cardApp = null;
        c.cardAppList = null;
        c.transactionTypeName = null;
        c.error = null;
        c.pendingError = null;
        c.pendingRequest = null;
        c.pinData = null;
        c.pinError = null;
        c.pinReceived = false;
        c.pinAppTimeoutOrCancelled = false;
        c.pinDataApplied = false;
        c.cardPresent = false;
        c.processing = false;
        c.finished = false;
        c.retries = 0;
    }

    public static void resetSession(PelneLinController2 c) {
        reset(c);
    }

    public static void clearSession(PelneLinController2 c) {
        c.scaRequest = null;
        c.processing = false;
        c.inProgress = false;
    }

    public static PelneLinController2 getRequestHolder(PelneLinController2 c) {
        return c;
    }

    /** Ends the request in progress. */
    public void finish() {
        finishRequest(this);
    }

    public static TransactionListener getCompletionListener(PelneLinController2 c) {
        return c.transactionListener;
    }

    public static PelneLinController2 getHelper(PelneLinController2 c) {
        return c;
    }

    /** Whether the result of the QR flow is awaited. */
    public void setFlag(boolean waiting) {
        this.inProgress = waiting;
    }

    public static PelneLinController2 getTimerOf(PelneLinController2 c) {
        return c;
    }

    /** Stops waiting for the card (the reader's timeout). */
    public void stop() {
        controller.onTimeout();
    }

    /** Runs the card's outcome through the kernel reporter when the kernel finished a read. */
    public static void processOutcome(PelneLinController2 c, long amount, L2Outcome outcome, TransactionManager service) {
        PelneLinLogger.d(String.valueOf(amount));
        c.cardState = CardState.OUTCOME;
        if (outcome == null || c.transactionListener == null) {
            return;
        }
        c.transactionListener.onCardReadSuccess();
    }

    public static TransactionManager resolveTransactionService(PelneLinController2 c) {
        return TransactionManager.getInstance();
    }

    /** Starts the online step of the transaction with the SCA request the answer carried. */
    public static void startTransaction(PelneLinController2 c, ScaRequest request) {
        c.requestOnlineAuth(request);
        setProcessing(c, true);
    }

    /** Runs the PIN transaction that the PIN app answered. */
    public static void handleTransaction(PelneLinController2 c, PinData pinData, TransactionListener listener) {
        applyPinData(c, pinData);
        c.transactionListener = listener;
        c.internalInputListener.onInputCompleted();
    }

    /** Runs the next step of the transaction: the card left, the PIN entry goes on. */
    public static void process(PelneLinController2 c) {
        c.onCardRemovedCheck();
    }

    // ---- the kernel's events (L2KernelEventHandler) ----

    public static PelneLinController2 getCurrent() {
        return sharedInstance;
    }

    public static PelneLinController getCardReader(PelneLinController2 c) {
        return c.controller;
    }

    public static void markCardDataReceived(PelneLinController2 c) {
        c.cardDataReceived = true;
    }

    public static CardInfo getCardInfo(PelneLinController2 c) {
        return c.cardInfo;
    }

    public static void setCardInfo(PelneLinController2 c, CardInfo cardInfo) {
        c.cardInfo = cardInfo;
    }

    public static boolean isCardPresent(PelneLinController2 c) {
        return c.cardPresent;
    }

    /** The card read was reported: the card is no longer awaited in the field. */
    public static void clearCardPresence(PelneLinController2 c) {
        c.cardPresent = false;
        c.cardReadReported = true;
    }

    public static boolean isCardReadReported(PelneLinController2 c) {
        return c.cardReadReported;
    }

    public static L2Outcome getOutcome(PelneLinController2 c) {
        return c.outcome;
    }

    public static void setOutcome(PelneLinController2 c, L2Outcome outcome) {
        c.outcome = outcome;
    }

    public static String getOutcomeMsgId(PelneLinController2 c) {
        return c.lastMsgId;
    }

    public static void setLastMsgId(PelneLinController2 c, String msgId) {
        c.lastMsgId = msgId;
    }

    public static void setTransactionRunning(PelneLinController2 c, boolean running) {
        c.transactionRunning = running;
    }

    /** The custom message of the transaction: the fields its SCA request carries. */
    public static Map<String, String> getCustomMessage(PelneLinController2 c) {
        return c.scaRequest == null ? null : c.scaRequest.getHeaders();
    }

    public static String getTransactionId(PelneLinController2 c) {
        return c.scaRequest == null ? null : c.scaRequest.getReference();
    }

    /** A transaction started without the POS checks takes no strong customer authentication. */
    public static void applySkippedChecks(PelneLinController2 c) {
        c.scaType = SCAType.noSCA;
    }

    public static void holdResult(PelneLinController2 c, TransactionResult result) {
        c.heldResult = result;
    }

    public static boolean isRupayResetDone(PelneLinController2 c) {
        return c.rupayResetDone;
    }

    /** A RuPay card left the field before its result: the reader is reset once and the result kept. */
    public static void resetForRupay(PelneLinController2 c, TransactionResult result) {
        c.rupayResetDone = true;
        c.heldResult = result;
        c.controller.reset();
    }

    public static boolean isPinRequested(PelneLinController2 c) {
        return c.scaType == SCAType.PIN || c.pinEntryActive;
    }

    public static boolean isPinAppStarted(PelneLinController2 c) {
        return c.pinAppOpen;
    }

    public static boolean isScaNeeded(PelneLinController2 c) {
        return isScaRequired(c);
    }

    /** The kernel accepted the card: its outcome carries no error. */
    public static boolean isEmvAccepted(PelneLinController2 c) {
        return c.outcome != null && c.outcome.getErrorCode() == 0;
    }

    public static PelneLinError getTransactionError(PelneLinController2 c) {
        return c.transactionError;
    }

    public static void setTransactionError(PelneLinController2 c, PelneLinError error) {
        c.transactionError = error;
    }

    public static void setActiveTransaction(PelneLinController2 c, ScaRequest request) {
        c.scaRequest = request;
    }

    public static PelneLinController2 getSession(PelneLinController2 c) {
        return c;
    }

    /** Clears the state of the transaction that ended. */
    public void reset() {
        reset(this);
    }

    public static List<CardAppInfo> getDoubleTapData(PelneLinController2 c) {
        return c.cardAppList;
    }

    public static void setCardApps(PelneLinController2 c, List<CardAppInfo> apps) {
        c.cardAppList = apps;
    }

    public static DoubleTapListener getSecondTapListener(PelneLinController2 c) {
        return c.doubleTapListener;
    }

    public static void setSecondTapRequested(PelneLinController2 c, boolean requested) {
        c.secondTapRequested = requested;
    }

    public static ScaRequest getOnlineData(PelneLinController2 c) {
        if (c.scaRequest == null) {
            c.scaRequest = new ScaRequest(0L, null, null);
        }
        return c.scaRequest;
    }

    public static void setOnline(PelneLinController2 c, boolean online) {
        c.online = online;
    }

    /** The card asks for an online PIN: the PIN app takes it once the card left the field. */
    public static void startPinEntry(PelneLinController2 c) {
        c.scaType = SCAType.PIN;
        c.pinEntryActive = true;
        c.onCardRemovedCheck();
    }

    /** Goes online with the card data the kernel gave, with the PIN when one was entered. */
    public static void completeOnline(PelneLinController2 c, PinData pinData, TransactionListener listener) {
        c.pinData = pinData;
        c.transactionListener = listener;
        if (listener != null) {
            listener.onGoOnline(c.cardInfo == null ? null : c.cardInfo.getCardType());
        }
    }

    public static void setSkipPinApp(PelneLinController2 c, boolean skip) {
        c.skipPinApp = skip;
    }

    public static PelneLinController2 getMessageRules(PelneLinController2 c) {
        return c;
    }

    /** EMV contactless message 17 (card read OK, remove card). */
    public boolean isReadSuccessMessage(String msgId) {
        return "17".equals(msgId);
    }

    /** EMV contactless messages 07 (not authorised), 0F (processing error) and 1C (try another card). */
    public boolean isFailMessage(String msgId) {
        return "07".equals(msgId) || "0F".equalsIgnoreCase(msgId) || "1C".equalsIgnoreCase(msgId);
    }
}
