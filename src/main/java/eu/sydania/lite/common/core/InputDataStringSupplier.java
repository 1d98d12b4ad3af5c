/*
 * Reads one string from the worker's input data, chosen by selector: 0 gives the session id key, 1
 * the transaction type key, and any other value the subtype key.
 */
package eu.sydania.lite.common.core;

public final class InputDataStringSupplier implements kotlin.jvm.functions.Function0<String> {
    public final int selector;
    public final SyncTransactionResultWorker worker;

    public InputDataStringSupplier(SyncTransactionResultWorker worker, int selector) {
        this.selector = selector;
        this.worker = worker;
    }

    @Override
    public final String invoke() {
        switch (this.selector) {
            case 0:
                String string = this.worker.getInputData().getString("internal_session_id_key");
                // The first two cases turn a missing value into an empty string, but the default
                // case can return null.
                return string == null ? "" : string;
            case 1:
                String string2 = this.worker.getInputData().getString("transaction_type_key");
                return string2 == null ? "" : string2;
            default:
                return this.worker.getInputData().getString("transaction_subtype_key");
        }
    }
}
