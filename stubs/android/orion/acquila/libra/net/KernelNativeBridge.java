// Stand-in for the native EMV level-2 kernel (a device library that is not part of the sources):
// it keeps what the SDK hands it and answers as a kernel that reads no card.
package orion.acquila.libra.net;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.interfaces.L2KernelListener;

import java.util.HashMap;
import java.util.Map;

public class KernelNativeBridge {
    /** The kernel's "no result" number (KernelResultType.ERR_BASE). */
    private static final int NO_RESULT = -1;
    private static final String VERSION = "stand-in";

    private final Map<String, byte[]> configs = new HashMap<>();
    private Object processor;
    private L2KernelListener listener;
    private boolean open;

    public int open() {
        open = true;
        return 0;
    }

    public void close() {
        open = false;
    }

    public int getStatusCode() {
        return open ? 0 : NO_RESULT;
    }

    public int getErrorCode() {
        return 0;
    }

    public void setProcessor(Object processor) {
        this.processor = processor;
    }

    public void setListener(L2KernelListener listener) {
        this.listener = listener;
    }

    public int storeConfig(String key, byte[] data) {
        configs.put(key, data.clone());
        return 0;
    }

    public String getLibraryVersion() {
        return VERSION;
    }

    public String getVersionName(CardType type) {
        return VERSION;
    }

    public String getVersionCode(CardType type) {
        return VERSION;
    }

    /** No card can be read: every transaction block ends without a kernel result. */
    public int processBlock(String amount, int kernelMode, int timeout, byte[] block) {
        return NO_RESULT;
    }

    /** The kernel answers no command. */
    public byte[] exchange(byte[] data, int length) {
        return new byte[0];
    }

    /** The kernel test UI connects nowhere. */
    public static void invokeQuery(KernelNativeBridge bridge, String host, int port, byte[] certificate,
                                   int beepSampleRate) {
    }
}
