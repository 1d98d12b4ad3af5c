/*
 * Gives the app static logging calls grouped under v, d, i, w, e and wtf, plus stack-trace, level
 * and file-sink entry points. Every public method passes a fixed integer code and its arguments to
 * dispatchLog. dispatchLog reduces that code to a selector with a divisor built from
 * SeedMixer.nextInt(). It handles selectors 52 and 53 itself and passes any other selector to
 * routeLogCall, whose switch reshapes the arguments. In that switch, byte arrays become text
 * appended to the message, some tags are built from a CharReader, and most branches call log with
 * a level from 1 to 6. Case 26 reads a level, tag and message and sends them to RemoteLogger, to
 * android.util.Log and, when PelneLinInfo allows it, to the shared static FileStorage. That
 * FileStorage is the one stored by case 29.
 */
package com.pelriren.pelnelin.log;

import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.utils.PelneLinInfo;

import orion.acquila.libra.net.BaseKey;
import orion.acquila.libra.net.BytesUtil;
import orion.acquila.libra.net.CharKey;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.FileStorage;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.LabelCipher;
import orion.acquila.libra.net.LevelNames;
import orion.acquila.libra.net.MessageCipher;
import orion.acquila.libra.net.PadKey;
import orion.acquila.libra.net.PhraseCipher;
import orion.acquila.libra.net.RemoteLogger;
import orion.acquila.libra.net.RoundKey;
import orion.acquila.libra.net.SaltKey;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.ShiftKey;
import orion.acquila.libra.net.StackTraceFilter;
import orion.acquila.libra.net.StringCipher;
import orion.acquila.libra.net.StringValueDecoder;
import orion.acquila.libra.net.TextCipher;
import orion.acquila.libra.net.TokenCipher;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.WordCipher;
import orion.acquila.libra.net.XorKey;

public class PelneLinLogger {

    /**
     * Shared file sink that case 29 replaces. The message path (case 26) and the stack-trace path
     * (case 28) read it, and both skip file output while it is null.
     */
    private static FileStorage fileLogger;

    /**
     * Each public logging overload passes a fixed code and its arguments unchanged to dispatchLog
     * and returns nothing. The branch that runs depends on that code after reduction by the
     * SeedMixer-derived divisor. Changing a code therefore changes which case handles the
     * arguments, and that case must read the same argument shape.
     */
    public static void v(String message) {
        dispatchLog(68854, message);
    }

    public static void v(String message, boolean printStackTrace) {
        dispatchLog(83607, message, printStackTrace);
    }

    public static void v(String tag, String message) {
        dispatchLog(72542, tag, message);
    }

    public static void v(String message, byte[] bytes) {
        dispatchLog(93440, message, bytes);
    }

    public static void v(String tag, String message, boolean printStackTrace) {
        dispatchLog(20925, tag, message, printStackTrace);
    }

    public static void v(String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(47968, message, bytes, printStackTrace);
    }

    public static void v(String tag, String message, byte[] bytes) {
        dispatchLog(35674, tag, message, bytes);
    }

    public static void v(String tag, String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(40591, tag, message, bytes, printStackTrace);
    }

    public static void d(String message) {
        dispatchLog(113070, message);
    }

    public static void d(String tag, String msg) {
        dispatchLog(51621, tag, msg);
    }

    public static void d(String message, boolean printStackTrace) {
        dispatchLog(113075, message, printStackTrace);
    }

    public static void d(String message, byte[] bytes) {
        dispatchLog(6153, message, bytes);
    }

    public static void d(String tag, String message, boolean printStackTrace) {
        dispatchLog(60225, tag, message, printStackTrace);
    }

    public static void d(String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(60230, message, bytes, printStackTrace);
    }

    public static void d(String tag, String message, byte[] bytes) {
        dispatchLog(20898, tag, message, bytes);
    }

    public static void d(String tag, String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(63914, tag, message, bytes, printStackTrace);
    }

    public static void i(String message) {
        dispatchLog(55323, message);
    }

    public static void i(String message, boolean printStackTrace) {
        dispatchLog(13542, message, printStackTrace);
    }

    public static void i(String tag, String message) {
        dispatchLog(51637, tag, message);
    }

    public static void i(String message, byte[] bytes) {
        dispatchLog(4940, message, bytes);
    }

    public static void i(String tag, String message, boolean printStackTrace) {
        dispatchLog(35661, tag, message, printStackTrace);
    }

    public static void i(String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(71307, message, bytes, printStackTrace);
    }

    public static void i(String tag, String message, byte[] bytes) {
        dispatchLog(98341, tag, message, bytes);
    }

    public static void i(String tag, String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(38121, tag, message, bytes, printStackTrace);
    }

    public static void w(String message) {
        dispatchLog(92213, message);
    }

    public static void w(String message, boolean printStackTrace) {
        dispatchLog(2501, message, printStackTrace);
    }

    public static void w(String tag, String message) {
        dispatchLog(92214, tag, message);
    }

