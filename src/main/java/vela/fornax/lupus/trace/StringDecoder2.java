package vela.fornax.lupus.trace;

import com.pelnelin.pin.sdk.PathUtils;

public class StringDecoder2 {

    public static void installCrashHandler() {
        Thread.UncaughtExceptionHandler handler = ReflectiveLauncher3::handleUncaught;
        Thread.setDefaultUncaughtExceptionHandler(handler);
        Thread.currentThread().setUncaughtExceptionHandler(handler);
    }

    // Each code is shifted back by subtractCode plus its position, and by subtractOffset.
    public static String decodeShifted(String str, short subtractCode, short subtractOffset) {
        int[] result = new int[str.length()];
        int pos = 0;
        CharReader reader = new CharReader(str);
        while (reader.hasNext()) {
            int cp = reader.nextChar(); ModeStrategy strategy = ModeStrategy.select(cp); int value = strategy.decodeStep(cp);
            result[pos] = strategy.encodeStep(value - (subtractCode + pos) - subtractOffset);
            pos++;
        }
        return new String(result, 0, pos);
    }

    // Mixes twice subtractCode with the position before handing each code to PathUtils.
    public static String decodeScaled(String str, short subtractCode) {
        int[] result = new int[str.length()];
        int pos = 0;
        CharReader reader = new CharReader(str);
        while (reader.hasNext()) {
            int cp = reader.nextChar(); ModeStrategy strategy = ModeStrategy.select(cp); int value = strategy.decodeStep(cp);
            int doubled = subtractCode + subtractCode;
            result[pos] = PathUtils.applySumThree(doubled & pos, doubled | pos, value, strategy);
            pos++;
        }
        return new String(result, 0, pos);
    }

    // Reads step bytes starting at offset as a little-endian int.
    public static int packBytes(byte[] arr, int offset, int step) {
        if (offset + step > arr.length || step > (ValueProvider.getCachedInt() ^ 0xd98b9934)) {
            throw new IllegalArgumentException();
        }
        int result = 0;
        for (int i = offset + step - 1; i >= offset; i--) {
            result = (result << 8) | (arr[i] & 0xFF);
        }
        return result;
    }

    // Each code is shifted by (position * subtractOffset) xor subtractCode.
    public static String decodeIndexed(String str, short subtractCode, short subtractOffset) {
        int[] result = new int[str.length()];
        int pos = 0;
        CharReader reader = new CharReader(str);
        while (reader.hasNext()) {
            int cp = reader.nextChar(); ModeStrategy strategy = ModeStrategy.select(cp); int value = strategy.decodeStep(cp);
            result[pos] = strategy.encodeStep(((pos * subtractOffset) ^ subtractCode) + value);
            pos++;
        }
        return new String(result, 0, pos);
    }

    // Each code is shifted by three times subtractCode plus its position.
    public static String decodeOffset(String str, short subtractCode) {
        int[] result = new int[str.length()];
        int pos = 0;
        CharReader reader = new CharReader(str);
        while (reader.hasNext()) {
            int cp = reader.nextChar(); ModeStrategy strategy = ModeStrategy.select(cp); int value = strategy.decodeStep(cp);
            result[pos] = strategy.encodeStep(value + subtractCode + subtractCode + subtractCode + pos);
            pos++;
        }
        return new String(result, 0, pos);
    }

    // Hidden strings decoded by names the class does not hold: emptied, so handed back as they are.
    public static String decodeName(String str, short subtractCode) {
        return str;
    }

    public static String decodeSimple(String str, short subtractCode) {
        return str;
    }

    public static String decodeSingleKey(String str, short subtractCode) {
        return str;
    }

    public static String decodeWithKeys(String str, short subtractCode, short subtractOffset) {
        return str;
    }

    // Undoes installCrashHandler.
    public static void reset() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
