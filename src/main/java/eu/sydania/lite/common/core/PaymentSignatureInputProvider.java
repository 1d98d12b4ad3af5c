package eu.sydania.lite.common.core;

import kotlin.jvm.functions.Function0;

/**
 * Reads one value from the input data of a {@link SendPaymentSignatureWorker}, chosen by {@code kind}.
 */
public final class PaymentSignatureInputProvider implements Function0 {
    public final int kind; public PaymentSignatureInputProvider(SendPaymentSignatureWorker worker, int kind) { this.kind = kind; this.worker = worker; }

    /**
     * Every kind other than 0 reads the reference id.
     */
    public final SendPaymentSignatureWorker worker;@Override public final Object invoke() { switch (kind) { case 0: return invoke0(); default: return invoke1(); } }

    public final Object invoke0() {
        // getString returns null when the key is absent.
        return worker.getInputData().getString("file_path_key");
    }

    public final Object invoke1() {
        return worker.getInputData().getString("reference_id_key");
    }
}