    public static void w(String message, byte[] bytes) {
        dispatchLog(75013, message, bytes);
    }

    public static void w(String tag, String message, boolean printStackTrace) {
        dispatchLog(77467, tag, message, printStackTrace);
    }

    public static void w(String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(88533, message, bytes, printStackTrace);
    }

    public static void w(String tag, String message, byte[] bytes) {
        dispatchLog(68865, tag, message, bytes);
    }

    public static void w(String tag, String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(12332, tag, message, bytes, printStackTrace);
    }

    public static void e(String message) {
        dispatchLog(119223, message);
    }

    public static void e(String message, boolean printStackTrace) {
        dispatchLog(78671, message, printStackTrace);
    }

    public static void e(String tag, String message) {
        dispatchLog(59003, tag, message);
    }

    public static void e(String message, byte[] bytes) {
        dispatchLog(119229, message, bytes);
    }

    public static void e(String tag, String message, boolean printStackTrace) {
        dispatchLog(25821, tag, message, printStackTrace);
    }

    public static void e(String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(56551, message, bytes, printStackTrace);
    }

    public static void e(String tag, String message, byte[] bytes) {
        dispatchLog(56547, tag, message, bytes);
    }

    public static void e(String tag, String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(34426, tag, message, bytes, printStackTrace);
    }

    public static void wtf(String message) {
        dispatchLog(4962, message);
    }

    public static void wtf(String message, boolean printStackTrace) {
        dispatchLog(47982, message, printStackTrace);
    }

    public static void wtf(String tag, String message) {
        dispatchLog(83619, tag, message);
    }

    public static void wtf(String message, byte[] bytes) {
        dispatchLog(29548, message, bytes);
    }

    public static void wtf(String tag, String message, boolean printStackTrace) {
        dispatchLog(40605, tag, message, printStackTrace);
    }

    public static void wtf(String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(71335, message, bytes, printStackTrace);
    }

    public static void wtf(String tag, String message, byte[] bytes) {
        dispatchLog(24629, tag, message, bytes);
    }

    public static void wtf(String tag, String message, byte[] bytes, boolean printStackTrace) {
        dispatchLog(88538, tag, message, bytes, printStackTrace);
    }

    /**
     * Case 27 in routeLogCall reads this shape (Throwable, Boolean) and forwards it to the
     * three-argument overload with fileOnly set to false.
     */
    public static void logStackTrace(Throwable throwable, boolean printStackTrace) {
        dispatchLog(94660, throwable, printStackTrace);
    }

    /**
     * Case 28 reads this shape. With fileOnly true it skips the error line and writes only the
     * file entry, and only if file logging is enabled and a FileStorage is set.
     */
    public static void logStackTrace(Throwable throwable, boolean printStackTrace, boolean fileOnly) {
        dispatchLog(16005, throwable, printStackTrace, fileOnly);
    }

    /**
     * Case 26 reads a level, a tag and a message in this order. Levels 1 to 6 select an
     * android.util.Log call. Any other value reaches only the remote and file outputs.
     */
    public static void log(int logLevel, String tag, String message, boolean printStackTrace) {
        dispatchLog(17232, logLevel, tag, message, printStackTrace);
    }

