package orion.acquila.libra.net;

/** Hands the card data that the kernel took to the listener, then ends the request. */
public class CallbackRunnable2 implements Runnable {
    final CallbackWrapper wrapper;

    public CallbackRunnable2(CallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (wrapper.callback != null) {
            wrapper.callback.onSuccess2(wrapper.data);
        }
        PelneLinController2.finishRequest(wrapper.outer);
    }
}
