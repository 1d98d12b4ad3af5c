/*
 * Retrofit callback that turns the server's EMV element list for a transaction into kernel events
 * on the owner's transactionSession. onFailure and onResponse pass their arguments to omega with
 * fixed codes, and omega branches on each code's remainder modulo a SeedMixer-derived divisor: one
 * branch handles transport failures, another handles responses. A response either restarts the
 * transaction as a Sale when the parsed CVM type is online PIN, or builds a TransactionResult, may
 * save a TextRecord and hand tag data back, then reports completion. Unsuccessful or bodiless
 * responses become start-transaction errors.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.MtiType;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.outcome.CVMType;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import com.squareup.moshi.Moshi;


import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransactionCallback2 implements Callback<orion.acquila.libra.net.EmvElementList> {
    /**
     * Shared handler for both callback methods; pi carries the Retrofit Call plus either the
     * Throwable or the Response, in that order.
     */
    private Object omega(int sigma, Object... pi) {
        try {
            // Remainder 1 handles failure and 2 handles a response; any other remainder does
            // nothing and returns null.
            switch (sigma % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
                case 1: {
                    Call call = (Call) pi[0];
                    Throwable cause = (Throwable) pi[1];
                    // A cancelled call is ignored entirely: nothing is logged, the helper flag is
                    // left as is and no kernel event fires.
                    if (!call.isCanceled()) {
                        PelneLinLogger.logStackTrace(cause, false);
                        short logKey = (short) (OffsetProvider.getOffset() ^ 0x55b7);
                        int[] logChars = new int[28];
                        CharReader charReader = new CharReader("");
                        int logIndex = 0;
                        while (charReader.hasNext()) {
                            int nextChar = charReader.nextChar();
                            Transform selectZen = Transform.select(nextChar);
                            int command = selectZen.rotate(nextChar);
                            // Doubles logKey without +: starting with sum and carry equal to k,
                            // the first pass gives 0 with carry 2k and the second gives 2k, e.g. 3
                            // gives 6.
                            int carry = logKey;
                            int sum = carry;
                            while (carry != 0) {
                                int next = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = next;
                            }
                            // So shift is three times logKey plus the index, e.g. key 3 at index 2
                            // gives 11.
                            int shift = sum + logKey + logIndex;
                            logChars[logIndex] = selectZen.mix((shift & command) + (command | shift));
                            // (i & 1) + (i | 1) is i + 1: index 4 gives 0 + 5 = 5 and index 5
                            // gives 1 + 5 = 6.
                            logIndex = (logIndex & 1) + (logIndex | 1);
                        }
                        PelneLinLogger.d(new String(logChars, 0, logIndex));
                        PelneLinLogger.logStackTrace(cause, false);
                        // The flag is cleared before onTimeout, so a listener reacting to the
                        // timeout already sees it false.
                        PelneLinController2.getHelper(this.owner.transactionSession).setFlag(false);
                        PelneLinController2.kernelError(this.owner.transactionSession).onTimeout();
                    }
                    return null;
                }
                case 2: {
                    Call call = (Call) pi[0];
                    Response response = (Response) pi[1];
                    int logSeed = SeedMixer.nextInt();
                    // Same as logSeed XOR 0x5f13, since 0xffffa0ec is the complement of 0x5f13;
                    // logStep follows the same pattern with 0x28ea.
                    short logBase = (short) ((~logSeed | 0xffffa0ec) & (logSeed | 0x5f13));
                    int stepSeed = SeedMixer.nextInt();
                    short logStep = (short) ((~stepSeed | 0xffffd715) & (stepSeed | 0x28ea));
                    int[] logChars = new int[17];
                    CharReader charReader = new CharReader("");
                    int logIndex = 0;
                    while (charReader.hasNext()) {
                        int nextChar = charReader.nextChar();
                        Transform selectZen = Transform.select(nextChar);
                        int command = selectZen.rotate(nextChar);
                        short[] table = KeyTable.table;
                        // Index wraps with the modulo, so chars past the table length reuse
                        // entries; with a 4-entry table, index 5 reads entry 1.
                        short tableKey = table[logIndex % table.length];
                        int doubled = logBase + logBase;
                        int product = logIndex * logStep;
                        // sum is twice logBase plus index times logStep, and the next line XORs it
                        // with the table entry.
                        int sum = (doubled & product) + (doubled | product);
                        int mask = ~sum & tableKey | ~tableKey & sum;
                        logChars[logIndex] = selectZen.mix((mask & command) + (mask | command));
                        logIndex++;
                    }
                    PelneLinLogger.d(new String(logChars, 0, logIndex));
                    // The body is read before the success check, so a successful reply with no
                    // body falls into the error branch below.
                    EmvElementList emvElementList = (EmvElementList) response.body();
                    if (response.isSuccessful() && emvElementList != null) {
                        // A null parseMap leaves cvmType null, which sends the flow to the result
                        // branch rather than the PIN restart.
                        Map<String, String> parseMap = PelneLinController2.controller(this.owner.transactionSession).parseFields(emvElementList);
                        String cvmType;
                        if (parseMap == null) {
                            cvmType = null;
                        } else {
                            short cvmKeyBase = (short) (MaskSource.nextMask() ^ 0xffffbf88);
                            int cvmSeed = MaskSource.nextMask();
                            // Equals cvmSeed XOR 0xfffffdb7 cut to 16 bits, since (~s | k) & (s |
                            // ~k) is s XOR ~k.
                            short cvmKeyStep = (short) ((~cvmSeed | 0x248) & (cvmSeed | 0xfffffdb7));
                            int[] cvmKeyChars = new int[10];
                            CharReader cvmKeyReader = new CharReader("");
                            int cvmKeyIndex = 0;
                            while (cvmKeyReader.hasNext()) {
                                int nextChar = cvmKeyReader.nextChar();
                                Transform selectZen = Transform.select(nextChar);
                                int command = selectZen.rotate(nextChar);
                                int product = cvmKeyIndex * cvmKeyStep;
                                // (p | b) & (~b | ~p) is p XOR b, so each char is the rotated
                                // value minus (index times step XOR base).
                                cvmKeyChars[cvmKeyIndex] = selectZen.mix(command - ((product | cvmKeyBase) & (~cvmKeyBase | ~product)));
                                // Increments cvmKeyIndex by the same XOR-and-carry addition of
                                // one.
                                int carry = 1;
                                while (carry != 0) {
                                    int next = cvmKeyIndex ^ carry;
                                    carry = (carry & cvmKeyIndex) << 1;
                                    cvmKeyIndex = next;
                                }
                            }
                            cvmType = parseMap.get(new String(cvmKeyChars, 0, cvmKeyIndex));
                        }
                        // The CVM value is compared as the decimal string of the online-PIN enum
                        // index; null and empty strings are ruled out first.
                        if (cvmType != null && !cvmType.isEmpty() && cvmType.equals(String.valueOf(CVMType.CVM_type_OnlinePin.index))) {
                            // Online PIN required: restart the transaction with the parsed data
                            PelneLinController2 pelneLinController2 = this.owner.transactionSession;
                            short longKeyBase = (short) (MaskSource.nextMask() ^ 0xffffa134);
                            int longSeed = MaskSource.nextMask();
                            short longKeyMask = (short) ((~longSeed | 0x16c1) & (longSeed | 0xffffe93e));
                            int[] longKeyChars = new int[17];
                            CharReader longKeyReader = new CharReader("");
                            int longKeyIndex = 0;
                            while (longKeyReader.hasNext()) {
                                int nextChar = longKeyReader.nextChar();
                                Transform selectZen = Transform.select(nextChar);
                                int command = selectZen.rotate(nextChar);
                                // (a & b) + (a | b) makes sum equal longKeyBase plus the index.
                                int sum = (longKeyBase & longKeyIndex) + (longKeyBase | longKeyIndex);
                                longKeyChars[longKeyIndex] = a_2.x(sum & command, command | sum, longKeyMask, selectZen);
                                longKeyIndex = (longKeyIndex | 1) + (longKeyIndex & 1);
                            }
                            // This path is outside the inner try, so a missing or non-numeric
                            // value makes parseLong throw out of onResponse through rethrow, with
                            // no kernel error event.
                            long parseLong = Long.parseLong(parseMap.get(new String(longKeyChars, 0, longKeyIndex)));
                            String value = MtiType.Sale.getValue();
                            // The restart runs first, then the requestor's data is reset to an
                            // empty array, then the card-removed check runs; this path does not
                            // clear the helper flag.
                            PelneLinController2.startTransaction(pelneLinController2, new ScaRequest(parseLong, value, parseMap, null, false));
                            PelneLinController2.getRequestor(this.owner.transactionSession).setData(new byte[0]);
                            this.owner.transactionSession.onCardRemovedCheck();
                        } else {
                            TransactionResult transactionResult = new TransactionResult();
                            transactionResult.setQRTransaction(true);
                            // The refusal code starts as the extracted PAN value and is replaced
                            // whenever a JSON result is parsed below.
                            transactionResult.setRefusalCode(PelneLinController2.controller(this.owner.transactionSession).extractPan(emvElementList));
                            try {
                                // The inner catch turns any Exception into an E100
                                // start-transaction error, and the finally clears the helper flag
                                // on every exit from this branch.
                                try {
                                    // Take the value of the first element whose tag matches
                                    Iterator<ApiField> it = emvElementList.getEmvElements().iterator();
                                    String resultData = null;
                                    while (it.hasNext()) {
                                        ApiField next = it.next();
                                        String tag = next.getTag();
                                        // The expected tag is rebuilt on each pass; the comparison
                                        // ignores case and the first match wins through break.
                                        String expectedTag = FileLogger.decodeString("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffc730));
                                        if (tag.equalsIgnoreCase(expectedTag)) {
                                            resultData = next.getValue();
                                            break;
                                        }
                                    }
                                    if (resultData != null && !resultData.isEmpty()) {
                                        Moshi.Builder cipherSettings = new Moshi.Builder();
                                        // A parsed result replaces the whole object, so the QR
                                        // flag and refusal code set above are lost unless the JSON
                                        // carries them.
                                        transactionResult = (TransactionResult) cipherSettings.build().adapter(TransactionResult.class).fromJson(resultData);
                                    }
                                    transactionResult.setTransactionId(PelneLinController2.controller(this.owner.transactionSession).extractMessage(emvElementList));
                                    // equalsIgnoreCase needs a non-null refusal code; a null code
                                    // throws and is reported as E100 by the inner catch.
                                    String refusalCode = transactionResult.getRefusalCode();
                                    int refusalSeed = MaskSource.nextMask();
                                    short refusalKey = (short) (~refusalSeed & ~0x7ce4 | 0x7ce4 & refusalSeed);
                                    int[] refusalChars = new int[2];
                                    CharReader refusalReader = new CharReader("");
                                    int refusalIndex = 0;
                                    while (refusalReader.hasNext()) {
                                        int nextChar = refusalReader.nextChar();
                                        Transform selectZen = Transform.select(nextChar);
                                        // (k | i) & (~k | ~i) is k XOR i, so each char is mix of
                                        // (key XOR index) plus the rotated char.
                                        refusalChars[refusalIndex] = selectZen.mix(((refusalKey | refusalIndex) & (~refusalKey | ~refusalIndex)) + selectZen.rotate(nextChar));
                                        refusalIndex++;
                                    }
                                    if (refusalCode.equalsIgnoreCase(new String(refusalChars, 0, refusalIndex))) {
                                        TerminalBridge instance = TerminalBridge.getInstance();
                                        // The five messages are read from the result's own
                                        // custom-message map before it is replaced with parseMap
                                        // further down.
                                        Map<String, String> customMessage = transactionResult.getCustomMessage();
                                        int key1Seed = SecureRandomSource.randomInt();
                                        short key1Base = (short) ((~key1Seed | 0xffffc6c2) & (key1Seed | 0x393d));
                                        int key1MaskSeed = SecureRandomSource.randomInt();
                                        short key1Mask = (short) (~key1MaskSeed & 0x5c39 | ~0x5c39 & key1MaskSeed);
                                        int[] key1Chars = new int[4];
                                        CharReader key1Reader = new CharReader("");
                                        int key1Index = 0;
                                        while (key1Reader.hasNext()) {
                                            int nextChar = key1Reader.nextChar();
                                            Transform selectZen = Transform.select(nextChar);
                                            int command = selectZen.rotate(nextChar);
                                            // Computes key1Base plus key1Index by XOR and carry:
                                            // base 5 and index 3 pass through 6 carry 2, 4 carry
                                            // 4, 0 carry 8, ending at 8.
                                            int sum = key1Base;
                                            int carry = key1Index;
                                            while (carry != 0) {
                                                int next = sum ^ carry;
                                                carry = (sum & carry) << 1;
                                                sum = next;
                                            }
                                            key1Chars[key1Index] = a_2.i(command, sum, key1Mask, selectZen);
                                            key1Index = (key1Index | 1) + (key1Index & 1);
                                        }
                                        String message1 = customMessage.get(new String(key1Chars, 0, key1Index));
                                        Map<String, String> customMessage1 = transactionResult.getCustomMessage();
                                        short key2Base = (short) (OffsetProvider.getOffset() ^ 0x5b1a);
                                        int[] key2Chars = new int[10];
                                        CharReader key2Reader = new CharReader("");
                                        int key2Index = 0;
                                        while (key2Reader.hasNext()) {
                                            int nextChar = key2Reader.nextChar();
                                            Transform selectZen = Transform.select(nextChar);
                                            int command = selectZen.rotate(nextChar);
                                            short[] table = KeyTable.table;
                                            short tableKey = table[key2Index % table.length];
                                            int sum = key2Base;
                                            int carry = key2Index;
                                            while (carry != 0) {
                                                int next = sum ^ carry;
                                                carry = (sum & carry) << 1;
                                                sum = next;
                                            }
                                            // Each char is the rotated value minus (table entry
                                            // XOR (key2Base plus index)).
                                            key2Chars[key2Index] = selectZen.mix(command - (tableKey ^ sum));
                                            int increment = 1;
                                            while (increment != 0) {
                                                int next = key2Index ^ increment;
                                                increment = (increment & key2Index) << 1;
                                                key2Index = next;
                                            }
                                        }
                                        String message2 = customMessage1.get(new String(key2Chars, 0, key2Index));
                                        Map<String, String> customMessage2 = transactionResult.getCustomMessage();
                                        short key3Base = (short) (ShiftSource.nextShift() ^ 0x1b85);
                                        int[] key3Chars = new int[10];
                                        CharReader key3Reader = new CharReader("");
                                        int key3Index = 0;
                                        while (key3Reader.hasNext()) {
                                            int nextChar = key3Reader.nextChar();
                                            Transform selectZen = Transform.select(nextChar);
                                            // (~i | ~b) & (b | i) is i XOR b, so the char is the
                                            // rotated value minus (index XOR key3Base).
                                            key3Chars[key3Index] = selectZen.mix(selectZen.rotate(nextChar) - ((~key3Index | ~key3Base) & (key3Base | key3Index)));
                                            key3Index = (key3Index & 1) + (key3Index | 1);
                                        }
                                        String message3 = customMessage2.get(new String(key3Chars, 0, key3Index));
                                        Map<String, String> customMessage3 = transactionResult.getCustomMessage();
                                        int key4Seed = OffsetProvider.getOffset();
                                        short key4Base = (short) ((~key4Seed | 0xfffffb77) & (key4Seed | 0x488));
                                        int[] key4Chars = new int[15];
                                        CharReader key4Reader = new CharReader("");
                                        int key4Index = 0;
                                        while (key4Reader.hasNext()) {
                                            int nextChar = key4Reader.nextChar();
                                            Transform selectZen = Transform.select(nextChar);
                                            int command = selectZen.rotate(nextChar);
                                            // doubled is twice key4Base, and its AND and OR with
                                            // the index are passed to a_2.A alongside the rotated
                                            // char.
                                            int doubled = key4Base + key4Base;
                                            key4Chars[key4Index] = a_2.A(doubled & key4Index, doubled | key4Index, command, selectZen);
                                            int increment = 1;
                                            while (increment != 0) {
                                                int next = key4Index ^ increment;
                                                increment = (increment & key4Index) << 1;
                                                key4Index = next;
                                            }
                                        }
                                        String message4 = customMessage3.get(new String(key4Chars, 0, key4Index));
                                        Map<String, String> customMessage4 = transactionResult.getCustomMessage();
                                        int key5Seed = OffsetProvider.getOffset();
                                        // The first short equals key5Seed XOR 0x42b4; the second
                                        // comes from a fresh offset XOR 0x7387.
                                        String key5 = PairDecoder.decode("",
                                                (short) (~key5Seed & 0x42b4 | ~0x42b4 & key5Seed), (short) (OffsetProvider.getOffset() ^ 0x7387));
                                        String message5 = customMessage4.get(key5);
                                        // Keys absent from the map give null messages, and the
                                        // record is saved with those nulls.
                                        instance.saveRecord(new TextRecord(message1, message2, message3, message4, message5));
                                        try {
                                            PelneLinController2 pelneLinController2 = this.owner.transactionSession;
                                            // Passes the built tag data back to the session; a
                                            // failure here does not abort completion.
                                            pelneLinController2.handleResponseData(PelneLinController2.controller(pelneLinController2).buildTagData(emvElementList));
                                        } catch (Exception e) {
                                            int fallbackSeed = KeySlotTable.getHashSeedInt();
                                            // On failure the refusal code is replaced by a decoded
                                            // fallback code, and the flow continues to completion.
                                            String fallbackCode = TextDecoder.decode("", (short) (~fallbackSeed & ~0x43d6 | 0x43d6 & fallbackSeed));
                                            transactionResult.setRefusalCode(fallbackCode);
                                            e.printStackTrace();
                                        }
                                    }
                                    // Overwrites the result's custom messages with the parsed
                                    // field map, which may be null.
                                    transactionResult.setCustomMessage(parseMap);
                                    // Completion is reported to the kernel before the result is
                                    // logged remotely.
                                    PelneLinController2.kernelError(this.owner.transactionSession).onCompleted(transactionResult);
                                    RemoteLogger.getInstance().logResult(transactionResult);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    InternalErrorCodes codes = InternalErrorCodes.E100;
                                    PelneLinError pelneLinError = new PelneLinError(codes);
                                    PelneLinController2.kernelError(this.owner.transactionSession).onStartTransactionError(pelneLinError);
                                    e.printStackTrace();
                                }
                            } finally {
                                PelneLinController2.getHelper(this.owner.transactionSession).setFlag(false);
                            }
                        }
                    } else {
                        // Reached for unsuccessful replies and for successful ones with no body;
                        // both are mapped through the error-response parser.
                        PelneLinError pelneLinError = new PelneLinError();
                        ErrorResponse parseErrorResponse = ResponseErrorMapper.parseErrorResponse(response);
                        // The error code and sub-code from the parsed error body are combined into
                        // one internal error code.
                        pelneLinError.setErrorCode(ResponseErrorMapper.errorCodeFor(parseErrorResponse.getErrorCode(), parseErrorResponse.getErrorSubCode()));
                        // As in the other branches, the flag is cleared before the error callback.
                        PelneLinController2.getHelper(this.owner.transactionSession).setFlag(false);
                        PelneLinController2.kernelError(this.owner.transactionSession).onStartTransactionError(pelneLinError);
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable th) {
            // Throwables escape unchecked through rethrow, so failures inside omega reach
            // Retrofit's callback executor.
            throw rethrow(th);
        }
    }

    /**
     * Supplies transactionSession, the controller every branch reports to.
     */
    final StartTransactionTask owner;

    /**
     * Public route into the same dispatch with any code and arguments.
     */
    public Object sky(int sigma, Object... pi) {
        return omega(sigma, pi);
    }

    public TransactionCallback2(StartTransactionTask startTransactionTask) {
        this.owner = startTransactionTask;
    }

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<EmvElementList> call, @NonNull Throwable throwable) {
        // The cancellation check and timeout reporting happen inside omega.
        omega(24581, call, throwable);
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<EmvElementList> call, @NonNull Response<EmvElementList> response) {
        // Response handling, including success checks and error mapping, happens inside omega.
        omega(92177, call, response);
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions escape
     * undeclared, and the return type only allows writing throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
