/*
 * A Runnable that initializes a CipherEngine and starts a DatabaseClearTask2 on a new thread. It
 * then deletes the RSA key pair bound to the controller's application context.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class VaultInitTask implements Runnable {

    private Object handle(int mask, Object... args) {
        // Nothing runs unless the reduced selector equals 991.
        if (mask % (SeedMixer.nextInt() ^ 0x3AB574E5) != 991) {
            return null;
        }
        try {
            new orion.acquila.libra.nk.CipherEngine().initialize();

            // The clearing thread runs alongside the key deletion that follows, so the two steps
            // are not ordered relative to each other.
            new Thread(new DatabaseClearTask2(this)).start();

            // Depends on PelneLinController.appContext being set before this task runs.
            RsaKeyManager keyManager = new RsaKeyManager(PelneLinController.appContext);
            keyManager.deleteKeyPair();
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
        }
        return null;
    }

    @Override
    public void run() {
        handle(0x1CBF2);
    }

    public Object dispatch(int mask, Object... args2) {
        return handle(mask, args2);
    }
}
