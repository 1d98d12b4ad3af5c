package orion.acquila.libra.net;

/** The card asks for an online PIN that no PIN app can take: the transaction goes online without it. */
public final class OnlinePinTask implements Runnable {
    final L2KernelEventHandler handler;

    public OnlinePinTask(L2KernelEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        PelneLinController2 controller = handler.host.transactionManager;
        PelneLinController2.completeOnline(controller, null, PelneLinController2.getCallback(controller));
    }
}
