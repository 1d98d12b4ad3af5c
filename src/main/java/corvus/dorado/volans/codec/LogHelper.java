/*
 * Routes logging calls through one op-coded dispatcher that writes to android.util.Log. Most
 * public methods hand a fixed op code and their arguments to dispatch, which picks a case from
 * that code modulo a divisor built from SeedRandom.nextInt2(); codes that land on no case do
 * nothing and return null. The message cases build a tag and a message, either by turning bytes
 * into hex through toHex or by decoding a tag character by character, then call writeLog, which
 * re-enters dispatch to reach the case that maps priorities 1 to 6 onto Log.v through Log.wtf. The
 * only shared state is the sink field, set by one case.
 */
package corvus.dorado.volans.codec;

import android.util.Log;

import com.pelnelin.pin.sdk.PathUtils;

public class LogHelper {
    /**
     * Core delegator — all logging API calls route through here.
     */
    public static Object dispatch(int op, Object... args) {
        // The case is the op code modulo SeedRandom.nextInt2() ^ 0x4d9460dc; all op codes passed
        // in this class are positive, so by Java's remainder rule the result is never negative,
        // and a divisor of zero would throw ArithmeticException.
        switch (op % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {

            case 2: /* toHex */ {
                byte[] data = (byte[]) args[0];
                // hexDigits allocates a fresh 16-entry table on each call, indexed by nibble
                // value.
                char[] hexChars = hexDigits();
                // Two hex digits per byte, so an empty array gives an empty string and a null
                // array throws NullPointerException here.
                char[] chars = new char[data.length * 2];
                for (int i = 0; i < data.length; i++) {
                    // Masking with 0xFF turns the signed byte into 0 to 255, so -1 becomes 255 and
                    // prints as FF instead of indexing with a negative value.
                    int v = data[i] & 0xFF;
                    // High nibble first: for byte 0xAF, v is 175, v >>> 4 is 10 giving A and v &
                    // 0x0F is 15 giving F, so the pair reads AF.
                    chars[i * 2] = hexChars[v >>> 4];
                    chars[i * 2 + 1] = hexChars[v & 0x0F];
                }
                return new String(chars);
            }
            case 3: /* logInfo */ {
                String msg = (String) args[0];
                // Both keys are truncated to short, so only the low 16 bits of each hash XOR
                // constant survive, sign-extended back to int when used in arithmetic.
                short key = (short) (KeySchedule.getHash() ^ 0xffff858e);
                short key2 = (short) (KeySchedule.getHash() ^ 0xfffff534);
                // Decode the tag
                int[] codePoints = new int[13];
                // The decoded tag can hold at most 13 characters; a longer cursor text would
                // overflow codePoints with ArrayIndexOutOfBoundsException.
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    // Each UTF-16 char is turned into a value by its CharCodec, combined with the
                    // position n and both keys in PathUtils.decodeChar, and stored as one code
                    // point.
                    codePoints[n] = PathUtils.decodeChar(key, n, codec.toValue(c), key2, codec);
                    n++;
                }
                // new String(int[], 0, n) keeps only the n filled entries and throws
                // IllegalArgumentException if any is not a valid code point; priority 2 reaches
                // Log.d in the writeLog case.
                writeLog(2, new String(codePoints, 0, n), msg, false);
                break;
            }
            case 4: /* logWarn */ {
                // Forwards args[0] as tag and args[1] as message at priority 2, which the writeLog
                // case sends to Log.d.
                writeLog(2, (String) args[0], (String) args[1], false);
                break;
            }
            case 5: /* logWtfBytes */ {
                String tag = (String) args[0];
                String label = (String) args[1];
                byte[] data = (byte[]) args[2];
                // The message is what a_2.v(label) returns with toHex(data) appended; toHex
                // re-enters dispatch with its own op code before this case finishes.
                String msg = androidx.compose.foundation.layout.a_2.v(label).append(LogHelper.toHex(data)).toString();
                writeLog(2, tag, msg, false);
                break;
            }
            case 6: /* logInfoBytes */ {
                String msg = (String) args[0];
                byte[] data = (byte[]) args[1];
                String hex = androidx.compose.foundation.layout.a_2.v(msg).append(LogHelper.toHex(data)).toString();
                short key = (short) (SeededRandom.nextInt() ^ 0xffffd723);
                short key2 = (short) (SeededRandom.nextInt() ^ 0xffff9938);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    int value = codec.toValue(c);
                    short[] table = ShortTable.table;
                    // Java precedence reads this as table[n % table.length] ^ ((n * key2) + (key +
                    // key)), added to the char's value; at n = 0 the mask reduces to table[0] ^ (2
                    // * key), and the modulo needs a non-empty table.
                    codePoints[n] = codec.fromValue((table[n % table.length] ^ n * key2 + (key + key)) + value);
                    n++;
                }
                writeLog(2, new String(codePoints, 0, n), hex, false);
                break;
            }
            case 7: /* logVerbose */ {
                String msg = (String) args[0];
                short key = (short) (Rng.nextInt() ^ 0x3f1d);
                short key2 = (short) (Rng.nextInt() ^ 0x41fb);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    // Precedence reads this as ((n * key2) ^ key) + value; at n = 0 the offset is
                    // key alone, since 0 * key2 is 0.
                    codePoints[n] = codec.fromValue((n * key2 ^ key) + codec.toValue(c));
                    n++;
                }
                // Priority 5 reaches Log.e in the writeLog case.
                writeLog(5, new String(codePoints, 0, n), msg, false);
                break;
            }
            case 8: /* logError */ {
                writeLog(5, (String) args[0], (String) args[1], false);
                break;
            }
            case 9: /* logNoticeBytes */ {
                String tag = (String) args[0];
                String label = (String) args[1];
                byte[] data = (byte[]) args[2];
                String msg = androidx.compose.foundation.layout.a_2.v(label).append(LogHelper.toHex(data)).toString();
                writeLog(5, tag, msg, false);
                break;
            }
            case 10: /* logInfoData */ {
                String tag = (String) args[0];
                byte[] data = (byte[]) args[1];
                // The first argument here is the message prefix, not the tag; the tag is decoded
                // in the loop below.
                String prefixed = androidx.compose.foundation.layout.a_2.v(tag).append(LogHelper.toHex(data)).toString();
                short key = (short) (ShuffleRandom.nextInt() ^ 0xfffff17e);
                short key2 = (short) (ShuffleRandom.nextInt() ^ 0xffff9655);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    int value = codec.toValue(c);
                    short[] table = ShortTable.table;
                    // Subtracts instead of adding: value - (table[n % table.length] ^ ((n * key2)
                    // + key)).
                    codePoints[n] = codec.fromValue(value - (table[n % table.length] ^ n * key2 + key));
                    n++;
                }
                writeLog(5, new String(codePoints, 0, n), prefixed, false);
                break;
            }
            case 11: /* logFatal */ {
                String tag = (String) args[0];
                // args[0] is logged as the message despite its local name; the tag comes from
                // ShortTable.decodeSum with a key from Rng, and priority 3 reaches Log.i.
                writeLog(3, ShortTable.decodeSum("", (short) (Rng.nextInt() ^ 0x31b6)), tag, false);
                break;
            }
            case 12: /* logMessage */ {
                writeLog(3, (String) args[0], (String) args[1], false);
                break;
            }
            case 13: /* logErrorBytes */ {
                String tag = (String) args[0];
                String label = (String) args[1];
                byte[] data = (byte[]) args[2];
                String msg = androidx.compose.foundation.layout.a_2.v(label).append(LogHelper.toHex(data)).toString();
                writeLog(3, tag, msg, false);
                break;
            }
            case 14: /* logAssertBytes */ {
                String id = (String) args[0];
                byte[] data = (byte[]) args[1];
                String content = androidx.compose.foundation.layout.a_2.v(id).append(LogHelper.toHex(data)).toString();
                short key = (short) (Mt64Random.nextInt() ^ 0x4b07);
                short key2 = (short) (Mt64Random.nextInt() ^ 0x5dd1);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    // Same loop shape as the other tag decoders, with the per-character arithmetic
                    // delegated to PathUtils.decodeCharReversed.
                    codePoints[n] = PathUtils.decodeCharReversed(key, n, codec.toValue(c), key2, codec);
                    n++;
                }
                writeLog(3, new String(codePoints, 0, n), content, false);
                break;
            }
            case 15: /* writeLog */ {
                // The (int) cast unboxes an Integer, so args[0] must be one: another type throws
                // ClassCastException and null throws NullPointerException; writeLog boxes its int
                // to satisfy this.
                int level = (int) args[0];
                String tag = (String) args[1];
                String msg = (String) args[2];
                // Unboxing means a null fourth argument throws NullPointerException before
                // anything is logged.
                boolean passthrough = (Boolean) args[3];
                // Levels 1 through 6 map to Log.v, Log.d, Log.i, Log.w, Log.e and Log.wtf in that
                // order; any other level writes nothing.
                switch (level) {
                    case 1:
                        try {
                            // Each Log call sits in its own try so an exception from it is printed
                            // to standard error instead of reaching the caller.
                            Log.v(tag, msg);
                        } /* VERBOSE */
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            Log.d(tag, msg);
                        } /* DEBUG */
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            Log.i(tag, msg);
                        } /* INFO */
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            Log.w(tag, msg);
                        } /* WARN */
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            Log.e(tag, msg);
                        } /* ERROR */
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            Log.wtf(tag, msg);
                        } /* ASSERT/WTF */
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            }
            case 16: /* logException */ {
                Throwable e = (Throwable) args[0];
                boolean passthrough = (Boolean) args[1];
                break;
            }
            case 17: /* setSink */ {
                // The cast accepts null, which clears the sink; an argument of another type throws
                // ClassCastException.
                sink = (Logger2) args[0];
                break;
            }
            case 18: /* logErrorMessage */ {
                String tag = (String) args[0];
                // As in the decodeSum case, args[0] becomes the message and the tag comes from
                // StringDecoder2.xorDecode; priority 1 reaches Log.v.
                writeLog(1, StringDecoder2.xorDecode("", (short) (Rng.nextInt() ^ 0x7240)), tag, false);
                break;
            }
            case 19: /* logWtf */ {
                writeLog(1, (String) args[0], (String) args[1], false);
                break;
            }
            case 20: /* logWarnBytes */ {
                String tag = (String) args[0];
                String label = (String) args[1];
                byte[] data = (byte[]) args[2];
                String msg = androidx.compose.foundation.layout.a_2.v(label).append(LogHelper.toHex(data)).toString();
                writeLog(1, tag, msg, false);
                break;
            }
            case 21: /* logVerboseBytes */ {
                String msg = (String) args[0];
                byte[] data = (byte[]) args[1];
                String content = androidx.compose.foundation.layout.a_2.v(msg).append(LogHelper.toHex(data)).toString();
                short key = (short) (SeededRandom.nextInt() ^ 0xfffff0f1);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    int value = codec.toValue(c);
                    short[] table = ShortTable.table;
                    // Parsed as table[n % table.length] ^ (key + key + n), so the mask varies with
                    // both the table entry and the position.
                    codePoints[n] = codec.fromValue((table[n % table.length] ^ key + key + n) + value);
                    n++;
                }
                writeLog(1, new String(codePoints, 0, n), content, false);
                break;
            }
            case 22: /* logAssert */ {
                String msg = (String) args[0];
                short key = (short) (Rng.nextInt() ^ 0x2c91);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    codePoints[n] = codec.fromValue(androidx.exifinterface.media.a_2.f(key, key, key, n, codec.toValue(c)));
                    n++;
                }
                // Priority 4 reaches Log.w in the writeLog case.
                writeLog(4, new String(codePoints, 0, n), msg, false);
                break;
            }
            case 23: /* logDebug */ {
                writeLog(4, (String) args[0], (String) args[1], false);
                break;
            }
            case 24: /* logDebugBytes */ {
                String tag = (String) args[0];
                String label = (String) args[1];
                byte[] data = (byte[]) args[2];
                String msg = androidx.compose.foundation.layout.a_2.v(label).append(LogHelper.toHex(data)).toString();
                writeLog(4, tag, msg, false);
                break;
            }
            case 25: /* logTraceBytes */ {
                String msg = (String) args[0];
                byte[] data = (byte[]) args[1];
                String content = androidx.compose.foundation.layout.a_2.v(msg).append(LogHelper.toHex(data)).toString();
                short key = (short) (ShuffleRandom.nextInt() ^ 0xffffce11);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    codePoints[n] = PathUtils.decodeCharSingleKey(key, n, codec.toValue(c), codec);
                    n++;
                }
                writeLog(4, new String(codePoints, 0, n), content, false);
                break;
            }
            case 26: /* logWarnMessage */ {
                String msg = (String) args[0];
                short key = (short) (KeyShortFirst.nextInt() ^ 0xffff9983);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    // The offset is key ^ n: position 0 adds key unchanged and position 1 flips
                    // its lowest bit, so key 6 gives offsets 6 then 7.
                    codePoints[n] = codec.fromValue((key ^ n) + codec.toValue(c));
                    n++;
                }
                // Priority 6 reaches Log.wtf in the writeLog case.
                writeLog(6, new String(codePoints, 0, n), msg, false);
                break;
            }
            case 27: /* logNotice */ {
                writeLog(6, (String) args[0], (String) args[1], false);
                break;
            }
            case 28: /* logTaggedBytes */ {
                String tag = (String) args[0];
                String label = (String) args[1];
                byte[] data = (byte[]) args[2];
                String msg = androidx.compose.foundation.layout.a_2.v(label).append(LogHelper.toHex(data)).toString();
                writeLog(6, tag, msg, false);
                break;
            }
            case 29: /* logWarnData */ {
                String msg = (String) args[0];
                byte[] data = (byte[]) args[1];
                String content = androidx.compose.foundation.layout.a_2.v(msg).append(LogHelper.toHex(data)).toString();
                short key = (short) (SeededRandom.nextInt() ^ 0xffff8b0e);
                // Decode the tag
                int[] codePoints = new int[13];
                TextCursor cursor = new TextCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(c);
                    codePoints[n] = androidx.exifinterface.media.a_2.g(key, key, n, codec.toValue(c), codec);
                    n++;
                }
                writeLog(6, new String(codePoints, 0, n), content, false);
                break;
            }
        }
        // Every case except the hex case breaks out to here, so only that case yields a non-null
        // result.
        return null;
    }

    /**
     * Log sink set through setSink.
     */
    private static Logger2 sink;

    /**
     * Upper-case hex digits.
     */
    public static char[] hexDigits() {
        // A new array on every call, so a caller can change it without affecting later calls.
        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    // ---- String-based convenience ----
    public static void logVerbose(String msg) {
        // Each wrapper forwards its arguments in order with a fixed op code; the case that runs is
        // set by dispatch's remainder, and that case casts the arguments, so their order and types
        // must match it.
        dispatch(1036, msg);
    }

    public static void logInfo(String msg) {
        dispatch(49395, msg);
    }

    public static void logDebug(String tag, String msg) {
        dispatch(62792, tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        dispatch(68947, tag, msg);
    }

    public static void logError(String tag, String msg) {
        dispatch(63806, tag, msg);
    }

    public static void logWtf(String tag, String msg) {
        dispatch(66904, tag, msg);
    }

    // ---- Byte-array overloads (auto-hex) ----
    public static void logVerboseBytes(String tag, byte[] data) {
        dispatch(50442, tag, data);
    }

    public static void logInfoBytes(String msg, byte[] data) {
        dispatch(76152, msg, data);
    }

    public static void logDebugBytes(String tag, String msg, byte[] data) {
        dispatch(30894, tag, msg, data);
    }

    public static void logWarnBytes(String tag, String msg, byte[] data) {
        dispatch(50441, tag, msg, data);
    }

    public static void logErrorBytes(String tag, String msg, byte[] data) {
        dispatch(81304, tag, msg, data);
    }

    public static void logWtfBytes(String tag, String msg, byte[] data) {
        dispatch(100847, tag, msg, data);
    }

    // ---- Exception logging ----
    public static void logException(Throwable e, boolean fatal) {
        dispatch(35002, e, fatal);
    }

    // ---- Hex utility ----
    public static String toHex(byte[] data) {
        // The String cast is applied to dispatch's result, which is non-null only from the hex
        // case, so toHex returns null whenever its op code lands elsewhere.
        return (String) dispatch(99815, new Object[]{data});
    }

    // ---- Setup & further variants ----
    public static void setSink(Logger2 s) {
        dispatch(63815, s);
    }

    public static void logMessage(String tag, String message) {
        dispatch(11331, tag, message);
    }

    public static void logNotice(String tag, String message) {
        dispatch(36042, tag, message);
    }

    public static void logTraceBytes(String tag, byte[] data) {
        dispatch(6199, tag, data);
    }

    public static void logWarnMessage(String msg) {
        dispatch(47360, msg);
    }

    public static void logInfoData(String tag, byte[] data) {
        dispatch(97765, tag, data);
    }

    public static void logWarnData(String tag, byte[] data) {
        dispatch(52508, tag, data);
    }

    public static void logAssertBytes(String tag, byte[] data) {
        dispatch(97769, tag, data);
    }

    public static void logNoticeBytes(String tag, String msg, byte[] data) {
        dispatch(83358, tag, msg, data);
    }

    public static void logErrorMessage(String msg) {
        dispatch(39120, msg);
    }

    public static void logFatal(String msg) {
        dispatch(50432, msg);
    }

    public static void logAssert(String msg) {
        dispatch(28834, msg);
    }

    public static void logTaggedBytes(String tag, String label, byte[] data) {
        dispatch(85435, tag, label, data);
    }

    public static void writeLog(int priority, String tag, String msg, boolean error) {
        // Boxes priority and flag as Integer and Boolean to match the unboxing casts in the
        // writeLog case; message cases call this, so they re-enter dispatch.
        dispatch(10305, priority, tag, msg, error);
    }

    public static void error(String msg) {
        // error and the one-argument logError both forward to logErrorMessage, so they share its
        // op code and behavior.
        logErrorMessage(msg);
    }

    public static void logError(String msg) {
        logErrorMessage(msg);
    }

    public static void debug(String tag, String msg) {
        // Alias for logDebug; log below likewise just forwards to logMessage.
        logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        logMessage(tag, msg);
    }
}