    // Executes the call selected by dispatchLog; overloads without a tag decode their tag from an obfuscated string.
    public static Object routeLogCall(int code, Object... objects) {
        // The selector is code modulo a divisor computed from SeedMixer.nextInt() and a constant.
        // dispatchLog has already applied this reduction and passes the reduced value here, so it
        // is reduced a second time. Java's % keeps the sign of the dividend, so a negative code
        // yields a negative selector, which falls to default. A divisor of zero would throw
        // ArithmeticException.
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            // Case 2 builds a tag from the reader and logs the message at level 2 with
            // printStackTrace false.
            case 2:
                {
                    String message = (String) objects[0];
                    int seed = BaseKey.get();
                    // (~s | M) & (s | N), where N is the low-16-bit complement of M, equals s ^ N.
                    // Here key is BaseKey.get() ^ 0x6eb5 cut to a short. The short is
                    // sign-extended when later widened to int.
                    short key = (short) ((~seed | 0xffff914a) & (seed | 0x6eb5));
                    int seed2 = BaseKey.get();
                    short key2 = (short) ((~seed2 | 0xffffb2d5) & (seed2 | 0x4d2a));
                    // The tag buffer holds seven code points. The reader must yield no more than
                    // seven, or the store throws ArrayIndexOutOfBoundsException.
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    // Each code point is first rotated by the Transform that Transform.select
                    // picks for it. It is then combined with a value keyed to its position before
                    // being stored.
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        int sum = key;
                        int carry = index;
                        // This adds index to key without using +. XOR gives the carry-free sum,
                        // and AND shifted left gives the carries; this repeats until no carry is
                        // left. For key 5 and index 3, the steps are (6, carry 2), (4, carry 4),
                        // (0, carry 8), (8, carry 0), so sum is 8. Overflow wraps just as int
                        // addition does.
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        codePoints[index] = a_2.i(value, sum, key2, transform);
                        // This equals index + 1. For even index, index | 1 is index + 1 and index
                        // & 1 is 0. For odd index, index | 1 is index and index & 1 is 1. So 2
                        // becomes 3 + 0 = 3, and 3 becomes 3 + 1 = 4.
                        index = (index | 1) + (index & 1);
                    }
                    // new String(int[], 0, index) takes only the filled prefix, so unused slots
                    // never reach the tag.
                    log(2, new String(codePoints, 0, index), message, false);
                    break;
                }
            // The tagged cases at level 2 forward the caller's tag and message unchanged. Case 4
            // unboxes objects[2] as a Boolean, so a null in that slot throws NullPointerException.
            case 3:
                log(2, (String) objects[0], (String) objects[1], false);
                break;
            case 4:
                log(2, (String) objects[0], (String) objects[1], (Boolean) objects[2]);
                break;
            case 5:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    // The message passed on is a_2.v(message) with BytesUtil.bytesToText(bytes)
                    // appended. Every byte-array case in this method and in dispatchLog builds its
                    // text the same way.
                    log(2, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), false);
                    break;
                }
            case 6:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    boolean printStackTrace = (Boolean) objects[3];
                    log(2, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), printStackTrace);
                    break;
                }
            case 7:
                {
                    String message = (String) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    // The key is PadKey.get() XORed with a constant and cast to a short. Only the
                    // low 16 bits survive, with sign extension on use.
                    short key = (short) (PadKey.get() ^ 0x3797);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] table = KeyTable.table;
                        // KeyTable.table is cycled with index % length, so the table must be
                        // non-empty or % throws ArithmeticException. With a table of length 4,
                        // index 5 uses entry 1.
                        short tableKey = table[index % table.length];
                        int sum = key;
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        // (~a | ~b) & (a | b) is a ^ b. So the value passed to mix is
                        // rotate(codePoint) minus (tableKey ^ (key + index)).
                        codePoints[index] = transform.mix(value - ((~tableKey | ~sum) & (tableKey | sum)));
                        int increment = 1;
                        // This carry loop adds 1 to index. From 3 it goes 3 ^ 1 = 2 with carry 2,
                        // then 2 ^ 2 = 0 with carry 4, then 0 ^ 4 = 4 with carry 0, giving 4.
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    log(2, new String(codePoints, 0, index), message, printStackTrace);
                    break;
                }
            case 8:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    // The message text is built before the tag. The reader work that follows
                    // affects only the tag argument.
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    int seed = BaseKey.get();
                    // The two masks are 16-bit complements, so this bit form reduces to
                    // BaseKey.get() ^ 0x6bf3 before the short cast.
                    short key = (short) ((~seed | 0xffff940c) & (seed | 0x6bf3));
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        // ~index & key | ~key & index is index ^ key. Each code point is rotated,
                        // has (index ^ key) subtracted, and is then mixed. With key 6 and index 3,
                        // the subtracted amount is 5.
                        codePoints[index] = transform.mix(transform.rotate(codePoint) - (~index & key | ~key & index));
                        index++;
                    }
                    log(2, new String(codePoints, 0, index), fullMessage, false);
                    break;
                }
            case 9:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    boolean printStackTrace = (Boolean) objects[2];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    // The constant has all high bits set. The short cast keeps only the low 16
                    // bits of ShiftKey.get() XORed with it.
                    short key = (short) (ShiftKey.get() ^ 0xffffc6e3);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        // The sum starts at 2 * key, and the carry loop then adds index. For key 4
                        // and index 1, the amount subtracted from the rotated value is 9.
                        int sum = key + key;
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        codePoints[index] = transform.mix(value - sum);
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    log(2, new String(codePoints, 0, index), fullMessage, printStackTrace);
                    break;
                }
            case 10:
                {
                    String message = (String) objects[0];
                    // Case 10 makes two separate XorKey reads, one for each key. The second uses
                    // the form ~s & M | ~M & s, which is s ^ M.
                    short key = (short) (XorKey.get() ^ 0x5830);
                    int seed = XorKey.get();
                    short key2 = (short) (~seed & 0x5722 | ~0x5722 & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        int sum = key;
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        // a_2.C receives key + index, the rotated value, key2 and the chosen
                        // Transform. The stored code point is its result.
                        codePoints[index] = a_2.C(sum, value, key2, transform);
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    // Cases 10 to 17 all end in log(5, ...). This branch passes printStackTrace
                    // false.
                    log(5, new String(codePoints, 0, index), message, false);
                    break;
                }
            // The tagged cases at level 5 mirror cases 3 to 6. They forward tags unchanged and
            // append byte text where an array is given.
            case 11:
                log(5, (String) objects[0], (String) objects[1], false);
                break;
            case 12:
                log(5, (String) objects[0], (String) objects[1], (Boolean) objects[2]);
                break;
            case 13:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    log(5, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), false);
                    break;
                }
            case 14:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    boolean printStackTrace = (Boolean) objects[3];
                    log(5, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), printStackTrace);
                    break;
                }
            case 15:
                {
                    String message = (String) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    int seed = SaltKey.get();
                    // ~s & ~M | M & s is the complement of s ^ M, taken here with M = 0x7f64 and
                    // then cut to a short.
                    short key = (short) (~seed & ~0x7f64 | 0x7f64 & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] table = KeyTable.table;
                        short tableKey = table[index % table.length];
                        // sum becomes 2 * key + index. The next line's bit form is tableKey ^ sum.
                        int sum = key + key;
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        int mixed = ~tableKey & sum | ~sum & tableKey;
                        // This adds value into mixed with the XOR-and-carry loop, which leaves
                        // value at 0. For mixed 10 and value 3, the steps are 9 with carry 4, then
                        // 13 with carry 0, giving 13.
                        while (value != 0) {
                            int partial = mixed ^ value;
                            value = (value & mixed) << 1;
                            mixed = partial;
                        }
                        codePoints[index] = transform.mix(mixed);
                        index++;
                    }
                    log(5, new String(codePoints, 0, index), message, printStackTrace);
                    break;
                }
            case 16:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    int seed = XorKey.get();
                    short key = (short) (~seed & 0x1c0e | ~0x1c0e & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        // The first loop starts with sum and addend both equal to key, so it
                        // doubles key. The next line adds key again through (a & b) + (a | b),
                        // giving 3 * key, and the carry loop then adds index. For key 5 and index
                        // 2, the steps give 10, then 15, then 17, which is subtracted from the
                        // rotated value.
                        int addend = key;
                        int sum = addend;
                        while (addend != 0) {
                            int partial = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = partial;
                        }
                        int offset = (sum & key) + (sum | key);
                        int carry = index;
                        while (carry != 0) {
                            int partial = offset ^ carry;
                            carry = (offset & carry) << 1;
                            offset = partial;
                        }
                        codePoints[index] = transform.mix(value - offset);
                        index++;
                    }
                    log(5, new String(codePoints, 0, index), fullMessage, false);
                    break;
                }
            case 17:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    boolean printStackTrace = (Boolean) objects[2];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    short key = (short) (SaltKey.get() ^ 0xffff90d6);
                    int seed = SaltKey.get();
                    short key2 = (short) (~seed & ~0x6fe5 | 0x6fe5 & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        // index * key2 wraps on int overflow. The product XORed with key is added
                        // to the rotated value. For index 2, key2 3 and key 1, the product is 6
                        // and 6 ^ 1 = 7.
                        int product = index * key2;
                        codePoints[index] = transform.mix(((~product | ~key) & (product | key)) + value);
                        index = (index | 1) + (index & 1);
                    }
                    log(5, new String(codePoints, 0, index), fullMessage, printStackTrace);
                    break;
                }
            case 18:
                {
                    String message = (String) objects[0];
                    int seed = RoundKey.get();
                    short key = (short) (~seed & 0x6cd1 | ~0x6cd1 & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        // (a & b) + (a | b) equals a + b, so offset is 2 * key + index and the
                        // value passed to mix is value + offset. For doubled 8 and index 3, (8 &
                        // 3) + (8 | 3) = 0 + 11 = 11.
                        int doubled = key + key;
                        int offset = (doubled & index) + (doubled | index);
                        codePoints[index] = transform.mix((offset & value) + (value | offset));
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    // Cases 18 to 25 all end in log(3, ...).
                    log(3, new String(codePoints, 0, index), message, false);
                    break;
                }
            // These are the tagged level-3 cases. The Boolean in objects[2] or objects[3] is
            // unboxed, so a null there throws NullPointerException.
            case 19:
                log(3, (String) objects[0], (String) objects[1], false);
                break;
            case 20:
                log(3, (String) objects[0], (String) objects[1], (Boolean) objects[2]);
                break;
            case 21:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    log(3, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), false);
                    break;
                }
            case 22:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    boolean printStackTrace = (Boolean) objects[3];
                    log(3, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), printStackTrace);
                    break;
                }
            case 23:
                {
                    String message = (String) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    short key = (short) (XorKey.get() ^ 0x41f1);
                    int seed = XorKey.get();
                    // StringCipher.decode receives an empty literal and two short keys from XorKey
                    // reads. Its result becomes the tag for the level-3 call.
                    log(3, StringCipher.decode("", key, (short) (~seed & 0x544 | ~0x544 & seed)), message, printStackTrace);
                    break;
                }
            case 24:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    int seed = BaseKey.get();
                    // TextCipher.decode takes a single key, derived as BaseKey.get() ^ 0x1f1 in
                    // bit form. Its result is the tag.
                    log(3, TextCipher.decode("", (short) (~seed & 0x1f1 | ~0x1f1 & seed)), fullMessage, false);
                    break;
                }
            case 25:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    boolean printStackTrace = (Boolean) objects[2];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    int seed = ShiftKey.get();
                    int seed2 = ShiftKey.get();
                    // LabelCipher.decode takes two keys from two ShiftKey reads. The first key is
                    // the complement of seed ^ 0x6c20.
                    log(3, LabelCipher.decode("", (short) (~seed & ~0x6c20 | 0x6c20 & seed),
                            (short) ((~seed2 | 0x229) & (seed2 | 0xfffffdd6))), fullMessage, printStackTrace);
                    break;
                }
            case 26:
                {
                    // Case 26 unboxes a level from objects[0], so a null there throws
                    // NullPointerException before any output happens.
                    int logLevel = (Integer) objects[0];
                    String tag = (String) objects[1];
                    String message = (String) objects[2];
                    // Remote output comes first and happens for every level, including values with
                    // no android.util.Log counterpart below.
                    RemoteLogger.getInstance().logMessage(logLevel, tag, message);
                    // Levels 1 to 6 map in order to Log.v, Log.d, Log.i, Log.w, Log.e and Log.wtf.
                    // Any other value writes nothing to the system log at this step.
                    switch (logLevel) {
                        case 1:
                            {
                                Log.v(tag, message);
                                break;
                            }
                        case 2:
                            {
                                Log.d(tag, message);
                                break;
                            }
                        case 3:
                            {
                                Log.i(tag, message);
                                break;
                            }
                        case 4:
                            {
                                Log.w(tag, message);
                                break;
                            }
                        case 5:
                            {
                                Log.e(tag, message);
                                break;
                            }
                        case 6:
                            {
                                Log.wtf(tag, message);
                                break;
                            }
                        default:
                            break;
                    }
                    // After the message, three more Log.d lines are written on every call with the
                    // caller's tag. The first is a built text followed by the file-logging flag.
                    // The second comes from MessageCipher.decode. The third describes whether
                    // fileLogger is set.
                    StringBuilder builder = new StringBuilder();
                    int seed = CharKey.get();
                    short key = (short) ((~seed | 0xffffb4de) & (seed | 0x4b21));
                    // This buffer has room for 26 code points, not the seven used elsewhere, so
                    // the reader may yield up to 26.
                    int[] codePoints = new int[26];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        // doubled is 2 * key and tripled is 3 * key via (a & b) + (a | b). offset
                        // adds index, and the loop below adds value, so the value passed to mix is
                        // 3 * key + index + value. For key 2, index 1 and value 4, that is 6, then
                        // 7, then 11.
                        int doubled = key + key;
                        int tripled = (doubled & key) + (doubled | key);
                        int offset = (tripled & index) + (tripled | index);
                        while (value != 0) {
                            int partial = offset ^ value;
                            value = (value & offset) << 1;
                            offset = partial;
                        }
                        codePoints[index] = transform.mix(offset);
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    // StringBuilder.append(boolean) writes true or false, so this line ends with
                    // the current result of isFileLoggingEnabled.
                    Log.d(tag, builder.append(new String(codePoints, 0, index)).append(PelneLinInfo.isFileLoggingEnabled()).toString());
                    int seed2 = SaltKey.get();
                    int seed3 = SaltKey.get();
                    Log.d(tag, MessageCipher.decode("",
                            (short) ((~seed2 | 0x9ff) & (seed2 | 0xfffff600)), (short) (~seed3 & ~0x5abd | 0x5abd & seed3)));
                    StringBuilder stateBuilder = new StringBuilder();
                    int seed4 = PadKey.get();
                    int seed5 = PadKey.get();
                    StringBuilder stateLine = stateBuilder.append(PhraseCipher.decode("",
                            (short) ((~seed4 | 0xfffff1e6) & (seed4 | 0xe19)), (short) (~seed5 & 0x612c | ~0x612c & seed5)));
                    String fileLoggerState;
                    // The state text comes from StringValueDecoder when no FileStorage is set.
                    // Otherwise it is built from a reader keyed by SeedMixer.
                    if (PelneLinLogger.fileLogger == null) {
                        int seed6 = PadKey.get();
                        int seed7 = PadKey.get();
                        fileLoggerState = StringValueDecoder.decodeValue("", (short) (~seed6 & 0x5b1f | ~0x5b1f & seed6),
                                (short) ((~seed7 | 0xfffff4ef) & (seed7 | 0xb10)));
                    } else {
                        int seed6 = SeedMixer.nextInt();
                        short stateKey = (short) (~seed6 & 0xb1d | ~0xb1d & seed6);
                        int[] stateCodePoints = new int[7];
                        CharReader stateReader = new CharReader("");
                        int stateIndex = 0;
                        while (stateReader.hasNext()) {
                            int codePoint = stateReader.next();
                            Transform transform = Transform.select(codePoint);
                            int value = transform.rotate(codePoint);
                            int sum = stateKey;
                            int carry = stateIndex;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = partial;
                            }
                            // Each state code point becomes mix(rotate(c) - (stateKey +
                            // stateIndex)). Its buffer also has room for seven entries.
                            stateCodePoints[stateIndex] = transform.mix(value - sum);
                            stateIndex++;
                        }
                        fileLoggerState = new String(stateCodePoints, 0, stateIndex);
                    }
                    Log.d(tag, stateLine.append(fileLoggerState).toString());
                    // With file logging off, nothing is written to the file even when a
                    // FileStorage is set.
                    if (!PelneLinInfo.isFileLoggingEnabled()) {
                        break;
                    }
                    // The static field is copied to a local, so the null check and logEntry use
                    // the same instance even if case 29 replaces the field in between.
                    FileStorage fileLogger = PelneLinLogger.fileLogger;
                    if (fileLogger != null) {
                        // The file entry carries the level name from
                        // LevelNames.levelName(logLevel), the tag and the original message. Byte
                        // text is already inside the message when the caller appended it.
                        fileLogger.logEntry(LevelNames.levelName(logLevel), tag, message);
                    }
                    break;
                }
            case 27:
                // This forwards to the three-argument logStackTrace with fileOnly false, so both
                // the system-log line and the file entry are attempted.
                logStackTrace((Throwable) objects[0], ((Boolean) objects[1]).booleanValue(), false);
                break;
            case 28:
                {
                    Throwable throwable = (Throwable) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    // fileOnly true skips this step. Otherwise StackTraceFilter turns the
                    // throwable into text, which goes through e with the caller's printStackTrace
                    // flag.
                    if (!(Boolean) objects[2]) {
                        e(StackTraceFilter.stackTraceToString(throwable), printStackTrace);
                    }
                    if (!PelneLinInfo.isFileLoggingEnabled()) {
                        break;
                    }
                    FileStorage fileLogger = PelneLinLogger.fileLogger;
                    if (fileLogger != null) {
                        // Stack-trace file entries use LevelNames.levelName(4) as their level
                        // name. The tag is built from the reader, and the trace text is recomputed
                        // from the throwable.
                        String levelName = LevelNames.levelName(4);
                        int seed = SeedMixer.nextInt();
                        short key = (short) ((~seed | 0xffff9510) & (seed | 0x6aef));
                        int[] codePoints = new int[7];
                        CharReader reader = new CharReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            Transform transform = Transform.select(codePoint);
                            int value = transform.rotate(codePoint);
                            int offset = key ^ index;
                            // The offset is key ^ index, added to the rotated value through (a &
                            // b) + (a | b). For key 6 and index 3, the offset is 5, so a rotated
                            // value of 10 becomes 15.
                            codePoints[index] = transform.mix((offset & value) + (value | offset));
                            index++;
                        }
                        fileLogger.logEntry(levelName, new String(codePoints, 0, index), StackTraceFilter.stackTraceToString(throwable));
                    }
                    break;
                }
            case 29:
                // This replaces the shared FileStorage. A null is stored as is and turns off file
                // output for later calls, because both file paths check for null before writing.
                PelneLinLogger.fileLogger = (FileStorage) objects[0];
                break;
            case 30:
                {
                    String message = (String) objects[0];
                    short key = (short) (XorKey.get() ^ 0x4adf);
                    int seed = XorKey.get();
                    // Cases 30 to 37 all end in log(1, ...). In this case WordCipher.decode, given
                    // two XorKey-derived keys, supplies the tag.
                    log(1, WordCipher.decode("", key, (short) (~seed & 0x6abd | ~0x6abd & seed)), message, false);
                    break;
                }
            case 31:
                // These are the tagged level-1 cases and follow the same shape as the tagged cases
                // of the other levels.
                log(1, (String) objects[0], (String) objects[1], false);
                break;
            case 32:
                log(1, (String) objects[0], (String) objects[1], (Boolean) objects[2]);
                break;
            case 33:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    log(1, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), false);
                    break;
                }
            case 34:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    boolean printStackTrace = (Boolean) objects[3];
                    log(1, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), printStackTrace);
                    break;
                }
            case 35:
                {
                    String message = (String) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    int seed = SaltKey.get();
                    short key = (short) (~seed & ~0x10bb | 0x10bb & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] table = KeyTable.table;
                        // This uses the same per-code-point rule as case 7: subtract tableKey ^
                        // (key + index) from the rotated value. The key here comes from SaltKey.
                        short tableKey = table[index % table.length];
                        int sum = key;
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        codePoints[index] = transform.mix(value - ((~tableKey | ~sum) & (tableKey | sum)));
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    log(1, new String(codePoints, 0, index), message, printStackTrace);
                    break;
                }
            case 36:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    int seed = ShiftKey.get();
                    short key = (short) (~seed & ~0xa22 | 0xa22 & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        // This uses the same rule as case 8: subtract index ^ key. The key comes
                        // from ShiftKey, and index advances by the odd-even form of index + 1.
                        codePoints[index] = transform.mix(transform.rotate(codePoint) - (~index & key | ~key & index));
                        index = (index | 1) + (index & 1);
                    }
                    log(1, new String(codePoints, 0, index), fullMessage, false);
                    break;
                }
            case 37:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    boolean printStackTrace = (Boolean) objects[2];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    short key = (short) (SeedMixer.nextInt() ^ 0x27d9);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        // The doubling loop followed by the index carry loop gives 2 * key +
                        // index, which is subtracted from the rotated value. For key 3 and index
                        // 2, the amount is 8.
                        int addend = key;
                        int sum = addend;
                        while (addend != 0) {
                            int partial = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = partial;
                        }
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        codePoints[index] = transform.mix(value - sum);
                        index = (index | 1) + (index & 1);
                    }
                    log(1, new String(codePoints, 0, index), fullMessage, printStackTrace);
                    break;
                }
            case 38:
                {
                    String message = (String) objects[0];
                    short key = (short) (SaltKey.get() ^ 0xffffcaa2);
                    int seed = SaltKey.get();
                    // Cases 38 to 45 all end in log(4, ...). In this case TokenCipher.decode,
                    // given two SaltKey-derived keys, supplies the tag.
                    log(4, TokenCipher.decode("", key, (short) (~seed & ~0x2268 | 0x2268 & seed)), message, false);
                    break;
                }
            case 39:
                // These are the tagged level-4 cases. Arguments are forwarded unchanged except
                // that byte arrays are appended as text.
                log(4, (String) objects[0], (String) objects[1], false);
                break;
            case 40:
                log(4, (String) objects[0], (String) objects[1], (Boolean) objects[2]);
                break;
            case 41:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    log(4, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), false);
                    break;
                }
            case 42:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    boolean printStackTrace = (Boolean) objects[3];
                    log(4, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), printStackTrace);
                    break;
                }
            case 43:
                {
                    String message = (String) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    int seed = SaltKey.get();
                    short key = (short) (~seed & ~0x7f76 | 0x7f76 & seed);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] table = KeyTable.table;
                        short tableKey = table[index % table.length];
                        int addend = key;
                        int sum = addend;
                        while (addend != 0) {
                            int partial = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = partial;
                        }
                        // key is doubled by the loop, index is added, and the sum is XORed with
                        // the table entry. The result is then added to the rotated value. For key
                        // 1, index 2 and table entry 3, the steps give 2, then 4, then 4 ^ 3 = 7.
                        int offset = (sum & index) + (sum | index);
                        int mixed = ~tableKey & offset | ~offset & tableKey;
                        codePoints[index] = transform.mix((mixed & value) + (value | mixed));
                        index = (index | 1) + (index & 1);
                    }
                    log(4, new String(codePoints, 0, index), message, printStackTrace);
                    break;
                }
            case 44:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    short key = (short) (PadKey.get() ^ 0x6cb2);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        int addend = key;
                        int sum = addend;
                        while (addend != 0) {
                            int partial = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = partial;
                        }
                        // offset is 3 * key, because the loop doubles key and key is added once
                        // more. a_2.A receives offset & index, offset | index, the rotated value
                        // and the Transform.
                        int offset = sum + key;
                        codePoints[index] = a_2.A(offset & index, offset | index, value, transform);
                        index++;
                    }
                    log(4, new String(codePoints, 0, index), fullMessage, false);
                    break;
                }
            case 45:
                {
                    String message = (String) objects[0];
                    byte[] bytes = (byte[]) objects[1];
                    boolean printStackTrace = (Boolean) objects[2];
                    String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
                    int seed = ShiftKey.get();
                    short key = (short) ((~seed | 0x2d96) & (seed | 0xffffd269));
                    short key2 = (short) (ShiftKey.get() ^ 0xffff991d);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        // * binds tighter than ^, so the value passed to mix is ((index * key2) ^
                        // key) + rotate(c). For index 1, key2 2 and key 1, the amount added is 3.
                        codePoints[index] = transform.mix((index * key2 ^ key) + transform.rotate(codePoint));
                        int increment = 1;
                        while (increment != 0) {
                            int next = index ^ increment;
                            increment = (index & increment) << 1;
                            index = next;
                        }
                    }
                    log(4, new String(codePoints, 0, index), fullMessage, printStackTrace);
                    break;
                }
            case 46:
                {
                    String message = (String) objects[0];
                    // Cases 46 to 51 here, together with selectors 52 and 53 in dispatchLog, all
                    // end in log(6, ...).
                    short key = (short) (SaltKey.get() ^ 0xffffa60c);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        int addend = key;
                        int sum = addend;
                        while (addend != 0) {
                            int partial = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = partial;
                        }
                        int carry = index;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        // After doubling key and adding index, 2 * key + index is added to the
                        // rotated value through (a & b) + (a | b).
                        codePoints[index] = transform.mix((sum & value) + (value | sum));
                        index = (index | 1) + (index & 1);
                    }
                    log(6, new String(codePoints, 0, index), message, false);
                    break;
                }
            case 47:
                // These are the tagged level-6 cases. They read the same argument shapes as the
                // tagged cases of the other levels.
                log(6, (String) objects[0], (String) objects[1], false);
                break;
            case 48:
                log(6, (String) objects[0], (String) objects[1], (Boolean) objects[2]);
                break;
            case 49:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    log(6, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), false);
                    break;
                }
            case 50:
                {
                    String tag = (String) objects[0];
                    String message = (String) objects[1];
                    byte[] bytes = (byte[]) objects[2];
                    boolean printStackTrace = (Boolean) objects[3];
                    log(6, tag, androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString(), printStackTrace);
                    break;
                }
            case 51:
                {
                    String message = (String) objects[0];
                    boolean printStackTrace = (Boolean) objects[1];
                    int seed = RoundKey.get();
                    short key = (short) (~seed & 0x397c | ~0x397c & seed);
                    short key2 = (short) (RoundKey.get() ^ 0x449);
                    int[] codePoints = new int[7];
                    CharReader reader = new CharReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Transform transform = Transform.select(codePoint);
                        // key + index is subtracted from the rotated value, and key2 is then
                        // added. For key 4, key2 1 and index 2, a rotated value of 20 becomes 14
                        // and then 15.
                        int value = transform.rotate(codePoint) - ((key & index) + (key | index));
                        codePoints[index] = transform.mix((value & key2) + (value | key2));
                        index++;
                    }
                    log(6, new String(codePoints, 0, index), message, printStackTrace);
                    break;
                }
            // A selector with no matching case returns null without any output or state change.
            default:
                return null;
        }
        // Every handled case also returns null. Callers use this method only for its side effects.
        return null;
    }

    public static void setFileLogger(FileStorage fileLogger) {
        dispatchLog(39357, fileLogger);
    }

    // Entry point of every public overload: handles selectors 52 and 53 here and passes the rest on.
    public static Object dispatchLog(int code, Object... objects) {
        // This is the same reduction that routeLogCall applies: code modulo a divisor built from
        // SeedMixer.nextInt() and a constant. routeLogCall receives this reduced value, not the
        // original code.
        int selector = code % (SeedMixer.nextInt() ^ 0x3ab574e5);
        // Selector 53 reads a message, bytes and a Boolean. Selector 52 reads a message and bytes.
        // Every other selector goes to routeLogCall together with the untouched argument array.
        if (selector != 52) {
            if (selector != 53) {
                return routeLogCall(selector, objects);
            }
            String message = (String) objects[0];
            byte[] bytes = (byte[]) objects[1];
            boolean printStackTrace = (Boolean) objects[2];
            String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
            int seed = ShiftKey.get();
            short key = (short) (~seed & ~0x2695 | 0x2695 & seed);
            int seed2 = ShiftKey.get();
            short key2 = (short) (~seed2 & ~0x5027 | 0x5027 & seed2);
            int[] codePoints = new int[7];
            CharReader reader = new CharReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Transform transform = Transform.select(codePoint);
                int value = transform.rotate(codePoint);
                short[] table = KeyTable.table;
                short tableKey = table[index % table.length];
                // offset is index * key2 + key. The rotated value has tableKey ^ offset
                // subtracted. For index 2, key2 3, key 1 and table entry 4, the offset is 7 and 4
                // ^ 7 = 3 is subtracted.
                int product = index * key2;
                int offset = (product & key) + (product | key);
                codePoints[index] = transform.mix(value - ((~tableKey | ~offset) & (tableKey | offset)));
                index++;
            }
            // This branch logs at level 6 with the caller's printStackTrace flag. The selector 52
            // branch below always passes false.
            log(6, new String(codePoints, 0, index), fullMessage, printStackTrace);
        } else {
            String message = (String) objects[0];
            byte[] bytes = (byte[]) objects[1];
            String fullMessage = androidx.compose.foundation.layout.a_2.v(message).append(BytesUtil.bytesToText(bytes)).toString();
            int seed = SaltKey.get();
            // The two masks are complements in their low 16 bits, so this is an XOR of the SaltKey
            // seed with a mask, cut to a short.
            short key = (short) ((~seed | 0x20c0) & (seed | 0xffffdf3f));
            int[] codePoints = new int[7];
            CharReader reader = new CharReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Transform transform = Transform.select(codePoint);
                int value = transform.rotate(codePoint);
                int sum = key;
                int carry = index;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = partial;
                }
                // Before mix, the stored value is rotate(c) + key + index, with the key-plus-index
                // part built by the carry loop above.
                codePoints[index] = transform.mix((sum & value) + (value | sum));
                index = (index | 1) + (index & 1);
            }
            log(6, new String(codePoints, 0, index), fullMessage, false);
        }
        // Both branches here return null, as routeLogCall does, so the return value carries
        // nothing for callers.
        return null;
    }
}
