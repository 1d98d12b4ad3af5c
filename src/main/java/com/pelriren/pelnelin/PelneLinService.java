/*
 * Holds one engine per service instance, built lazily under a lock by open() the first time any
 * accessor needs it, and queues most requests on a single-thread executor so they run one after
 * another in submission order. The package-level access methods let the numbered task classes
 * reach the engine and the serviceReady flag. Construction also installs a process-wide crash
 * handler that chains to the one before it, and registers observers on the global and secure
 * system settings.
 */
package com.pelriren.pelnelin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.pelriren.pelnelin.constants.TransactionType;
import com.pelriren.pelnelin.interfaces.CheckAppVersionListener;
import com.pelriren.pelnelin.interfaces.CheckPOSServiceListener;
import com.pelriren.pelnelin.interfaces.CustomRequestListener;
import com.pelriren.pelnelin.interfaces.CustomUpdateListener;
import com.pelriren.pelnelin.interfaces.InitializeListener;
import com.pelriren.pelnelin.interfaces.PelneLinActionListener;
import com.pelriren.pelnelin.interfaces.PinAppListener;
import com.pelriren.pelnelin.interfaces.ReceiptDataListener;
import com.pelriren.pelnelin.interfaces.RegisterListener;
import com.pelriren.pelnelin.interfaces.SettleListener;
import com.pelriren.pelnelin.interfaces.TransactionListener;
import com.pelriren.pelnelin.interfaces.UnregisterListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.nfc.NFCMediaDownloadListener;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import orion.acquila.libra.net.ApiEnvironment;
import orion.acquila.libra.net.CardTransactionProcessor;
import orion.acquila.libra.net.ConfigInitializer;
import orion.acquila.libra.net.Gateway;
import orion.acquila.libra.net.PelneLinController;
import orion.acquila.libra.net.PelneLinController2;
import orion.acquila.libra.net.ResultReporter;
import orion.acquila.libra.net.ScaRequest;
import orion.acquila.libra.net.TaskWorker;
import orion.acquila.libra.net.TransactionStarter;

/**
 * The payment SDK's public face. Each call runs on the SDK's worker thread (PelneLinService$3 and
 * the others) and answers its listener; the engine in orion does the work.
 */
public class PelneLinService {
    /** Set once the terminal passed its POS check; transactions wait for it. */
    public static boolean isCheckPOSSuccess;

    /**
     * The SDK's version name. The sources hold it only as a hidden string (SecureRequestBuilder
     * sends it to the server), so it stays empty here.
     */
    private static final String VERSION = "";

    /**
     * Static so that the static crash lambda can reach it.
     */
    private static Thread.UncaughtExceptionHandler previousCrashHandler;

    /**
     * One thread for all queued work: a later request never overtakes an earlier one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context appContext;
    /**
     * open() treats a non-null kernelController as the sign that the whole engine exists, so it is
     * assigned last.
     */
    private PelneLinController kernelController;
    private PelneLinController2 transactionController;
    private ConfigInitializer configInitializer;
    private TaskWorker taskWorker;
    private Gateway gateway;
    private CardTransactionProcessor cardProcessor;
    /**
     * Written and read only through the access methods below, by the queued tasks.
     */
    private boolean serviceReady;

    public PelneLinService(Context context) {
        // The application context is stored so that the service holds no Activity through its
        // constructor argument.
        this.appContext = context.getApplicationContext();
        // The existing handler is captured before the SDK's replaces it; in the other order the
        // SDK's handler would chain to itself.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new PelneLinService$$ExternalSyntheticLambda0());
        // Watches the system settings while the SDK runs (developer and debugging switches).
        Handler handler = new Handler(Looper.getMainLooper());
        ContentResolver resolver = appContext.getContentResolver();
        // Both observers post to the main looper and watch descendant URIs too (true), so a change
        // to any single setting reaches them.
        resolver.registerContentObserver(Settings.Global.CONTENT_URI, true, new PelneLinService$1(this, handler));
        resolver.registerContentObserver(Settings.Secure.CONTENT_URI, true, new PelneLinService$2(this, handler));
    }

