package orion.acquila.libra.net;

import android.content.Context;

import com.pelriren.pelnelin.interfaces.UnregisterListener;

/**
 * The SDK's requests to the acquirer that need no card: unregistering, the POS check, receipt data,
 * settlement, the app version check and custom requests. Each runs through the API service.
 */
public class TaskWorker {
    private final ApiEnvironment environment;
    private TransactionManager transactionManager;

    public TaskWorker(Context context, ApiEnvironment environment) {
        this.environment = environment;
    }

    public void unregister(UnregisterListener listener) {
        environment.unregister(listener);
    }

    /** Drops the session and keys a failed registration may have left. */
    public void reset() {
        environment.resetSession();
    }

    public void checkPOS(ResultListener listener) {
        environment.submitRequest(listener);
    }

    public void getReceiptData(String reference, String destination, ResultListener listener) {
        environment.sendReceipt(reference, destination, listener);
    }

    /** Settles the terminal's batch (a manual settlement of the given terminal and merchant). */
    public void settle(String terminalId, String merchantId, ResultListener listener) {
        environment.submitRegistration(terminalId, merchantId, listener);
    }

    public void checkAppVersion(ResultListener listener) {
        environment.initializeSdk(listener);
    }

    public <E> void sendRequest(E request, String requestKind, String mtiType, String transactionType,
                                ResultListener listener) {
        environment.sendRequest(request, requestKind, mtiType, transactionType, listener);
    }

    /** Sends a transaction's receipt (the receipt message of the given reference) to a destination. */
    public void sendReceipt(String reference, String destination, ResultListener listener) {
        if (transactionManager == null) {
            transactionManager = new TransactionManager(
                    new CardTransactionProcessor(ApiEnvironment.cipherEngineOf(environment)), environment);
        }
        transactionManager.sendTransaction(reference, TransactionType2.RECEIPT, destination, null, listener);
    }
}
