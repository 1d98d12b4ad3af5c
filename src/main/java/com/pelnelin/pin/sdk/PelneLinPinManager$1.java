/*
 * Adapts the PIN SDK's callback interface to an IPinSdkReceiver. Every callback method sends its
 * arguments to one private handler along with a fixed selector, and the remainder of that selector
 * modulo a runtime key picks the branch. Each handled branch calls release() on the object from
 * PelneLinPinManager.access$000() before it does one of three things: throws a RuntimeException,
 * passes a pin block to the receiver's onSuccess inside a map, or forwards an error to onError
 * after a debug log. Message text, map keys and log tags are built one code point at a time from a
 * key stream at run time.
 */
package com.pelnelin.pin.sdk;

import android.os.Build;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeyShortFirst;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.Mt64Random;
import corvus.dorado.volans.codec.Rng;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.SeededRandom;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.StringDecoder;
import corvus.dorado.volans.codec.TextCursor;

import java.util.HashMap;

/**
 * The class keeps no state beyond its two constructor arguments, and handle returns null or throws
 * on every path, so the callback methods can discard its result.
 */
class PelneLinPinManager$1 implements IPelneLinPinCallback {
    /**
     * Enclosing manager, assigned once by the constructor.
     */
    final PelneLinPinManager this$0;
    /**
     * Receives the pin-block map on success and the error code and message on failure; each call
     * to it is wrapped in a try, so its exceptions are logged instead of propagated.
     */
    final IPinSdkReceiver val$receiver;

    public PelneLinPinManager$1(PelneLinPinManager manager, IPinSdkReceiver receiver) {
        this$0 = manager;
        val$receiver = receiver;
    }

