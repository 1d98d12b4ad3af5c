package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task to initiate a transaction session.
 *
 * <p>Fills the QR transaction data from the parameters and enqueues the
 * transaction request, or reports an error when required parameters are missing.</p>
 *
 */
public class StartTransactionTask implements Runnable {

    final PelneLinController2 transactionSession;
    final String terminalId;
    final Map params;

    public StartTransactionTask(PelneLinController2 pelneLinController, String tid, Map params) {
        this.transactionSession = pelneLinController;
        this.terminalId = tid;
        this.params = params;
    }

    private Object handleTransaction(int v, Object... args) {
        if (v % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }

        // Every string below is decoded character by character before use.
        int logSeed = SeedMixer.nextInt();
        short logKey = (short) ((~logSeed | 0xffffd095) & (logSeed | 0x2f6a));
        int[] logChars = new int[14];
        CharReader logReader = new CharReader("");
        int logLength = 0;
        while (logReader.hasNext()) {
            int c = logReader.nextChar();
            TransformCore transform = TransformCore.create(c);
            int value = transform.rotate(c);
            short tableKey = KeyTable.values[logLength % KeyTable.values.length];
            int offset = logKey + logKey;
            int carry = logLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            int mixed = (~tableKey | ~offset) & (tableKey | offset);
            while (value != 0) {
                int sum = mixed ^ value;
                value = (value & mixed) << 1;
                mixed = sum;
            }
            logChars[logLength] = transform.mix(mixed);
            logLength++;
        }
        PelneLinLogger.d(new String(logChars, 0, logLength));

        PelneLinController2.setQrData(transactionSession, new QrTransactionData());

        PelneLinController2.setActive(transactionSession, true);
        PelneLinController2.getQrData(transactionSession).setQrTransactionId(terminalId);
        PelneLinController2.getQrData(transactionSession).setCallStateType(CallStateType.START);

        int currencySeed = ConstantProvider.intValue();
        String currencyKey = TransactionResultHandler2.decodeString("",
                (short) (~currencySeed & ~0x4164 | 0x4164 & currencySeed));

        if (this.params.get(currencyKey) != null && !((String) this.params.get(currencyKey)).isEmpty()) {
            int amountSeed = SecureRandomSource.randomInt();
            short amountBase = (short) (~amountSeed & 0x7870 | ~0x7870 & amountSeed);
            int amountStepSeed = SecureRandomSource.randomInt();
            short amountStep = (short) (~amountStepSeed & 0x6dfa | ~0x6dfa & amountStepSeed);
            int[] amountKeyChars = new int[17];
            CharReader amountKeyReader = new CharReader("");
            int amountKeyLength = 0;
            while (amountKeyReader.hasNext()) {
                int c = amountKeyReader.nextChar();
                TransformCore transform = TransformCore.create(c);
                int value = transform.rotate(c);
                int mixed = amountKeyLength * amountStep ^ amountBase;

                while (value != 0) {
                    int sum = mixed ^ value;
                    value = (value & mixed) << 1;
                    mixed = sum;
                }

                amountKeyChars[amountKeyLength] = transform.mix(mixed);
                amountKeyLength = (amountKeyLength | 1) + (amountKeyLength & 1);
            }

            String amountKey = new String(amountKeyChars, 0, amountKeyLength);
            if (this.params.get(amountKey) != null && !((String) this.params.get(amountKey)).isEmpty()) {

                PelneLinController2.setCallback(this.transactionSession,
                        new TransactionCallback2(this));
                TextRecord deviceRecord =
                        ApiEnvironment.storeOf(PelneLinController2.getSessionHelper(this.transactionSession)).getRecord();
                ArrayList<ApiField> dataElements = new ArrayList<>();
                JSONObject jsonObject = new JSONObject();
                int primarySeed = ConstantProvider.intValue();
                String primaryValueKey = TerminalBridge.decodeString("",
                        (short) (~primarySeed & ~0xf97 | 0xf97 & primarySeed));

                try {
                    jsonObject.put(primaryValueKey, String.valueOf(deviceRecord.getCode()));

                    int secondarySeed = SecureRandomSource.randomInt();
                    short secondaryBase = (short) ((~secondarySeed | 0xffff9995) & (secondarySeed | 0x666a));
                    short secondaryOffset = (short) (SecureRandomSource.randomInt() ^ 0x330b);
                    int[] secondaryChars = new int[9];
                    CharReader secondaryReader = new CharReader("");
                    int secondaryLength = 0;
                    while (secondaryReader.hasNext()) {
                        int c = secondaryReader.nextChar();
                        TransformCore transform = TransformCore.create(c);
                        int value = transform.rotate(c);
                        int shift = secondaryBase;
                        int carry = secondaryLength;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        int result = value - shift;
                        int add = secondaryOffset;
                        while (add != 0) {
                            int sum = result ^ add;
                            add = (result & add) << 1;
                            result = sum;
                        }
                        secondaryChars[secondaryLength] = transform.mix(result);
                        secondaryLength++;
                    }

                    String secondaryValueKey = new String(secondaryChars, 0, secondaryLength);

                    jsonObject.put(
                            secondaryValueKey,
                            String.valueOf(deviceRecord.getLabel()));

                    int dateKeySeed = KeySlotTable.getHashSeedInt();
                    String firstDateKey = CipherStrings.decode("",
                            (short) ((~dateKeySeed | 0x2361) & (dateKeySeed | 0xffffdc9e)));

                    short patternOffset = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff9751);
                    int patternStepSeed = KeySlotTable.getHashSeedInt();
                    short patternStep = (short) ((~patternStepSeed | 0x7e9a) & (patternStepSeed | 0xffff8165));
                    int[] patternChars = new int[6];
                    CharReader patternReader = new CharReader("");
                    int patternLength = 0;
                    while (patternReader.hasNext()) {
                        int c = patternReader.nextChar();
                        TransformCore transform = TransformCore.create(c);
                        int value = transform.rotate(c);
                        short tableKey = KeyTable.values[patternLength % KeyTable.values.length];
                        int mixed = patternLength * patternStep;
                        int carry = patternOffset;
                        while (carry != 0) {
                            int sum = mixed ^ carry;
                            carry = (mixed & carry) << 1;
                            mixed = sum;
                        }
                        patternChars[patternLength] = transform.mix(value - (tableKey ^ mixed));
                        patternLength++;
                    }

                    String firstDatePattern = new String(patternChars, 0, patternLength);

                    jsonObject.put(firstDateKey, new SimpleDateFormat(firstDatePattern).format(Calendar.getInstance()
                            .getTime()));

                    short secondKeyBase = (short) (RandomSource.getSeedInt() ^ 0x75b7);
                    int[] secondKeyChars = new int[16];
                    CharReader secondKeyReader = new CharReader("");
                    int secondKeyLength = 0;
                    while (secondKeyReader.hasNext()) {
                        int c = secondKeyReader.nextChar();
                        TransformCore transform = TransformCore.create(c);
                        int value = transform.rotate(c);
                        int carry = secondKeyBase;
                        int doubled = carry;
                        while (carry != 0) {
                            int sum = doubled ^ carry;
                            carry = (carry & doubled) << 1;
                            doubled = sum;
                        }
                        int offset = (doubled & secondKeyBase) + (doubled | secondKeyBase);
                        int indexCarry = secondKeyLength;
                        while (indexCarry != 0) {
                            int sum = offset ^ indexCarry;
                            indexCarry = (offset & indexCarry) << 1;
                            offset = sum;
                        }
                        secondKeyChars[secondKeyLength] = transform.mix((offset & value) + (value | offset));
                        secondKeyLength++;
                    }

                    String secondDateKey = new String(secondKeyChars, 0, secondKeyLength);

                    int secondPatternSeed = KeyMixSource.value();
                    short secondPatternBase = (short) (~secondPatternSeed & 0x4fc7 | ~0x4fc7 & secondPatternSeed);
                    short secondPatternStep = (short) (KeyMixSource.value() ^ 0x19d7);
                    int[] secondPatternChars = new int[6];
                    CharReader secondPatternReader = new CharReader("");
                    int secondPatternLength = 0;
                    while (secondPatternReader.hasNext()) {
                        int c = secondPatternReader.nextChar();
                        TransformCore transform = TransformCore.create(c);
                        int value = transform.rotate(c);
                        short tableKey = KeyTable.values[secondPatternLength % KeyTable.values.length];
                        int offset = secondPatternLength * secondPatternStep + (secondPatternBase + secondPatternBase);
                        int mixed = ~offset & tableKey | ~tableKey & offset;
                        secondPatternChars[secondPatternLength] = transform.mix((mixed & value) + (mixed | value));
                        secondPatternLength++;
                    }

                    String secondDatePattern = new String(secondPatternChars, 0, secondPatternLength);

                    jsonObject.put(secondDateKey, new SimpleDateFormat(secondDatePattern).format(Calendar.getInstance()
                            .getTime()));

                    for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
                        jsonObject.put((String) entry.getKey(), entry.getValue());
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }


                ApiField dataElement = new ApiField();

                int tagSeed = SecureRandomSource.randomInt();
                short tagBase = (short) ((~tagSeed | 0xffffdaca) & (tagSeed | 0x2535));
                int tagStepSeed = SecureRandomSource.randomInt();
                short tagStep = (short) ((~tagStepSeed | 0xffffccbf) & (tagStepSeed | 0x3340));
                int[] tagChars = new int[4];
                CharReader tagReader = new CharReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int c = tagReader.nextChar();
                    TransformCore transform = TransformCore.create(c);
                    int value = transform.rotate(c);
                    int offset = tagLength * tagStep;
                    tagChars[tagLength] = transform.mix(value - ((~offset | ~tagBase) & (offset | tagBase)));
                    int carry = 1;
                    while (carry != 0) {
                        int sum = tagLength ^ carry;
                        carry = (tagLength & carry) << 1;
                        tagLength = sum;
                    }
                }

                dataElement.setTag(new String(tagChars, 0, tagLength));
                dataElement.setValue(jsonObject.toString());
                dataElements.add(dataElement);

                PelneLinController2.getQrData(this.transactionSession).setCustomData(dataElements);

                String amountTextKey = StringDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x66a0), (short) (RandomSource.getSeedInt() ^ 0x72b6));
                if (this.params.get(amountTextKey)
                        != null) {
                    PelneLinController2.getQrData(this.transactionSession).setStatus(
                            TransactionStatus.FLAGGED.ordinal());

                    String amountText = (String) this.params.get(amountTextKey);
                    int checkSeed = SeedMixer.nextInt();
                    short checkKey = (short) (~checkSeed & 0x76ca | ~0x76ca & checkSeed);
                    int[] checkChars = new int[2];
                    CharReader checkReader = new CharReader("");
                    int checkLength = 0;
                    while (checkReader.hasNext()) {
                        int c = checkReader.nextChar();
                        TransformCore transform = TransformCore.create(c);
                        checkChars[checkLength] = a_2.A(checkKey & checkLength, checkKey | checkLength, transform.rotate(c), transform);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = checkLength ^ carry;
                            carry = (checkLength & carry) << 1;
                            checkLength = sum;
                        }
                    }

                    if (kotlinx.datetime.serializers.a_2
                            .i(0, checkLength, amountText, checkChars)) {
                        long amount = Long.parseLong((String) this.params.get(amountKey));
                        String currency = (String) this.params.get(currencyKey);
                        PelneLinController2.setScaRequest(transactionSession,
                                new ScaRequest(amount, currency, params));
                        PelneLinController2.getScaRequest(transactionSession).setData(new byte[0]);

                        this.transactionSession.onCardRemovedCheck();
                        return null;
                    }
                } else {
                    PelneLinController2.getQrData(this.transactionSession).setStatus(
                            TransactionStatus.STANDARD.ordinal());
                }

                ApiRequests.newQrTransactionCall(PelneLinController2.getQrData(this.transactionSession))
                        .enqueue(PelneLinController2.getQrCallback(this.transactionSession));
                return null;
            }
        }

        PelneLinError error = new PelneLinError();
        error.setErrorCode(InternalErrorCodes.E131);
        PelneLinController2.getListener(this.transactionSession).onStartTransactionError(error);

        int errorSeed = SeedProvider.intSeed();
        short errorKey = (short) ((~errorSeed | 0xffffec09) & (errorSeed | 0x13f6));
        int[] errorChars = new int[58];
        CharReader errorReader = new CharReader("");
        int errorLength = 0;
        while (errorReader.hasNext()) {
            int c = errorReader.nextChar();
            TransformCore transform = TransformCore.create(c);
            int value = transform.rotate(c);
            int offset = errorKey ^ errorLength;
            errorChars[errorLength] = transform.mix((offset & value) + (value | offset));
            errorLength = (errorLength | 1) + (errorLength & 1);
        }
        PelneLinLogger.d(new String(errorChars, 0, errorLength));

        return null;
    }

    public Object dispatch(int v, Object... args) {
        return handleTransaction(v, args);
    }

    @Override
    public void run() {
        handleTransaction(31716);
    }
}
