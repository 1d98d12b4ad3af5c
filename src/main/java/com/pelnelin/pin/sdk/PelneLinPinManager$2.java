/*
 * Adapts the PIN SDK callback interface to an IPinSdkReceiver using the same selector-driven
 * handler as PelneLinPinManager$1, but with its own selectors and its own keys for each branch's
 * text. Each handled branch calls release() on the object from PelneLinPinManager.access$000()
 * before it throws, passes the pin block to onSuccess in a map, or forwards an error to onError.
 * Unlike the other callback class, the error branch forwards the code exactly as received, with no
 * manufacturer check.
 */
package com.pelnelin.pin.sdk;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeyShortFirst;
import corvus.dorado.volans.codec.KeySequence;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.Rng;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.SeededRandom;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.StringDecoder2;
import corvus.dorado.volans.codec.TextCursor;

import java.util.HashMap;

/**
 * Keeps only the constructor arguments; handle returns null or throws on every path, so callers
 * ignore its result.
 */
class PelneLinPinManager$2 implements IPelneLinPinCallback {
    /**
     * Enclosing manager, assigned once by the constructor.
     */
    final PelneLinPinManager this$0;
    /**
     * Gets the map on success and the error code and message on failure; exceptions it throws are
     * caught and logged.
     */
    final IPinSdkReceiver val$receiver;

    public PelneLinPinManager$2(PelneLinPinManager manager, IPinSdkReceiver receiver) {
        this$0 = manager;
        val$receiver = receiver;
    }

