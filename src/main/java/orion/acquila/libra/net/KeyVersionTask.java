package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class KeyVersionTask implements Runnable {
    final ContextInitializer context;

    public KeyVersionTask(ContextInitializer context) { this.context = context; }

    private Object handle(int selector, Object... args) {
        // Only the selector that maps to 991 runs the task
        if (selector % (SelectorKey.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        // Decode the log message from its encoded code points
        short key = (short) (StringKey.value() ^ 0xffffca25);
        int[] messageChars = new int[27];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            int mask = key + key + key;
            messageChars[length] = DebugLogging.decodeMasked(mask & length, mask | length, value, mapper);
            length++;
        }
        PelneLinLogger.d(new String(messageChars, 0, length));
        PinAppManager.getPinManager(context.executor).getKeyVersion(new PinSdkReceiver(this), context.delayed);
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void run() {
        handle(89479);
    }
}