    /**
     * Makes the engine on the first call that needs it: the kernel controller, and the API service
     * with its native crypto engine.
     */
    private synchronized void open() {
        // Since open() is synchronized, concurrent first callers build only one engine.
        if (kernelController != null) {
            return;
        }
        // kernel stays a local until the end: if any constructor below throws, kernelController
        // remains null and the next call starts over.
        PelneLinController kernel = new PelneLinController(appContext);
        ApiEnvironment environment = ApiEnvironment.getInstance();
        transactionController = new PelneLinController2(kernel, environment);
        configInitializer = new ConfigInitializer(environment);
        taskWorker = new TaskWorker(appContext, environment);
        gateway = new Gateway(environment);
        kernelController = kernel;
    }

    public String getVersion() {
        return VERSION;
    }

    public void initialize(InitializeListener listener, CustomUpdateListener updateListener) {
        // Returns at once; the work runs later in PelneLinService$3 on the worker thread.
        executor.execute(new PelneLinService$3(this, listener, updateListener));
    }

    public void register(RegisterListener listener, String deviceId, String terminalId, String activationCode) {
        executor.execute(new PelneLinService$4(this, listener, deviceId, terminalId, activationCode));
    }

    public void unregister(UnregisterListener listener) {
        executor.execute(new PelneLinService$5(this, listener));
    }

    public void checkPOS(CheckPOSServiceListener listener, CustomUpdateListener updateListener) {
        executor.execute(new PelneLinService$6(this, listener, updateListener));
    }

    public void getReceiptData(ReceiptDataListener listener, String firstValue, String secondValue) {
        executor.execute(new PelneLinService$7(this, listener, firstValue, secondValue));
    }

    /** Sends a request of the given kind and answers with the response parsed into responseType. */
    public <E, T> void customRequest(E request, String requestKind, String mtiType, String transactionType,
                                     Class<T> responseType, CustomRequestListener<T> listener) {
        // Built on the caller's thread, so responseType and listener are bound before queuing;
        // success and failure both report through it.
        PelneLinService$8 answer = new PelneLinService$8(this, responseType, listener);
        executor.execute(() -> {
            // getTaskWorker calls open(), so the engine may be built on the worker thread here,
            // inside the try.
            try {
                getTaskWorker(this).sendRequest(request, requestKind, mtiType, transactionType, answer);
            } catch (Throwable e) {
                PelneLinLogger.logStackTrace(e, false);
                answer.onError(InternalErrorCodes.E100, e.getLocalizedMessage());
            }
        });
    }

    public void checkAppVersion(CheckAppVersionListener listener) {
        executor.execute(new PelneLinService$9(this, listener));
    }

    public void settle(SettleListener listener, String dataID, String pin) {
        executor.execute(new PelneLinService$11(this, listener, dataID, pin));
    }

    /** Sends the receipt of a transaction to a destination (an e-mail address or phone number). */
    public void sendReceipt(String reference, String destination, PelneLinActionListener listener) {
        // Same pattern as customRequest: one answer object serves the reply and the failure.
        PelneLinService$12 answer = new PelneLinService$12(this, listener);
        executor.execute(() -> {
            try {
                getTaskWorker(this).sendReceipt(reference, destination, answer);
            } catch (Throwable e) {
                PelneLinLogger.logStackTrace(e, false);
                answer.onError(InternalErrorCodes.E100, e.getLocalizedMessage());
            }
        });
    }

    public void downloadNFCMedia(NFCMediaDownloadListener listener) {
        executor.execute(() -> {
            try {
                // Takes the context from PelneLinController's static field rather than this
                // service's, and calls no accessor, so open() is not run for this request.
                new ResultReporter(PelneLinController.appContext).process(new PelneLinService$13(this, listener));
            } catch (Throwable e) {
                PelneLinLogger.logStackTrace(e, false);
                // A failure here reaches the listener with no error detail.
                listener.onFail();
            }
        });
    }

