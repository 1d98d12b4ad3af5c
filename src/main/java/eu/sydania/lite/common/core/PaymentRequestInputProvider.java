/*
 * Gives lazy, per-key access to a payment update worker's input data: each instance is bound to
 * one worker and one kind and reads its key anew on every invoke. String keys come back as stored,
 * the possible-duplicate flag defaults to false, and tip and amount are turned into a nullable
 * Long.
 */
package eu.sydania.lite.common.core;

import kotlin.jvm.functions.Function0;

/**
 * Reads one value from the input data of an {@link UpdatePaymentRequestWorker}, chosen by {@code kind}.
 */
public final class PaymentRequestInputProvider implements Function0 {
    /**
     * Kinds 0 to 11 select their own key; 12 and any other value, negative included, read
     * amount_key.
     */
    public final int kind; public PaymentRequestInputProvider(UpdatePaymentRequestWorker worker, int kind) { this.kind = kind; this.worker = worker; }

    /**
     * Primitive results are boxed, so invoke2 yields a Boolean, and invoke0 and invoke12 yield a
     * Long or null.
     */
    public final UpdatePaymentRequestWorker worker;@Override public final Object invoke() { switch (kind) { case 0: return invoke0(); case 1: return invoke1(); case 2: return invoke2(); case 3: return invoke3(); case 4: return invoke4(); case 5: return invoke5(); case 6: return invoke6(); case 7: return invoke7(); case 8: return invoke8(); case 9: return invoke9(); case 10: return invoke10(); case 11: return invoke11(); default: return invoke12(); } }

    public final Object invoke0() {
        // A negative value means the tip was not supplied.
        final long val = worker.getInputData().getLong("tip_key", -1L);
        final Long tip = val;
        // Example: a stored tip of 250 returns 250; a missing key yields the default -1 and
        // returns null, as does any stored negative value, so 0 is the smallest tip that comes
        // through.
        return val < 0 ? null : tip;
    }

    public final Object invoke1() {
        return worker.getInputData().getString("internal_session_id_key");
    }

    public final Object invoke2() {
        // An absent key reads as false, so "not flagged" and "not supplied" look the same to the
        // caller.
        return worker.getInputData().getBoolean("possible_duplicate_key", false);
    }

    public final Object invoke3() {
        return worker.getInputData().getString("acquirer_trx_id_key");
    }

    public final Object invoke4() {
        return worker.getInputData().getString("refusal_code_key");
    }

    public final Object invoke5() {
        return worker.getInputData().getString("auth_code_key");
    }

    public final Object invoke6() {
        return worker.getInputData().getString("card_number_key");
    }

    public final Object invoke7() {
        return worker.getInputData().getString("card_type_key");
    }

    public final Object invoke8() {
        return worker.getInputData().getString("payment_id_key");
    }

    public final Object invoke9() {
        return worker.getInputData().getString("status_key");
    }

    public final Object invoke10() {
        return worker.getInputData().getString("partner_ref_id_key");
    }

    public final Object invoke11() {
        return worker.getInputData().getString("message_key");
    }

    public final Object invoke12() {
        // A negative value means the amount was not supplied.
        final long val = worker.getInputData().getLong("amount_key", -1L);
        final Long amount = val;
        return val < 0 ? null : amount;
    }
}
