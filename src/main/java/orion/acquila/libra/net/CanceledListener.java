package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.google.android.gms.tasks.OnCanceledListener;

class CanceledListener implements OnCanceledListener {

    final IntegrityChecker outer;
    final ResultListener2 callback;

    public CanceledListener(IntegrityChecker checker, ResultListener2 initializeCallback) {
        this.outer = checker;
        this.callback = initializeCallback;
    }

    private Object logAndReportCancel(int i, Object... args) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 1) {
            return null;
        }
        short key = (short) (SeedMixer.nextInt() ^ 0x274c);
        short step = (short) (SeedMixer.nextInt() ^ 0x4a75);
        // Builds the log message from the encoded string
        int[] codePoints = new int[20];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
            int value = glyphs.toValue(codePoint);
            short[] salts = XorTable.values;
            short salt = salts[length % salts.length];
            int offset = length * step + key;
            codePoints[length] = glyphs.fromValue(value - (~salt & offset | ~offset & salt));
            length = (length | 1) + (length & 1);
        }
        PelneLinLogger.e(new String(codePoints, 0, length));
        ResultListener2 listener = this.callback;
        InternalErrorCodes codes = InternalErrorCodes.E103;
        int seed = OffsetProvider.intOffset();
        short messageKey = (short) (~seed & 0x5269 | ~0x5269 & seed);
        // Builds the error message from the encoded string
        int[] messageCodePoints = new int[8];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
            int value = glyphs.toValue(codePoint);
            int doubled = messageKey + messageKey;
            int offset = (doubled & messageKey) + (doubled | messageKey);
            int index = messageLength;
            while (index != 0) {
                int partial = offset ^ index;
                index = (index & offset) << 1;
                offset = partial;
            }
            messageCodePoints[messageLength] = glyphs.fromValue(offset + value);
            messageLength++;
        }
        listener.onInternalError(codes, new String(messageCodePoints, 0, messageLength));
        return null;
    }


    public Object dispatch(int i, Object... args) {
        return logAndReportCancel(i, args);
    }

    public void onCanceled() {
        logAndReportCancel(84802, new Object[0]);
    }
}
