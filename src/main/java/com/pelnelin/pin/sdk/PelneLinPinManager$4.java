/*
 * Receives the PIN SDK's callbacks for one request and passes the outcome to an IPinSdkReceiver.
 * Every interface method sends a fixed id and its arguments into handle, which reduces the id by a
 * modulus fixed at run time and branches on the remainder. Each working branch first resets the
 * shared SDK object returned by PelneLinPinManager.getSdk(). One branch cuts a byte response into
 * named slices, using the two lengths captured at construction plus a 4-byte length trailer, and
 * hands the map to onSuccess; another forwards an error code and message to onError; five others
 * throw a RuntimeException. Failures while slicing, or inside onSuccess, are reported through
 * onError with code 255.
 */
package com.pelnelin.pin.sdk;

import android.os.Build;

import androidx.exifinterface.media.a_2;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeySchedule;
import corvus.dorado.volans.codec.KeySequence;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.Mt64Random;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.SeedSource;
import corvus.dorado.volans.codec.SeededRandom;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.StringDecoder;
import corvus.dorado.volans.codec.StringDecoder2;
import corvus.dorado.volans.codec.TextCursor;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements IPelneLinPinCallback for one receiver. All four fields are final and set once in the
 * constructor, so the same lengths and receiver apply to every callback this instance gets.
 */
class PelneLinPinManager$4 implements IPelneLinPinCallback
{
    final PelneLinPinManager this$0;
    /**
     * firstLength and secondLength are the byte counts of the first two slices in a multi-field
     * response. A slice that begins past the end of the response makes Arrays.copyOfRange throw,
     * and the call lands in onError; a slice that only ends past the end comes back zero-padded.
     */
    final IPinSdkReceiver val$receiver; final int val$secondLength; final int val$firstLength;
    
    /**
     * The argument order differs from the field order, and firstLength comes before secondLength.
     * Both are ints, so a swapped call still compiles, and callers must keep this order.
     */
    public PelneLinPinManager$4(PelneLinPinManager manager, int firstLength, int secondLength, IPinSdkReceiver receiver) {
        super();
        this.this$0 = manager;
        this.val$firstLength = firstLength;
        this.val$secondLength = secondLength;
        this.val$receiver = receiver;
    }