    // The selector modulo a runtime key picks the callback branch; all texts are decoded at run time.
    private Object handle(int selector, Object... args) {
        // All selectors used here are positive, so the remainder is non-negative; remainders
        // outside the seven tested values return null without calling release().
        int code = selector % (SeedRandom.key() ^ 0x4d9460dc);
        if (code != 331) {
            if (code != 390) {
                if (code != 621) {
                    if (code == 745) {
                        byte[] response = (byte[]) args[0];
                        // release() runs before the message is built, so the throw at the end of
                        // the branch cannot skip it.
                        PelneLinPinManager.access$000().release();
                        short key = (short) (SeededRandom.key() ^ 0xffff8592);
                        // The message is capped at 34 code points; a longer text would throw
                        // ArrayIndexOutOfBoundsException on the write.
                        int[] chars = new int[34];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            int value = charClass.toCode(codePoint);
                            short[] table = ShortTable.KEYS;
                            // Precedence makes the offset table[index % length] ^ (2 * key +
                            // index); with key 5 and index 3 that is 13 before the XOR, and the
                            // result is added to the code.
                            chars[index] = charClass.fromCode((table[index % table.length] ^ key + key + index) + value);
                            index++;
                        }
                        String message = new String(chars, 0, index);
                        throw new RuntimeException(message);
                    }
                    if (code != 867) {
                        if (code != 940) {
                            if (code != 1028) {
                                return null;
                            }
                            // This branch reads no argument, so it is the only handled branch a
                            // no-argument call such as wipeCallback can reach without
                            // ArrayIndexOutOfBoundsException.
                            PelneLinPinManager.access$000().release();
                            short key = (short) (KeyShortFirst.key() ^ 0xffffba66);
                            int[] chars = new int[34];
                            TextCursor cursor = new TextCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharClass charClass = CharClass.forCodePoint(codePoint);
                                chars[index] = androidx.exifinterface.media.a_2.g(key, key, index, charClass.toCode(codePoint), charClass);
                                index++;
                            }
                            String message = new String(chars, 0, index);
                            throw new RuntimeException(message);
                        }
                        byte[] response = (byte[]) args[0];
                        PelneLinPinManager.access$000().release();
                        short key = (short) (ShuffleRandom.key() ^ 0xffff9112);
                        int[] chars = new int[34];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            // The offset (key ^ index) is added to the code; with key 5 and index
                            // 3 it is 6.
                            chars[index] = charClass.fromCode((key ^ index) + charClass.toCode(codePoint));
                            index++;
                        }
                        String message = new String(chars, 0, index);
                        throw new RuntimeException(message);
                    }
                    byte[] pinBlock = (byte[]) args[0];
                    // release() precedes building the result, so a failure in the map or in the
                    // receiver cannot skip it.
                    PelneLinPinManager.access$000().release();
                    Throwable failure;
                    // Success returns from inside the block. If the map cannot be created, the
                    // code breaks out; if put or onSuccess throws, it falls out of the catch. Both
                    // failure paths reach the log below with failure set.
                    attempt: {
                        HashMap result;
                        try {
                            result = new HashMap<>();
                        } catch (Exception exception) {
                            failure = exception;
                            break attempt;
                        }
                        short key = (short) (KeyShortFirst.key() ^ 0xffffa459);
                        // The map key holds at most 6 code points; more would throw
                        // ArrayIndexOutOfBoundsException.
                        int[] chars = new int[6];
                        TextCursor cursor = new TextCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            chars[index] = charClass.fromCode(androidx.exifinterface.media.a_2.f(key, key, key, index, charClass.toCode(codePoint)));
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
                    // The failure is logged with its stack trace and not rethrown, so the callback
                    // returns normally.
                    short logKey = (short) (Rng.key() ^ 0x4dbd);
                    int[] chars = new int[33];
                    TextCursor cursor = new TextCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        chars[index] = CharCodec.mixWithKey(logKey, index, charClass.toCode(codePoint), charClass);
                        index++;
                    }
                    LogHelper.error(new String(chars, 0, index));
                    failure.printStackTrace();
                } else {
                    // Unboxes the code and message in the order onErrorCallback packs them; other
                    // argument types fail these casts with ClassCastException.
                    int errorCode = (Integer) args[0];
                    String errorMessage = (String) args[1];
                    // The debug message is prefix + code + separator + message; for code 12 it is
                    // the prefix, then "12", then the separator, then the message text.
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder2.decode("", (short) (KeySequence.key() ^ 0xffff992a),
                            (short) (KeySequence.key() ^ 0xffffd085))).append(errorCode);
                    short separatorKey = (short) (SeededRandom.key() ^ 0xffff9c8a);
                    int[] chars = new int[11];
                    TextCursor cursor = new TextCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        chars[index] = CharCodec.mixWithDoubledKey(separatorKey, separatorKey, index, charClass.toCode(codePoint), charClass);
                        index++;
                    }
                    String message = builder.append(new String(chars, 0, index)).append(errorMessage).toString();
                    short tagKey = (short) (SeededRandom.key() ^ 0xffff8be4);
                    short tagStep = (short) (SeededRandom.key() ^ 0xffffd708);
                    int[] tagChars = new int[11];
                    TextCursor tagCursor = new TextCursor("");
                    int tagIndex = 0;
                    while (tagCursor.hasNext()) {
                        int codePoint = tagCursor.next();
                        CharClass charClass = CharClass.forCodePoint(codePoint);
                        tagChars[tagIndex] = CharCodec.mixWithKeys(tagKey, tagIndex, charClass.toCode(codePoint), tagStep, charClass);
                        tagIndex++;
                    }
                    // The error is logged before release() and before the receiver hears of it, so
                    // the record survives a later failure.
                    LogHelper.debug(new String(tagChars, 0, tagIndex), message);
                    PelneLinPinManager.access$000().release();
                    try {
                        // The code reaches the receiver unchanged on every device.
                        val$receiver.onError(errorCode, errorMessage);
                    } catch (Exception exception) {
                        // An exception from onError is logged with its stack trace and swallowed.
                        short logKey = (short) (SeededRandom.key() ^ 0xffff82e6);
                        int[] logChars = new int[31];
                        TextCursor logCursor = new TextCursor("");
                        int logIndex = 0;
                        while (logCursor.hasNext()) {
                            int codePoint = logCursor.next();
                            CharClass charClass = CharClass.forCodePoint(codePoint);
                            logChars[logIndex] = CharCodec.shiftWithKey(logKey, logIndex, charClass.toCode(codePoint), charClass);
                            logIndex++;
                        }
                        LogHelper.error(new String(logChars, 0, logIndex));
                        exception.printStackTrace();
                    }
                }
                return null;
            }
            byte[] response = (byte[]) args[0];
            // The same release-then-throw pattern; the offset here is (index * step) ^ key, added
            // to the code.
            PelneLinPinManager.access$000().release();
            short key = (short) (KeyShortFirst.key() ^ 0xffffd131);
            short step = (short) (KeyShortFirst.key() ^ 0xffffa615);
            int[] chars = new int[34];
            TextCursor cursor = new TextCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharClass charClass = CharClass.forCodePoint(codePoint);
                chars[index] = charClass.fromCode((index * step ^ key) + charClass.toCode(codePoint));
                index++;
            }
            String message = new String(chars, 0, index);
            throw new RuntimeException(message);
        }
        byte[] response = (byte[]) args[0];
        PelneLinPinManager.access$000().release();
        short key = (short) (SeedRandom.key() ^ 0x5b73);
        short step = (short) (SeedRandom.key() ^ 0x2dfe);
        int[] chars = new int[34];
        TextCursor cursor = new TextCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            int value = charClass.toCode(codePoint);
            short[] table = ShortTable.KEYS;
            // The offset is table[index % length] ^ (index * step + 2 * key); with index 2, step 3
            // and key 5 that is 16 before the XOR.
            chars[index] = charClass.fromCode((table[index % table.length] ^ index * step + (key + key)) + value);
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
        // Each callback passes its own fixed selector with its byte array wrapped in a one-element
        // args array.
        handle(87796, new Object[]{response});
    }

    @Override
    public void getTemp2UnderTEKCallback(byte[] response) {
        handle(29202, new Object[]{response});
    }

    @Override
    public void onErrorCallback(int errorCode, String errorMessage) {
        // errorCode is autoboxed so the error branch can unbox it with a cast.
        handle(50013, errorCode, errorMessage);
    }

    @Override
    public void pushPinBlock(byte[] pinBlock) {
        handle(48079, new Object[]{pinBlock});
    }

    @Override
    public void setIPEKUnderTemp2Callback(byte[] response) {
        handle(98622, new Object[]{response});
    }

    @Override
    public void tempInitRKICallback(byte[] response) {
        handle(19462, new Object[]{response});
    }

    @Override
    public void wipeCallback() {
        // Sends the same selector as wipeCallback in PelneLinPinManager$1, with no arguments, so
        // only a branch that reads none can take it.
        handle(48362);
    }
}
