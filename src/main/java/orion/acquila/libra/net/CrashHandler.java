package orion.acquila.libra.net;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static String decode(String encoded, short key) {
        int[] codePoints = new int[encoded.length()];
        CodePointIterator iterator = new CodePointIterator(encoded);
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
            length++;
        }
        return new String(codePoints, 0, length);
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        UiHelper.handleUncaught(t, e);
    }
    // The callers' other names for the hidden-string decoder.
    public static String decryptString(String encoded, short key) { return decode(encoded, key); }
}
