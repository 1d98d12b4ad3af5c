/*
 * Runnable that, when dispatch lands on its single handled case, fetches the PinAppManager's PIN
 * manager and starts initRKI with a PinSdkReceiverAdapter wrapping this task; every other
 * remainder does nothing.
 */
package orion.acquila.libra.net;

public class InitTask implements Runnable {
    final PinAppManager owner;
    public InitTask(PinAppManager owner) { this.owner = owner; }

    private Object dispatch(int magic, Object... params) {
        switch (magic % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 991 -> {
                PinAppManager.getPinManager(owner).initRKI(new PinSdkReceiverAdapter(this));
            }
            default -> {}
        }
        return null;
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
    @Override public void run() { dispatch(46464); }
}
