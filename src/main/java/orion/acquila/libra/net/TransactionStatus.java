package orion.acquila.libra.net;

/** The status a QR transaction request carries: a standard one, or one flagged by the amount check. */
public enum TransactionStatus {
    STANDARD,
    FLAGGED
}
