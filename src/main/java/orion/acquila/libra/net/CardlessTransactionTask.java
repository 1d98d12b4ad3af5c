package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.CardlessTransactionListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.Map;

public class CardlessTransactionTask implements Runnable {
    final String token;
    final Map params;
    final TransactionManager service;
    final TransactionType2 request;
    final CardlessTransactionListener listener;
    final String sessionId;

    public CardlessTransactionTask(TransactionManager transactionManager, String currentSessionId, TransactionType2 transactionType, String token, Map params, CardlessTransactionListener cardlessListener) {
        this.service = transactionManager;
        this.sessionId = currentSessionId;
        this.request = transactionType;
        this.token = token;
        this.params = params;
        this.listener = cardlessListener;
    }

    private Object invokeTransaction(int command, Object... args) {
        if (command % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        try {
            this.service.sendTransaction(this.sessionId, this.request, this.token, this.params, new CardlessErrorReporter(this));
        } catch (Exception error) {
            PelneLinLogger.logStackTrace(error, false);
            PelneLinError errorData = new PelneLinError();
            errorData.setErrorCode(InternalErrorCodes.E100);
            errorData.setInternalErrorMessage(error.getLocalizedMessage());
            this.listener.onCardlessTransactionError(errorData);
        }
        return null;
    }

    public Object dispatch(int command, Object... args) {
        return this.invokeTransaction(command, args);
    }

    @Override
    public void run() {
        invokeTransaction(109143);
    }
}
