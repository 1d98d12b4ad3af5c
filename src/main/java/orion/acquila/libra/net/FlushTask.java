/*
 * A Runnable that holds a Gateway and, when run, passes a fixed control value to a private
 * dispatcher. Only an index of 991 calls Gateway.startReadyCheck on the held gateway; any other
 * index does nothing.
 */
package orion.acquila.libra.net;

public final class FlushTask implements Runnable {
    public final Gateway cSaService;

    public FlushTask(Gateway saService) {
        cSaService = saService;
    }

    private Object dispatchField(int control, Object... args) {
        int index = control % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (index) {
            case 991:
                break;
            default:
                return null;
        }
        Gateway.startReadyCheck(cSaService);
        return null;
    }

    public Object dispatch(int control, Object... args) {
        return dispatchField(control, args);
    }

    @Override
    public final void run() {
        dispatchField(110372);
    }
}