    // Routes every callback to its handler; the handler is picked from the id modulo a runtime value.
    private Object handle(int id, Object... args) {
        // The modulus is SeededRandom.nextInt() XOR a constant, so which interface id lands on
        // which remainder can't be read from this class. An id whose remainder matches none of the
        // seven tested values does nothing and returns null.
        int selector = id % (SeededRandom.nextInt() ^ 0x4d9460dc);
        if (selector != 331) {
            if (selector != 390) {
                if (selector != 621) {
                    if (selector != 745) {
                        if (selector != 867) {
                            if (selector != 940) {
                                // Remainder 1028 resets the SDK and throws. Nothing reaches the
                                // receiver, so the RuntimeException propagates out of whichever
                                // interface method called handle.
                                if (selector == 1028) {
                                    PelneLinPinManager.getSdk().reset();
                                    // The exception text comes from StringDecoder.decode with two
                                    // short keys derived from SeedRandom.
                                    String message = StringDecoder.decode("",
                                            (short) (SeedRandom.nextInt() ^ 0xffffc68d), (short) (SeedRandom.nextInt() ^ 0xffffdd47));
                                    throw new RuntimeException(message);
                                }
                                // Remainders outside the seven handled values reach this point and
                                // are ignored.
                                return null;
                            }
                            // Remainder 940 resets the SDK before building the exception text, so
                            // the SDK is cleared even though the caller then sees an exception.
                            byte[] data = (byte[]) args[0];
                            PelneLinPinManager.getSdk().reset();
                            short seed = (short) (SeededRandom.nextInt() ^ 0x7021);
                            // The text is built one code point at a time. Its CharClass maps each
                            // code point to a number, CharMixer.mixTwoKeys combines that number
                            // with the seed and the index, and the string is taken from the first
                            // count entries.
                            int[] chars = new int[34];
                            TextCursor cursor = new TextCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharClass charClass = CharClass.of(codePoint);
                                chars[count] = CharMixer.mixTwoKeys(seed, seed, count, charClass.toValue(codePoint), charClass);
                                count++;
                            }
                            String message = new String(chars, 0, count);
                            throw new RuntimeException(message);
                        }
                        // Remainder 867 also resets and throws. Its text uses a seed and a step,
                        // both taken from SeedRandom.
                        byte[] data = (byte[]) args[0];
                        PelneLinPinManager.getSdk().reset();
                        short seed = (short) (SeedRandom.nextInt() ^ 0xffffb41a);
                        short step = (short) (SeedRandom.nextInt() ^ 0xfffffe5f);
                        int[] chars = new int[34];
                        TextCursor cursor = new TextCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharClass charClass = CharClass.of(codePoint);
                            int value = charClass.toValue(codePoint);
                            short[] table = ShortTable.VALUES;
                            // Each value is shifted back by table[i % length] XOR (i*step + seed),
                            // because + and * bind tighter than ^. The modulo lets the table
                            // repeat, so index 3 with a two-entry table uses table[1].
                            chars[count] = charClass.fromValue(value - (table[count % table.length] ^ count * step + seed));
                            count++;
                        }
                        String message = new String(chars, 0, count);
                        throw new RuntimeException(message);
                    }
                    // Splits the response into its fields; a single byte is only a status.
                    byte[] data = (byte[]) args[0];
                    // Each slice is stored under its own key, computed at run time. The map
                    // reaches the receiver only once every slice has succeeded, and is dropped on
                    // any failure.
                    HashMap<String, byte[]> hashMap = new HashMap<String, byte[]>();
                    // The reset comes before parsing, so the SDK is cleared even when the response
                    // proves malformed.
                    PelneLinPinManager.getSdk().reset();
                    Throwable error;
                    // Labelled blocks steer the flow. Both break parsing and break reporting land
                    // on the error logging below, while leaving filling, normally or through break
                    // filling, goes on to onSuccess.
                    parsing: {
                        int length;
                        try {
                            // Reading the length first turns a null response into a
                            // NullPointerException caught here, which is then reported as
                            // onError(255, ...).
                            length = data.length;
                        } catch (Exception ex) {
                            error = ex;
                            break parsing;
                        }
                        // The status key is built before the length test because both the one-byte
                        // path and the full path store under it.
                        short statusSeed = (short) (ShuffleRandom.nextInt() ^ 0xffffe477);
                        int[] statusChars = new int[9];
                        TextCursor statusCursor = new TextCursor("");
                        int statusCount = 0;
                        while (statusCursor.hasNext()) {
                            int codePoint = statusCursor.next();
                            CharClass charClass = CharClass.of(codePoint);
                            statusChars[statusCount] = CharMixer.mixKey(statusSeed, statusCount, charClass.toValue(codePoint), charClass);
                            statusCount++;
                        }
                        String statusKey = new String(statusChars, 0, statusCount);
                        reporting: {
                            filling: {
                                int payloadLength;
                                try {
                                    // A one-byte response is taken as a bare status. The map gets
                                    // only that byte and goes straight to onSuccess, and no length
                                    // trailer is read.
                                    if (length == 1) {
                                        hashMap.put(statusKey, Arrays.copyOfRange(data, 0, 1));
                                        break filling;
                                    }
                                    // ByteArrayToInt reads the payload length from the last 4
                                    // bytes. For an empty response, or one of 2 or 3 bytes, the
                                    // start index is negative and copyOfRange throws, which leads
                                    // to onError.
                                    payloadLength = PelneLinPinManager.ByteArrayToInt(Arrays.copyOfRange(data, data.length - 4,
                                            data.length));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short bodySeed = (short) (KeySchedule.getHash() ^ 0xfffffa1f);
                                int[] bodyChars = new int[6];
                                TextCursor bodyCursor = new TextCursor("");
                                int bodyCount = 0;
                                while (bodyCursor.hasNext()) {
                                    int codePoint = bodyCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    // (seed XOR index) is added to each value; for example, seed 5
                                    // at index 1 adds 4.
                                    bodyChars[bodyCount] = charClass.fromValue((bodySeed ^ bodyCount) + charClass.toValue(codePoint));
                                    bodyCount++;
                                }
                                String bodyKey = new String(bodyChars, 0, bodyCount);
                                try {
                                    // The body slice is everything before the 4-byte trailer, so
                                    // it overlaps every slice below. A 70-byte response gives
                                    // bytes 0 through 65.
                                    hashMap.put(bodyKey, Arrays.copyOfRange(data, 0, data.length - 4));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short firstSeed = (short) (KeySchedule.getHash() ^ 0xfffffdcd);
                                int[] firstChars = new int[8];
                                TextCursor firstCursor = new TextCursor("");
                                int firstCount = 0;
                                while (firstCursor.hasNext()) {
                                    int codePoint = firstCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    firstChars[firstCount] = a_2.g(firstSeed, firstSeed, firstCount, charClass.toValue(codePoint), charClass);
                                    firstCount++;
                                }
                                String firstPartKey = new String(firstChars, 0, firstCount);
                                int firstEnd;
                                try {
                                    // The first slice is bytes 0 up to firstLength, and firstEnd
                                    // records where the second slice starts.
                                    hashMap.put(firstPartKey, Arrays.copyOfRange(data, 0, this.val$firstLength));
                                    firstEnd = this.val$firstLength;
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short secondSeed = (short) (SeedRandom.nextInt() ^ 0xffff9120);
                                int[] secondChars = new int[10];
                                TextCursor secondCursor = new TextCursor("");
                                int secondCount = 0;
                                while (secondCursor.hasNext()) {
                                    int codePoint = secondCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    secondChars[secondCount] = charClass.fromValue(a_2.v(secondSeed, secondSeed, secondSeed, secondCount, charClass.toValue(codePoint)));
                                    secondCount++;
                                }
                                String secondPartKey = new String(secondChars, 0, secondCount);
                                int secondLength;
                                try {
                                    // The second slice follows directly. With firstLength 2 and
                                    // secondLength 3 it is bytes 2 through 4.
                                    hashMap.put(secondPartKey, Arrays.copyOfRange(data, firstEnd, this.val$secondLength + firstEnd));
                                    secondLength = this.val$secondLength;
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                // Worked layout with firstLength 2, secondLength 3, a trailer
                                // value of 5 and a 70-byte response: payload 5–9, 12-byte block
                                // 10–21, 8-byte block 22–29, middle 30–33, tail blocks 34–45,
                                // 46–57 and 58–65, trailer 66–69.
                                int payloadStart = firstEnd + secondLength;
                                short payloadSeed = (short) (ShuffleRandom.nextInt() ^ 0xffffe6ca);
                                short payloadStep = (short) (ShuffleRandom.nextInt() ^ 0xffff8bc9);
                                int[] payloadChars = new int[15];
                                TextCursor payloadCursor = new TextCursor("");
                                int payloadCount = 0;
                                while (payloadCursor.hasNext()) {
                                    int codePoint = payloadCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    payloadChars[payloadCount] = CharMixer.mixKeyAndStep(payloadSeed, payloadCount, charClass.toValue(codePoint), payloadStep, charClass);
                                    payloadCount++;
                                }
                                String payloadKey = new String(payloadChars, 0, payloadCount);
                                int position;
                                try {
                                    // position marks the end of the payload and moves further
                                    // below. Because payloadLength comes from the trailer, a wrong
                                    // trailer shifts every slice that is counted forward from
                                    // here.
                                    position = payloadLength + payloadStart;
                                    hashMap.put(payloadKey, Arrays.copyOfRange(data, payloadStart, position));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short afterSeed = (short) (SeedRandom.nextInt() ^ 0xffff8724);
                                short afterStep = (short) (SeedRandom.nextInt() ^ 0xffffaf0a);
                                int[] afterChars = new int[13];
                                TextCursor afterCursor = new TextCursor("");
                                int afterCount = 0;
                                while (afterCursor.hasNext()) {
                                    int codePoint = afterCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    // This key subtracts (index*step) XOR seed from each value.
                                    afterChars[afterCount] = charClass.fromValue(charClass.toValue(codePoint) - (afterCount * afterStep ^ afterSeed));
                                    afterCount++;
                                }
                                String afterPayloadKey = new String(afterChars, 0, afterCount);
                                int afterEnd;
                                try {
                                    // A fixed 12-byte block follows the payload.
                                    afterEnd = position + 12;
                                    hashMap.put(afterPayloadKey, Arrays.copyOfRange(data, position, afterEnd));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short nextSeed = (short) (KeySchedule.getHash() ^ 0xffffdf71);
                                int[] nextChars = new int[6];
                                TextCursor nextCursor = new TextCursor("");
                                int nextCount = 0;
                                while (nextCursor.hasNext()) {
                                    int codePoint = nextCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    int value = charClass.toValue(codePoint);
                                    short[] table = ShortTable.VALUES;
                                    nextChars[nextCount] = charClass.fromValue(value - (table[nextCount % table.length] ^ nextSeed + nextCount));
                                    nextCount++;
                                }
                                String nextBlockKey = new String(nextChars, 0, nextCount);
                                try {
                                    // position grows by 20, which is 12 plus 8. This block is
                                    // therefore the 8 bytes after the 12-byte block, and position
                                    // now marks the start of the middle slice.
                                    position += 20;
                                    hashMap.put(nextBlockKey, Arrays.copyOfRange(data, afterEnd, position));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short middleSeed = (short) (KeySequence.nextKey() ^ 0xffffef5e);
                                int[] middleChars = new int[19];
                                TextCursor middleCursor = new TextCursor("");
                                int middleCount = 0;
                                while (middleCursor.hasNext()) {
                                    int codePoint = middleCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    // This key subtracts seed XOR index from each value.
                                    middleChars[middleCount] = charClass.fromValue(charClass.toValue(codePoint) - (middleSeed ^ middleCount));
                                    middleCount++;
                                }
                                String middleKey = new String(middleChars, 0, middleCount);
                                int totalLength;
                                try {
                                    // The middle slice runs up to 36 bytes before the end: the
                                    // three tail blocks (12 + 12 + 8) plus the 4-byte trailer. If
                                    // the forward slices already pass that point, copyOfRange
                                    // throws and the error goes to onError.
                                    hashMap.put(middleKey, Arrays.copyOfRange(data, position, data.length - 36));
                                    totalLength = data.length;
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                // The three tail blocks are counted back from the end, so their
                                // positions do not depend on payloadLength.
                                int tailStart = totalLength - 36;
                                short tailFirstSeed = (short) (Mt64Random.nextInt() ^ 0x5744);
                                short tailFirstStep = (short) (Mt64Random.nextInt() ^ 0x4b3a);
                                int[] tailFirstChars = new int[13];
                                TextCursor tailFirstCursor = new TextCursor("");
                                int tailFirstCount = 0;
                                while (tailFirstCursor.hasNext()) {
                                    int codePoint = tailFirstCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    tailFirstChars[tailFirstCount] = a_2.g(tailFirstSeed, tailFirstCount, charClass.toValue(codePoint), tailFirstStep, charClass);
                                    tailFirstCount++;
                                }
                                String tailFirstKey = new String(tailFirstChars, 0, tailFirstCount);
                                int tailFirstEnd;
                                try {
                                    tailFirstEnd = totalLength - 24;
                                    hashMap.put(tailFirstKey, Arrays.copyOfRange(data, tailStart, tailFirstEnd));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short tailSecondSeed = (short) (ShuffleRandom.nextInt() ^ 0xffffe50d);
                                short tailSecondStep = (short) (ShuffleRandom.nextInt() ^ 0xffffec9f);
                                int[] tailSecondChars = new int[16];
                                TextCursor tailSecondCursor = new TextCursor("");
                                int tailSecondCount = 0;
                                while (tailSecondCursor.hasNext()) {
                                    int codePoint = tailSecondCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    tailSecondChars[tailSecondCount] = CharMixer.mixKeyAndOffset(tailSecondSeed, tailSecondCount, charClass.toValue(codePoint), tailSecondStep, charClass);
                                    tailSecondCount++;
                                }
                                String tailSecondKey = new String(tailSecondChars, 0, tailSecondCount);
                                int tailSecondEnd;
                                try {
                                    tailSecondEnd = totalLength - 12;
                                    hashMap.put(tailSecondKey, Arrays.copyOfRange(data, tailFirstEnd, tailSecondEnd));
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                                short tailThirdSeed = (short) (SeededRandom.nextInt() ^ 0x6070);
                                short tailThirdStep = (short) (SeededRandom.nextInt() ^ 0x57c1);
                                int[] tailThirdChars = new int[9];
                                TextCursor tailThirdCursor = new TextCursor("");
                                int tailThirdCount = 0;
                                while (tailThirdCursor.hasNext()) {
                                    int codePoint = tailThirdCursor.next();
                                    CharClass charClass = CharClass.of(codePoint);
                                    int value = charClass.toValue(codePoint);
                                    short[] table = ShortTable.VALUES;
                                    // This key adds table[i % length] XOR (i*step + 2*seed) to
                                    // each value.
                                    tailThirdChars[tailThirdCount] = charClass.fromValue((table[tailThirdCount % table.length] ^ tailThirdCount * tailThirdStep + (tailThirdSeed + tailThirdSeed)) + value);
                                    tailThirdCount++;
                                }
                                String tailThirdKey = new String(tailThirdChars, 0, tailThirdCount);
                                try {
                                    // totalLength drops by 4 so that the last tail block stops
                                    // just before the length trailer.
                                    totalLength -= 4;
                                    hashMap.put(tailThirdKey, Arrays.copyOfRange(data, tailSecondEnd, totalLength));
                                    // Status 0 is written only after every slice has succeeded.
                                    // The one-byte path never reaches this line, so the two status
                                    // forms never meet.
                                    hashMap.put(statusKey, new byte[] { 0 });
                                } catch (Exception ex) {
                                    error = ex;
                                    break reporting;
                                }
                            }
                            try {
                                // onSuccess sits inside the try as well, so an exception it throws
                                // is reported to the same receiver through onError(255, ...).
                                this.val$receiver.onSuccess(hashMap);
                                return null;
                            } catch (Exception ex) {
                                error = ex;
                            }
                        }
                    }
                    // On the parse branch's error path, a message built at run time is logged
                    // verbosely, the stack trace is printed and LogHelper logs the exception. Code
                    // 255 is then sent with the exception's string form.
                    short errorSeed = (short) (SeedRandom.nextInt() ^ 0xffffd0ea);
                    short errorStep = (short) (SeedRandom.nextInt() ^ 0xffffb5df);
                    int[] errorChars = new int[37];
                    TextCursor errorCursor = new TextCursor("");
                    int errorCount = 0;
                    while (errorCursor.hasNext()) {
                        int codePoint = errorCursor.next();
                        CharClass charClass = CharClass.of(codePoint);
                        errorChars[errorCount] = charClass.fromValue((errorCount * errorStep ^ errorSeed) + charClass.toValue(codePoint));
                        errorCount++;
                    }
                    LogHelper.logVerbose(new String(errorChars, 0, errorCount));
                    error.printStackTrace();
                    LogHelper.logException(error, false);
                    try {
                        // If onError itself throws, that exception only has its stack trace
                        // printed, and handle still returns null.
                        this.val$receiver.onError(255, String.valueOf(error));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Remainder 621 expects an Integer code and a String message, which is the
                    // shape onErrorCallback passes. Any other argument shape fails these casts
                    // with a ClassCastException that is not caught here.
                    int errorCode = (Integer) args[0];
                    String message = (String) args[1];
                    // The log text is assembled in order: the prefix from ShortTable.decode, the
                    // code, a separator built below, then the message.
                    StringBuilder builder = new StringBuilder()
                            .append(ShortTable.decode("", (short) (SeedSource.nextInt() ^ 0xffffd31e))).append(errorCode);
                    short seed = (short) (KeySequence.nextKey() ^ 0xffff92b8);
                    short step = (short) (KeySequence.nextKey() ^ 0xffffacb5);
                    int[] separatorChars = new int[11];
                    TextCursor cursor = new TextCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharClass charClass = CharClass.of(codePoint);
                        // The separator characters come from CharMixer.mixKeyAndShift, using a
                        // seed and step taken from KeySequence.
                        separatorChars[count] = CharMixer.mixKeyAndShift(seed, count, charClass.toValue(codePoint), step, charClass);
                        count++;
                    }
                    String logMessage = builder.append(new String(separatorChars, 0, count)).append(message).toString();
                    LogHelper.log(StringDecoder2.decodeTag("", (short) (SeedRandom.nextInt() ^ 0xffff906f)), logMessage);
                    // The reset happens after logging and before the receiver hears of the error.
                    PelneLinPinManager.getSdk().reset();
                    Throwable error;
                    reporting: {
                        String manufacturer;
                        try {
                            // The device manufacturer is compared, ignoring case, with a vendor
                            // name produced at run time by StringDecoder2.decodeName.
                            manufacturer = Build.MANUFACTURER;
                        } catch (Exception ex) {
                            error = ex;
                            break reporting;
                        }
                        String vendor = StringDecoder2.decodeName("", (short) (SeededRandom.nextInt() ^ 0x2f5));
                        try {
                            // This vendor reports the error under a code shifted by 3.
                            if (manufacturer.equalsIgnoreCase(vendor) && errorCode == 271) {
                                // For example, code 271 from that vendor reaches the receiver as
                                // 274. Any other code, or 271 from another maker, is passed on
                                // unchanged.
                                this.val$receiver.onError(errorCode + 3, message);
                                return null;
                            }
                            this.val$receiver.onError(errorCode, message);
                            return null;
                        } catch (Exception ex) {
                            error = ex;
                        }
                    }
                    // If the receiver throws, this branch only logs a message and prints the stack
                    // trace; unlike the parse branch, it makes no fallback onError call.
                    short failSeed = (short) (KeySchedule.getHash() ^ 0xffff8a00);
                    int[] failChars = new int[35];
                    TextCursor failCursor = new TextCursor("");
                    int failCount = 0;
                    while (failCursor.hasNext()) {
                        int codePoint = failCursor.next();
                        CharClass charClass = CharClass.of(codePoint);
                        failChars[failCount] = charClass.fromValue(a_2.f(failSeed, failSeed, failSeed, failCount, charClass.toValue(codePoint)));
                        failCount++;
                    }
                    LogHelper.logVerbose(new String(failChars, 0, failCount));
                    error.printStackTrace();
                }
                // Both the parse branch and the error branch end here with null, and the interface
                // methods ignore the result.
                return null;
            }
            // Remainder 390 resets and throws. Its text is built the same way as in the 867
            // branch, but the seed and step come from KeySchedule.getHash().
            byte[] data = (byte[]) args[0];
            PelneLinPinManager.getSdk().reset();
            short seed = (short) (KeySchedule.getHash() ^ 0xffff8fee);
            short step = (short) (KeySchedule.getHash() ^ 0xffffc77e);
            int[] chars = new int[34];
            TextCursor cursor = new TextCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharClass charClass = CharClass.of(codePoint);
                int value = charClass.toValue(codePoint);
                short[] table = ShortTable.VALUES;
                chars[count] = charClass.fromValue(value - (table[count % table.length] ^ count * step + seed));
                count++;
            }
            String message = new String(chars, 0, count);
            throw new RuntimeException(message);
        }
        // Remainder 331 resets and throws. Here each value is raised by (index*step) XOR seed:
        // with step 2 and seed 1, index 3 adds 6 XOR 1 = 7.
        byte[] data = (byte[]) args[0];
        PelneLinPinManager.getSdk().reset();
        short seed = (short) (Mt64Random.nextInt() ^ 0x1dd2);
        short step = (short) (Mt64Random.nextInt() ^ 0x2f83);
        int[] chars = new int[34];
        TextCursor cursor = new TextCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharClass charClass = CharClass.of(codePoint);
            chars[count] = charClass.fromValue((count * step ^ seed) + charClass.toValue(codePoint));
            count++;
        }
        String message = new String(chars, 0, count);
        throw new RuntimeException(message);
    }

    /**
     * This public entry takes any id and argument list and reaches the same branches as the
     * interface methods, under the same remainder rules.
     */
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
    
    @Override
    public void onErrorCallback(final int n, final String s) {
        // n is boxed to an Integer and passed along with s, which matches the casts in the 621
        // branch.
        handle(16056, n, s);
    }

    @Override
    public void tempInitRKICallback(byte[] a)
    {
        // The array is wrapped so that it arrives as args[0], the slot the byte-handling branches
        // read.
        handle(61651, new Object[]{a});
    }

    @Override
    public void wipeCallback() {
        // No arguments are passed here, so args is a zero-length array.
        handle(36014);
    }

    @Override
    public void pushPinBlock(final byte[] array) {
        // The pin block goes to handle as args[0]. Which branch takes it depends on 13093 modulo
        // the run-time modulus.
        handle(13093, new Object[]{array});
    }

    @Override
    public void getKeyVersionCallback(final byte[] array) {
        // The key version response goes in as args[0]. When id 69274 lands on the parse branch,
        // this array is the one cut into slices.
        handle(69274, new Object[]{array});
    }

    @Override
    public void setIPEKUnderTemp2Callback(byte[] a)
    {
        // The array is handed on as a single argument under id 44085.
        handle(44085, new Object[]{a});
    }

    @Override
    public void getTemp2UnderTEKCallback(byte[] a)
    {
        // The array is handed on as a single argument under id 5535, the same way as the other
        // byte callbacks.
        handle(5535, new Object[]{a});
    }
}
