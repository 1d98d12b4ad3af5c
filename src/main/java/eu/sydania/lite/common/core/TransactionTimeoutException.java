/*
 * A CancellationException for timed-out operations that carries an operation name, a message, a
 * kind and a retry count.
 */
package eu.sydania.lite.common.core;

import java.util.concurrent.CancellationException;

public final class TransactionTimeoutException extends CancellationException {
    public int kind;
    public int retryCount;
    public final String message;
    public final String operationName;
    public TransactionTimeoutException(String str, String str2) {
        super(str2);
        this.operationName = str;
        this.message = str2;
    }

    public TransactionTimeoutException(int remainingTimeout, int kind) {
        // Kind 1 selects the yazara_init name and message; any other kind gives get_transaction
        // and "getTransaction timed out".
        this(kind == 1 ? "yazara_init" : "get_transaction", kind == 1 ? "Yazara initialization timed out" : "getTransaction timed out");
        this.kind = kind;
        this.retryCount = remainingTimeout;
    }

    /**
     * Both branches return retryCount, so kind does not change the result.
     */
    public final int getRetryCount() {
        switch (this.kind) {
            case 0:
                return this.retryCount;
            default:
                return this.retryCount;
        }
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
