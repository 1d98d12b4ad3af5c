package orion.acquila.libra.net;

/** Follow-up requests on a transaction: receipt, refund and void. */
public enum TransactionType2 {
    RECEIPT,
    REFUND,
    VOID
}