    // The selector modulo a runtime key picks the callback branch; all texts are decoded at run time.
    private Object handle(int selector, Object... args) {
        // Every selector passed in this class is positive, so the remainder is never negative; a
        // remainder other than the seven values tested below falls through to return null without
        // calling release().
        int code = selector % (SeedRandom.key() ^ 0x4d9460dc);
        if (code != 331) {
            if (code != 390) {
                if (code != 621) {
                    if (code == 745) {
                        byte[] response = (byte[]) args[0];
                        // release() runs before the message is built, so the RuntimeException
                        // thrown at the end of this branch cannot skip it.
                        PelneLinPinManager.access$000().release();
                        // The cast to short keeps only the low 16 bits of each XOR result, so key
                        // and step lie in -32768..32767.
                        short key = (short) (KeyShortFirst.key() ^ 0xffff845b);
                        short step = (short) (KeyShortFirst.key() ^ 0xffffb61b);
                        // The text may hold at most 34 code points, or the write below throws
                        // ArrayIndexOutOfBoundsException; new String(chars, 0, index) then uses
                        // only the filled prefix.
                        int[] chars = new int[34];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            int value = charClass.toCode(codePoint);
                            short[] table = ShortTable.KEYS;
                            // By Java precedence the offset is table[index % length] ^ (index *
                            // step + 2 * key); with index 2, step 3 and key 5 that is 6 + 10 = 16
                            // before the XOR. The result is added to the code and mapped back
                            // through the same CharClass, and the modulo reuses table entries once
                            // index passes the table length.
                            chars[index] = charClass.fromCode((table[index % table.length] ^ index * step + (key + key)) + value);
                            index++;
                        }
                        String message = new String(chars, 0, index);
                        throw new RuntimeException(message);
                    }
                    if (code == 867) {
                        byte[] response = (byte[]) args[0];
                        PelneLinPinManager.access$000().release();
                        short key = (short) (KeyShortFirst.key() ^ 0xffff850e);
                        short step = (short) (KeyShortFirst.key() ^ 0xffffa39a);
                        int[] chars = new int[34];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            // The offset here is (index * step) ^ key, added with no table lookup;
                            // with index 2, step 3 and key 5 it is 6 ^ 5 = 3.
                            chars[index] = charClass.fromCode((index * step ^ key) + charClass.toCode(codePoint));
                            index++;
                        }
                        String message = new String(chars, 0, index);
                        throw new RuntimeException(message);
                    }
                    if (code != 940) {
                        if (code != 1028) {
                            return null;
                        }
                        // This branch reads no argument, so it is the only handled branch that a
                        // call with no arguments, such as wipeCallback, can reach without an
                        // ArrayIndexOutOfBoundsException.
                        PelneLinPinManager.access$000().release();
                        short key = (short) (SeedRandom.key() ^ 0x21ce);
                        short step = (short) (SeedRandom.key() ^ 0x5dad);
                        int[] chars = new int[34];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            chars[index] = CharCodec.mixWithKeys(key, index, charClass.toCode(codePoint), step, charClass);
                            index++;
                        }
                        String message = new String(chars, 0, index);
                        throw new RuntimeException(message);
                    }
                    byte[] pinBlock = (byte[]) args[0];
                    // release() comes before the result is built, so a failure in creating the map
                    // or in notifying the receiver cannot skip it.
                    PelneLinPinManager.access$000().release();
                    Throwable failure;
                    // The labeled block has two failure exits: break attempt when the map cannot
                    // be created, or falling out of the second catch when put or onSuccess throws.
                    // Both reach the logging below with failure assigned, while success returns
                    // from inside the block.
                    attempt: {
                        HashMap result;
                        try {
                            result = new HashMap<>();
                        } catch (Exception exception) {
                            failure = exception;
                            break attempt;
                        }
                        short key = (short) (ShuffleRandom.key() ^ 0xffff990a);
                        short step = (short) (ShuffleRandom.key() ^ 0xfffff05d);
                        // The map key may hold at most 6 code points.
                        int[] chars = new int[6];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            int value = charClass.toCode(codePoint);
                            short[] table = ShortTable.KEYS;
                            // Here the offset is subtracted: value - (table entry ^ (index * step
                            // + key)), the reverse direction of the additive branches above.
                            chars[index] = charClass.fromCode(value - (table[index % table.length] ^ index * step + key));
                            index++;
                        }
                        String resultKey = new String(chars, 0, index);
                        try {
                            result.put(resultKey, pinBlock);
                            val$receiver.onSuccess(result);
                            return null;
                        } catch (Exception exception) {
                            failure = exception;
                        }
                    }
                    // Reached only after a failure; the text is logged, the stack trace printed
                    // and the exception not rethrown, so the callback returns normally.
                    short logKey = (short) (Mt64Random.key() ^ 0x3175);
                    int[] chars = new int[29];
                    TextCursor cursor = new TextCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        chars[index] = CharCodec.mixWithDoubledKey(logKey, logKey, index, charClass.toCode(codePoint), charClass);
                        index++;
                    }
                    LogHelper.error(new String(chars, 0, index));
                    failure.printStackTrace();
                } else {
                    // args holds the autoboxed code and the message in the order onErrorCallback
                    // packs them; other argument types would fail these casts with
                    // ClassCastException.
                    int errorCode = (Integer) args[0];
                    String errorMessage = (String) args[1];
                    // The debug message is prefix + code + separator + message; for code 12 and
                    // message m, it is the prefix, then "12", then the separator, then m.
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode("", (short) (KeyShortFirst.key() ^ 0xffffbcbd),
                            (short) (KeyShortFirst.key() ^ 0xfffff70f))).append(errorCode);
                    short separatorKey = (short) (KeyShortFirst.key() ^ 0xfffff4c7);
                    int[] chars = new int[11];
                    TextCursor cursor = new TextCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        int value = charClass.toCode(codePoint);
                        short[] table = ShortTable.KEYS;
                        // The offset is table entry ^ (separatorKey + index), subtracted from the
                        // code.
                        chars[index] = charClass.fromCode(value - (table[index % table.length] ^ separatorKey + index));
                        index++;
                    }
                    String message = builder.append(new String(chars, 0, index)).append(errorMessage).toString();
                    short tagKey = (short) (ShuffleRandom.key() ^ 0xffff803a);
                    int[] tagChars = new int[7];
                    TextCursor tagCursor = new TextCursor("");
                    int tagIndex = 0;
                    while (tagCursor.hasNext()) {
                        int codePoint = tagCursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        // The tag uses each code minus (tagKey ^ tagIndex), with no table lookup.
                        tagChars[tagIndex] = charClass.fromCode(charClass.toCode(codePoint) - (tagKey ^ tagIndex));
                        tagIndex++;
                    }
                    // The error is logged before release() and before the receiver is told, so it
                    // is recorded even if those later steps fail.
                    LogHelper.debug(new String(tagChars, 0, tagIndex), message);
                    PelneLinPinManager.access$000().release();
                    Throwable failure;
                    attempt: {
                        String manufacturer;
                        try {
                            // Reading the manufacturer inside the try sends any failure to the
                            // logging below instead of out of the callback.
                            manufacturer = Build.MANUFACTURER;
                        } catch (Exception exception) {
                            failure = exception;
                            break attempt;
                        }
                        short brandKey = (short) (Rng.key() ^ 0x71d7);
                        short brandStep = (short) (Rng.key() ^ 0x47fe);
                        int[] brandChars = new int[6];
                        TextCursor brandCursor = new TextCursor("");
                        int brandIndex = 0;
                        while (brandCursor.hasNext()) {
                            int codePoint = brandCursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            brandChars[brandIndex] = androidx.exifinterface.media.a_2.g(brandKey, brandIndex, charClass.toCode(codePoint), brandStep, charClass);
                            brandIndex++;
                        }
                        String brand = new String(brandChars, 0, brandIndex);
                        try {
                            // Error 271 is reported as 274 on this manufacturer's devices.
                            if (manufacturer.equalsIgnoreCase(brand) && errorCode == 271) {
                                IPinSdkReceiver receiver = val$receiver;
                                errorCode += 3;
                                receiver.onError(errorCode, errorMessage);
                                return null;
                            }
                            // Any other code, or code 271 from another manufacturer, is forwarded
                            // unchanged.
                            val$receiver.onError(errorCode, errorMessage);
                            return null;
                        } catch (Exception exception) {
                            failure = exception;
                        }
                    }
                    // Reached when reading the manufacturer, building the text or calling onError
                    // throws; the failure is logged and swallowed.
                    short logKey = (short) (ShuffleRandom.key() ^ 0xffffd09d);
                    short logStep = (short) (ShuffleRandom.key() ^ 0xffffdb70);
                    int[] logChars = new int[27];
                    TextCursor logCursor = new TextCursor("");
                    int logIndex = 0;
                    while (logCursor.hasNext()) {
                        int codePoint = logCursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        logChars[logIndex] = CharCodec.blendWithKeys(logKey, logIndex, charClass.toCode(codePoint), logStep, charClass);
                        logIndex++;
                    }
                    LogHelper.error(new String(logChars, 0, logIndex));
                    failure.printStackTrace();
                }
                return null;
            }
            byte[] response = (byte[]) args[0];
            // release() runs first here too, so the throw that ends this branch cannot skip it;
            // the per-character mapping comes from CharCodec.shiftWithKeys.
            PelneLinPinManager.access$000().release();
            short key = (short) (SeededRandom.key() ^ 0xffffdd42);
            short step = (short) (SeededRandom.key() ^ 0xffffd77b);
            int[] chars = new int[34];
            TextCursor cursor = new TextCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharClass charClass = CharClass.forCodePoint(codePoint);
                chars[index] = CharCodec.shiftWithKeys(key, index, charClass.toCode(codePoint), step, charClass);
                index++;
            }
            String message = new String(chars, 0, index);
            throw new RuntimeException(message);
        }
        byte[] response = (byte[]) args[0];
        // The same release-then-throw pattern, with one key passed for all three key arguments of
        // the mapping call.
        PelneLinPinManager.access$000().release();
        short key = (short) (Rng.key() ^ 0x2515);
        int[] chars = new int[34];
        TextCursor cursor = new TextCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            chars[index] = charClass.fromCode(androidx.exifinterface.media.a_2.v(key, key, key, index, charClass.toCode(codePoint)));
            index++;
        }
        String message = new String(chars, 0, index);
        throw new RuntimeException(message);
    }

    /**
     * Public entry that forwards any selector to handle, so it follows the same branch rules and
     * yields null unless a branch throws.
     */
    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void getKeyVersionCallback(byte[] response) {
        // Each callback passes its own fixed selector and wraps its byte array in a one-element
        // args array; the value handle returns is ignored.
        handle(58984, new Object[]{response});
    }

    @Override
    public void getTemp2UnderTEKCallback(byte[] response) {
        handle(93000, new Object[]{response});
    }

    @Override
    public void onErrorCallback(int errorCode, String errorMessage) {
        // errorCode is autoboxed to Integer so the error branch can unbox it with a cast.
        handle(76767, errorCode, errorMessage);
    }

    @Override
    public void pushPinBlock(byte[] pinBlock) {
        handle(89239, new Object[]{pinBlock});
    }

    @Override
    public void setIPEKUnderTemp2Callback(byte[] response) {
        handle(47172, new Object[]{response});
    }

    @Override
    public void tempInitRKICallback(byte[] response) {
        handle(95608, new Object[]{response});
    }

    @Override
    public void wipeCallback() {
        // No arguments are passed, so only a branch that reads none can take this selector without
        // failing.
        handle(48362);
    }
}
