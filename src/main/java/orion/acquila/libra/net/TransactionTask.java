/*
 * Runnable that carries a controller, PIN data and a listener captured at construction and, when
 * dispatch reaches its single handled case, passes all three to
 * PelneLinController2.handleTransaction. invoke exposes the same dispatch to callers with any
 * opcode, and the extra arguments are ignored.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.TransactionListener;

public class TransactionTask implements Runnable {
    final PelneLinController2 session;
    final PinData request;
    final TransactionListener listener;

    public TransactionTask(PelneLinController2 session, PinData request,
                           TransactionListener listener) {
        this.session = session;
        this.request = request;
        this.listener = listener;
    }

    private Object dispatch(int magic, Object... params) {
        switch (magic % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 991 -> { PelneLinController2.handleTransaction(session, request, listener); }
            default -> {}
        }
        return null;
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
    @Override
    public void run() { dispatch(44006); }
}