    public void startTransaction(long amount, TransactionType type, int timeoutMs, String transactionCode,
                                 Map<String, String> extras, boolean flag, Activity activity,
                                 TransactionListener listener) {
        try {
            // Runs on the caller's thread: it builds the engine if needed and sets the listener
            // before the task is queued, so the listener is in place when the task starts.
            access$200(this).setTransactionListener(listener);
        } catch (Throwable e) {
            // No engine could be made: the transaction is answered as not started.
            PelneLinLogger.logStackTrace(e, false);
            listener.onStartTransactionError(new PelneLinError(InternalErrorCodes.E100));
            return;
        }
        // The field is read directly because access$200 has just run open(), which set it or
        // threw.
        executor.execute(new TransactionStarter(transactionController,
                new ScaRequest(amount, transactionCode, extras, null, flag), type, null, false, activity, timeoutMs));
    }

    public void cancelTransaction() {
        // Only reads the field, so it never builds the engine; before anything has built it,
        // cancelling does nothing.
        if (kernelController != null) {
            kernelController.stopReading();
        }
    }

    public void setPinAppListener(PinAppListener listener) {
        try {
            // Builds the engine on the caller's thread, as startTransaction does.
            access$200(this).setPinAppListener(listener);
        } catch (Throwable e) {
            // Without an engine no PIN is asked for; startTransaction answers the failure.
            PelneLinLogger.logStackTrace(e, false);
        }
    }

    /** The app went to the background: the card reader stops listening. */
    public void onAppBackground() {
        // With no controller yet or no activity on it, there is nothing to disable and the engine
        // is not built.
        Activity activity = kernelController == null ? null : kernelController.getActivity();
        if (activity != null) {
            kernelController.disableReader(activity);
        }
    }

    /**
     * Accepts text that parses as a JSON object or, failing that, as an array: "[1,2]" fails as an
     * object, passes as an array and gives true, while a bare 5 fails both and gives false.
     */
    public static boolean isJSONValid(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException notAnObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException notAnArray) {
                return false;
            }
        }
    }

    /**
     * Each engine accessor calls open() first, so whichever one a task reaches first builds the
     * engine.
     */
    static PelneLinController access$000(PelneLinService service) {
        service.open();
        return service.kernelController;
    }

    /**
     * The serviceReady accessors do not call open().
     */
    static boolean access$100(PelneLinService service) {
        return service.serviceReady;
    }

    static boolean isServiceReady(PelneLinService service) {
        return service.serviceReady;
    }

    /**
     * Returns the value just assigned, so a caller can set and test in one expression.
     */
    static boolean access$102(PelneLinService service, boolean ready) {
        return service.serviceReady = ready;
    }

    static PelneLinController2 access$200(PelneLinService service) {
        service.open();
        return service.transactionController;
    }

    static ConfigInitializer access$300(PelneLinService service) {
        service.open();
        return service.configInitializer;
    }

    static TaskWorker access$400(PelneLinService service) {
        service.open();
        return service.taskWorker;
    }

    static TaskWorker getTaskWorker(PelneLinService service) {
        service.open();
        return service.taskWorker;
    }

    static TaskWorker getRequestHandler(PelneLinService service) {
        service.open();
        return service.taskWorker;
    }

    static Gateway getGateway(PelneLinService service) {
        service.open();
        return service.gateway;
    }

    /** The card processor, made on first use, on the API service's crypto engine. */
    static synchronized CardTransactionProcessor access$600(PelneLinService service) {
        // Static synchronized locks the class, not the instance, so this does not wait on a
        // running open(); it uses the ApiEnvironment singleton rather than calling open().
        if (service.cardProcessor == null) {
            service.cardProcessor = new CardTransactionProcessor(ApiEnvironment.cipherEngineOf(ApiEnvironment.getInstance()));
        }
        return service.cardProcessor;
    }

    /** Logs a crash of any thread, then hands it to the handler that was there before the SDK's. */
    static void $r8$lambda$fAUyeFWG2EsGDePZxW7eIECsrxk(Thread thread, Throwable throwable) {
        // Logging comes first, so the trace is recorded even when the earlier handler ends the
        // process.
        PelneLinLogger.logStackTrace(throwable, true);
        // Null when no handler was set before the SDK's, in which case the crash goes no further.
        if (previousCrashHandler != null) {
            previousCrashHandler.uncaughtException(thread, throwable);
        }
    }
}
