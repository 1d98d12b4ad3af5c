/*
 * Receives transaction outcomes through the ResultListener callbacks. Each callback passes a fixed
 * id and its arguments to one private dispatcher, which picks a case by reducing the id with a
 * runtime key. The response case reads the JSON body and finds the tag/value field list under a
 * decoded key. It parses the value of the matching tag as a TransactionResult and parses the whole
 * body again as EMV tags. It then saves a record built from custom-message entries. Finally it
 * either passes tag data back to the controller for card processing or reports completion. The
 * error cases wrap their input in a PelneLinError and report it through the same completion path.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.PelneLinService;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.internal.Util;

import org.json.JSONObject;

public class TransactionResultHandler implements ResultListener {
    /**
     * Used only as the argument to PelneLinController2's static accessors, which return the
     * completion listener and the tag-data builder.
     */
    final PelneLinController2 controller;

    public TransactionResultHandler(PelneLinController2 controller) {
        this.controller = controller;
    }

    /**
     * Because % binds tighter than -, the value passed on is StatusBase.value minus the last
     * decimal digit of BundleConfigPart.offset; for example, 25 and 13 give 25 - 3 = 22.
     */
    public static void logStatusCode(int statusCode) {
        KeyMaterial.mix((int) (StatusBase.value - BundleConfigPart.offset % 10));
    }

    // Dispatches on the method id reduced by the runtime key.
    private Object handle(int methodID, Object... args) {
        // Java's % keeps the sign of the dividend, so a negative methodID can never equal the
        // positive case labels. A key expression of zero would throw ArithmeticException.
        switch (methodID % (MethodKeyProvider.getSeedInt() ^ 0x3ab574e5)) {
            case 1226: {
                // The response is read through toString and is later cast to String for the EMV
                // parse. A non-String argument therefore throws ClassCastException inside the try
                // and is reported as E100.
                Object response = args[0];

                // Strings are decoded at runtime.
                int tagKeySeed = RandomSource.getSeedInt();
                // The form ~s & c | ~c & s is s XOR c, so the mask is the seed XOR the constant,
                // cut to 16 bits.
                short tagKeyMask = (short) (~tagKeySeed & 0x1e71 | ~0x1e71 & tagKeySeed);
                // The fixed buffer holds at most 11 code points, and the loop writes one per input
                // character.
                int[] tagKeyChars = new int[11];
                CharReader tagKeyReader = new CharReader("");
                int tagKeyLength = 0;
                while (tagKeyReader.hasNext()) {
                    int next = tagKeyReader.nextChar();
                    Transform transform = Transform.select(next);
                    int decoded = transform.rotate(next);
                    tagKeyChars[tagKeyLength] = transform.mix(
                            (KeyTable.values[tagKeyLength % KeyTable.values.length] ^ (tagKeyMask + tagKeyMask + tagKeyLength)) + decoded);
                    tagKeyLength++;
                }
                // The ints are read as Unicode code points, so a value outside the valid range
                // throws IllegalArgumentException.
                String tagKey = new String(tagKeyChars, 0, tagKeyLength);

                short prefixMask = (short) (SeedMixer.getSeedInt() ^ 0xffffeb73);
                int[] prefixChars = new int[18];
                CharReader prefixReader = new CharReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int next = prefixReader.nextChar();
                    Transform transform = Transform.select(next);
                    int decoded = transform.rotate(next);
                    prefixChars[prefixLength] = transform.mix(decoded - (prefixMask + prefixMask + prefixMask + prefixLength));
                    prefixLength++;
                }
                // The raw response is logged before any validation. A null response throws
                // NullPointerException here, before the try block, so it propagates to the caller
                // instead of being reported as E100.
                PelneLinLogger.wtf(new String(prefixChars, 0, prefixLength) + response.toString());

                try {
                    // The empty check runs first so that charAt(0) is never reached on "". A
                    // whitespace-only body still trims to "", and charAt then throws
                    // StringIndexOutOfBoundsException, which is caught and reported as E100.
                    // Arrays and invalid JSON return null without calling the listener.
                    if (response.toString().equals("") || response.toString().trim().charAt(0) == '['
                            || !PelneLinService.isJSONValid(response.toString())) {
                        return null;
                    }

                    JSONObject json = new JSONObject(response.toString());
                    Moshi.Builder config = new Moshi.Builder();
                    // Builds an adapter for List<ApiField> with no qualifier annotations and no
                    // field name.
                    JsonAdapter adapter = config.build().adapter(Types.newParameterizedType(List.class, ApiField.class), Util.NO_ANNOTATIONS, null);

                    // A body without the decoded key is dropped silently, and no completion
                    // callback is made.
                    if (!json.has(tagKey)) {
                        return null;
                    }

                    // The value is turned back into JSON text with toString so that Moshi can
                    // parse it from a string.
                    List<ApiField> fields = (List<ApiField>) adapter.fromJson(json.get(tagKey).toString());

                    //gelen dizeden transaction result çıkartılıyor.
                    String transactionResultString = null;
                    // The tag name is decoded again on each pass. The comparison ignores case, and
                    // the first matching field wins because of the break.
                    for (ApiField field : fields) {
                        String tag = field.getTag();
                        int nameSeed = OffsetProvider.getSeedInt();
                        short nameMask = (short) (~nameSeed & 0x31ea | ~0x31ea & nameSeed);
                        int nameFactorSeed = OffsetProvider.getSeedInt();
                        // 0xffffcca7 is ~0x3358, so (~s | ~c) & (s | c) is s XOR c.
                        short nameFactor = (short) ((~nameFactorSeed | 0xffffcca7) & (nameFactorSeed | 0x3358));
                        int[] nameChars = new int[4];
                        CharReader nameReader = new CharReader("");
                        int nameLength = 0;
                        while (nameReader.hasNext()) {
                            int next = nameReader.nextChar();
                            Transform transform = Transform.select(next);
                            int decoded = transform.rotate(next);
                            int product = nameLength * nameFactor;
                            // (p | m) & (~p | ~m) is p XOR m, and (s & d) + (s | d) equals s + d;
                            // for example, s = 5 and d = 3 give 1 + 7 = 8.
                            int shift = (product | nameMask) & (~product | ~nameMask);
                            nameChars[nameLength] = transform.mix((shift & decoded) + (shift | decoded));
                            nameLength++;
                        }
                        if (!tag.equalsIgnoreCase(new String(nameChars, 0, nameLength))) {
                            continue;
                        }
                        transactionResultString = field.getValue();
                        break;
                    }

                    //gelen dizede sonuç yoksa success işlemi yapılmaz.
                    if (transactionResultString == null || transactionResultString.equalsIgnoreCase("")) {
                        return null;
                    }

                    Moshi.Builder resultConfig = new Moshi.Builder();
                    Moshi mapper = resultConfig.build();
                    // The TransactionResult comes from the matched field's value, not from the
                    // body. Malformed JSON throws, and the exception is caught and reported as
                    // E100.
                    TransactionResult transactionResult = (TransactionResult) mapper.adapter(TransactionResult.class)
                            .fromJson(transactionResultString);
                    // The same body that carried the field list is parsed a second time as the EMV
                    // tag container.
                    EmvElementList emvTags = (EmvElementList) mapper.adapter(EmvElementList.class).fromJson((String) response);

                    // If either parse yields null, the response is dropped without a callback.
                    if (emvTags == null || transactionResult == null) {
                        return null;
                    }

                    //eğer gelen sonuç objesindeyse custom mesaj yoksa NULL Pointer hatası almamak için boş mesaj oluşturuluyor.
                    Map<String, String> customMessage = transactionResult.getCustomMessage();
                    if (customMessage == null) {
                        customMessage = new HashMap<>();
                    }

                    TerminalBridge bridge = TerminalBridge.getInstance();

                    int firstSeed = SeedProvider.intSeed();
                    // s XOR the constant, as in the masks above. Each decoded string here serves
                    // only as a key into customMessage.
                    short firstMask = (short) (~firstSeed & 0x177a | ~0x177a & firstSeed);
                    int[] firstChars = new int[4];
                    CharReader firstReader = new CharReader("");
                    int firstLength = 0;
                    while (firstReader.hasNext()) {
                        int next = firstReader.nextChar();
                        Transform transform = Transform.select(next);
                        int decoded = transform.rotate(next);
                        firstChars[firstLength] = transform.mix(firstMask + firstMask + firstLength + decoded);
                        firstLength++;
                    }
                    // Map.get gives null for an absent key, and each of the five values goes into
                    // TextRecord as is, null included.
                    String tarih = customMessage.get(new String(firstChars, 0, firstLength));

                    int secondSeed = MaskProvider.getSeedInt();
                    short secondMask = (short) (~secondSeed & 0x1daa | ~0x1daa & secondSeed);
                    int secondOffsetSeed = MaskProvider.getSeedInt();
                    short secondOffset = (short) (~secondOffsetSeed & 0x386 | ~0x386 & secondOffsetSeed);
                    int[] secondChars = new int[10];
                    CharReader secondReader = new CharReader("");
                    int secondLength = 0;
                    while (secondReader.hasNext()) {
                        int next = secondReader.nextChar();
                        Transform transform = Transform.select(next);
                        // (m & i) + (m | i) equals m + i, so the step subtracts mask plus index
                        // and then adds the offset.
                        int decoded = transform.rotate(next) - ((secondMask & secondLength) + (secondMask | secondLength));
                        secondChars[secondLength] = transform.mix(decoded + secondOffset);
                        secondLength++;
                    }
                    String fisNo = customMessage.get(new String(secondChars, 0, secondLength));

                    int thirdSeed = RandomSource.getSeedInt();
                    // XOR with 6 flips only bits 1 and 2 of the seed.
                    short thirdMask = (short) (~thirdSeed & 6 | ~6 & thirdSeed);
                    int[] thirdChars = new int[10];
                    CharReader thirdReader = new CharReader("");
                    int thirdLength = 0;
                    while (thirdReader.hasNext()) {
                        int next = thirdReader.nextChar();
                        Transform transform = Transform.select(next);
                        thirdChars[thirdLength] = a_2.C(thirdMask, thirdLength, transform.rotate(next), transform);
                        thirdLength++;
                    }
                    String batchNo = customMessage.get(new String(thirdChars, 0, thirdLength));

                    int fourthSeed = ShiftProvider.nextInt4();
                    // ~s & ~c | c & s is true where the bits agree, so the result is the
                    // complement of s XOR c.
                    short fourthOffset = (short) (~fourthSeed & ~0x26b3 | 0x26b3 & fourthSeed);
                    int fourthFactorSeed = ShiftProvider.nextInt4();
                    // 0xffffca09 is ~0x35f6, so this is also the complement of s XOR c.
                    short fourthFactor = (short) ((~fourthFactorSeed | 0x35f6) & (fourthFactorSeed | 0xffffca09));
                    int[] fourthChars = new int[15];
                    CharReader fourthReader = new CharReader("");
                    int fourthLength = 0;
                    while (fourthReader.hasNext()) {
                        int next = fourthReader.nextChar();
                        Transform transform = Transform.select(next);
                        int decoded = transform.rotate(next);
                        fourthChars[fourthLength] = transform.mix(decoded
                                - (KeyTable.values[fourthLength % KeyTable.values.length] ^ (fourthLength * fourthFactor + fourthOffset)));
                        fourthLength++;
                    }
                    String secondCard = customMessage.get(new String(fourthChars, 0, fourthLength));

                    int fifthSeed = RandomSource.getSeedInt();
                    // 0xfffff546 is ~0xab9, so this is s XOR c.
                    short fifthMask = (short) ((~fifthSeed | 0xfffff546) & (fifthSeed | 0xab9));
                    int[] fifthChars = new int[15];
                    CharReader fifthReader = new CharReader("");
                    int fifthLength = 0;
                    while (fifthReader.hasNext()) {
                        int next = fifthReader.nextChar();
                        Transform transform = Transform.select(next);
                        int decoded = transform.rotate(next);
                        // Adds 3 * mask plus index to the rotated input.
                        fifthChars[fifthLength] = transform.mix(fifthMask + fifthMask + fifthMask + fifthLength + decoded);
                        fifthLength++;
                    }
                    String secondDate = customMessage.get(new String(fifthChars, 0, fifthLength));

                    // The record is saved before the refusal code is checked, so every fully
                    // parsed result is stored whichever branch follows.
                    bridge.saveRecord(new TextRecord(tarih, fisNo, batchNo, secondCard, secondDate));

                    // A null refusal code throws NullPointerException at the comparison below. The
                    // record is already saved by then, and the exception is reported as E100.
                    final String refusalCode = transactionResult.getRefusalCode();

                    short refusalMask = (short) (SeedMixer.getSeedInt() ^ 0xffffb9ab);
                    int refusalFactorSeed = SeedMixer.getSeedInt();
                    // 0xfffff2a0 is ~0xd5f, so this is the complement of s XOR c.
                    short refusalFactor = (short) ((~refusalFactorSeed | 0xd5f) & (refusalFactorSeed | 0xfffff2a0));
                    int[] refusalChars = new int[2];
                    CharReader refusalReader = new CharReader("");
                    int refusalLength = 0;
                    while (refusalReader.hasNext()) {
                        int next = refusalReader.nextChar();
                        Transform transform = Transform.select(next);
                        int decoded = transform.rotate(next);
                        int tableValue = KeyTable.values[refusalLength % KeyTable.values.length];
                        refusalChars[refusalLength] = transform.mix(
                                (tableValue ^ (refusalMask + refusalMask + refusalLength * refusalFactor)) + decoded);
                        refusalLength++;
                    }
                    String redirectCommand = new String(refusalChars, 0, refusalLength);

                    // On a match, the EMV tags are turned into tag data by the stored controller's
                    // builder and sent to the singleton's processCardData. The callback adapter
                    // wraps this handler and the parsed result. Otherwise the result is reported
                    // as completed at once.
                    if (refusalCode.equalsIgnoreCase(redirectCommand)) {
                        PelneLinController2.getInstance().processCardData(
                                PelneLinController2.controller(controller).buildTagData(emvTags),
                                new TransactionCallbackAdapter(this, transactionResult)
                        );
                    } else {
                        PelneLinController2.kernelError(controller).onCompleted(transactionResult);
                    }

                    TerminalBridge.getInstance().isActive();
                } catch (Exception e) {
                    PelneLinLogger.logStackTrace(e, false);

                    PelneLinError error = new PelneLinError();
                    error.setErrorCode(InternalErrorCodes.E100);
                    error.setInternalErrorMessage(e.getLocalizedMessage());

                    TransactionResult errorResult = new TransactionResult();
                    errorResult.setTransactionError(error);
                    PelneLinController2.kernelError(controller).onCompleted(errorResult);
                }
                // Every path through handle returns null.
                return null;
            }
            case 101: {
                // The casts unbox Integer arguments; a caller of invoke passing other types gets a
                // ClassCastException, which this case does not catch.
                int code = (int) args[0];
                int sub = (int) args[1];
                String err = (String) args[2];

                PelneLinError error = new PelneLinError();
                // The public error code is derived from code and sub together, while the raw code,
                // sub and message are kept alongside it.
                error.setErrorCode(ResponseErrorMapper.errorCodeFor(code, sub));
                error.setInternalErrorCode(code);
                error.setInternalErrorSubCode(sub);
                error.setInternalErrorMessage(err);

                TransactionResult failureResult = new TransactionResult();
                failureResult.setTransactionError(error);
                PelneLinController2.kernelError(controller).onCompleted(failureResult);
                return null;
            }
            case 71: {
                // The caller's error code is used directly, with no mapping.
                InternalErrorCodes errorCode = (InternalErrorCodes) args[0];
                String message = (String) args[1];

                PelneLinError error = new PelneLinError();
                error.setErrorCode(errorCode);
                error.setInternalErrorMessage(message);

                TransactionResult errorResult = new TransactionResult();
                errorResult.setTransactionError(error);
                PelneLinController2.kernelError(controller).onCompleted(errorResult);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String message) {
        // The two arguments match the shape read by the case that takes an error code and a
        // message. The case reached depends on the runtime key in handle.
        handle(77498, errorCode, message);
    }

    /**
     * The varargs array is passed on as the same array, so any id and arguments reach the
     * dispatcher unchanged.
     */
    public Object invoke(int methodID, Object... args) {
        return handle(methodID, args);
    }

    @Override
    public void onStatus(int code, int subCode, String message) {
        // The three arguments match the shape read by the case that maps code and subCode.
        handle(51719, code, subCode, message);
    }

    @Override
    public void onSuccess2(Object result) {
        // The single argument matches the shape read by the response-parsing case.
        handle(43012, result);
    }
}
