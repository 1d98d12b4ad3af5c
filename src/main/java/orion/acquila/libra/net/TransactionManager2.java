/*
 * Runs contactless card reads for a payment kernel on Android. It registers as an NfcAdapter
 * reader callback, keeps per-transaction settings (amount, kernel mode, timeout, stop flag,
 * listener), and, when an IsoDep tag arrives, hands it to the kernel by reflection, connects, runs
 * kernelBridge.processBlock and turns the returned KernelResultType into listener callbacks. Every
 * public method forwards to the private handleMessage with an integer id, and a switch on that id
 * picks the work. The listener must be registered before a tag or result arrives, because several
 * branches call it without a null check. After a final success or failure outcome, processor.reset
 * is called.
 */
package orion.acquila.libra.net;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import androidx.exifinterface.media.DebugLogging;
import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.kernel.KernelResultType;
import com.pelriren.pelnelin.kernel.L2KernelNative2Java;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.outcome.StartType;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implementing ReaderCallback lets the reader-mode branch pass this object to
 * NfcAdapter.enableReaderMode, so discovered tags arrive through onTagDiscovered.
 */
public class TransactionManager2 implements NfcAdapter.ReaderCallback {

    /**
     * This field is static but assigned in the constructor, so every new instance rewrites it with
     * the same flag mask. It stays 0 until the first instance is constructed, and the reader-mode
     * branch reads it.
     */
    private static int readerFlags;
    /**
     * Built once in the static initializer and passed, together with techLists, to
     * enableForegroundDispatch.
     */
    private static final IntentFilter[] filters;
    /**
     * Limits foreground dispatch to tags that expose the IsoDep technology.
     */
    private static final String[][] techLists=new String[][] {new String[] { IsoDep.class.getName() } };
    /**
     * Supplies the status and error codes and runs processBlock, whose integer result is mapped to
     * a KernelResultType.
     */
    private final KernelNativeBridge kernelBridge;
    /**
     * The reflectively looked-up kernel methods are invoked on this target object.
     */
    private final L2KernelNative2Java kernel;

    /**
     * Holds the decimal text of the long set through handleMessage, and is passed to processBlock;
     * it is null until set.
     */
    private String amount;
    /**
     * Passed unchanged to processBlock; it is 0 if never set.
     */
    private int kernelMode;
    /**
     * Set true when a tag exposing IsoDep is seen, cleared by case 10, and reported by case 7.
     */
    private boolean tagDetected=false;
    /**
     * Checked after the IsoDep connects; when true, tag handling stops before the kernel processes
     * anything.
     */
    private boolean stopped=false;
    private PendingIntent pendingIntent;
    /**
     * Remembers the last IsoDep tag so that case 8 can probe whether it is still reachable.
     */
    private Tag currentTag=null;
    /**
     * Called without a null check on the success, failure, comm-error and no-IsoDep paths, so it
     * must be set before a result or tag arrives.
     */
    private L2KernelListener listener;

    /**
     * Builds the TransactionResult handed to the listener, and is reset after each final outcome.
     */
    private KernelProcessor processor;

    /**
     * Passed to processBlock; it defaults to 0.
     */
    private int timeout=0;



    static {
        // Two keys, each cut to 16 bits by the short cast, give a base and a step. Each decoded
        // code point is then offset by count * step ^ base, where multiplication binds before XOR.
        // For example, count 2 with step 3 and base 5 gives 6 ^ 5 = 3.
        int seed = InitKeySource.nextKey();
        short base = (short) (seed ^ 0xffffc236);
        int stepSeed = InitKeySource.nextKey();
        short step = (short) (stepSeed ^ ~0x234d);
        // decodes the intent action used for foreground dispatch
        int[] codes = new int[34];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            codes[count] = codec.encode(value + (count * step ^ base));
            count++;
        }
        // Builds a single IntentFilter whose action is the decoded text, using only the first
        // count entries of the array.
        filters = new IntentFilter[] {
                new IntentFilter(new String(codes, 0, count))
        };
    }



    /**
     * All three collaborators are required; none is null-checked here, and later branches
     * dereference each one.
     */
    public TransactionManager2(KernelNativeBridge kernelBridge, L2KernelNative2Java kernel, KernelProcessor processor) {
        // Together these flags make reader mode poll NFC-A and NFC-B, skip NDEF detection and
        // silence platform sounds.
        readerFlags = NfcAdapter.FLAG_READER_NFC_A |
                NfcAdapter.FLAG_READER_NFC_B |
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK |
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS;
        this.kernelBridge = kernelBridge;
        this.kernel = kernel;
        this.processor=processor;
    }

    /**
     * Central dispatcher behind every public method. The case is msgId % (SeedMixer.nextInt() ^
     * 0x3ab574e5), and the divisor is computed on each call. Java's % keeps the sign of the
     * dividend, so the positive ids used here give non-negative remainders. A zero divisor throws
     * ArithmeticException. An unmatched remainder reaches default and returns null, and the
     * boolean wrappers then throw NullPointerException when they unbox it.
     */
    private Object handleMessage(int msgId, Object... args) {
        // Any Throwable, including checked causes unwrapped from reflection, is rethrown
        // unchecked, so callers see the original exception type.
        try {
            switch (msgId % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
                // Logs the bridge status code and reports success only when it equals 0.
                case 1: {
                    int status = kernelBridge.getStatusCode();
                    String logTag = this.getClass().getSimpleName();
                    int seed = Mt19937.nextInt();
                    int seed1 = Mt19937.nextInt();
                    PelneLinLogger.d(logTag,
                            StatusText.decode("", (short) (seed ^ 0x4ed2), (short) (seed1 ^ 0xc1f)) + status);
                    return status == 0;
                }
                // Turns off foreground dispatch. It returns true only when an adapter exists and
                // the activity is not destroyed. A null activity, a missing adapter or a thrown
                // exception yields false.
                case 2: {
                    Activity activity = (Activity) args[0];
                    if (activity != null) {
                        try {
                            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
                            if (adapter != null && !activity.isDestroyed()) {
                                adapter.disableForegroundDispatch(activity);
                                String logTag = this.getClass().getSimpleName();
                                int seed = OffsetProvider.offset();
                                short base = (short) (seed ^ 0x5618);
                                int[] codes = new int[31];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.decode(codePoint);
                                    // Each code point is shifted down by base plus its index.
                                    codes[count] = codec.encode(value - (base + count));
                                    count++;
                                }
                                PelneLinLogger.e(logTag, new String(codes, 0, count));
                                return true;
                            }
                        } catch (Exception e) {
                            String logTag = this.getClass().getSimpleName();
                            int seed = SecureRandomSource.randomInt();
                            short base = (short) (seed ^ 0x4f6d);
                            int[] codes = new int[28];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                codes[count] = codec.encode((count ^ base) + codec.decode(codePoint));
                                count++;
                            }
                            PelneLinLogger.e(logTag, new String(codes, 0, count) + e.getLocalizedMessage());
                            PelneLinLogger.logStackTrace(e, false);
                        }
                    }
                    return false;
                }
                // Turns off reader mode and returns null through the trailing return. A null
                // activity, a missing adapter or a destroyed activity makes it do nothing.
                case 3: {
                    Activity activity = (Activity) args[0];
                    if (activity != null) {
                        NfcAdapter mAdapter = NfcAdapter.getDefaultAdapter(activity);
                        if (mAdapter != null && !activity.isDestroyed()) {
                            mAdapter.disableReaderMode(activity);
                        }
                    }
                    break;
                }
                // Turns on foreground dispatch. It returns true only when the adapter call is
                // reached, and false for a null activity, a missing adapter, a destroyed activity
                // or any exception.
                case 4: {
                    Activity activity = (Activity) args[0];
                    if (activity != null) {
                        try {
                            // Relaunches the same activity class with FLAG_ACTIVITY_SINGLE_TOP, so
                            // a running top instance receives the tag intent instead of a new
                            // instance. FLAG_IMMUTABLE supplies the mutability flag newer Android
                            // versions require. The intent is stored in the field even when the
                            // adapter turns out to be missing.
                            pendingIntent = PendingIntent.getActivity(activity, 0,
                                    new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE);
                            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
                            if (adapter != null && !activity.isDestroyed()) {
                                adapter.enableForegroundDispatch(activity, pendingIntent, filters, techLists);
                                String logTag = this.getClass().getSimpleName();
                                PelneLinLogger.e(logTag, DispatchText.decode("",
                                        (short) (Mt19937.nextInt() ^ 0x4b50), (short) (Mt19937.nextInt() ^ 0x16bb)));
                                return true;
                            }
                        } catch (Exception e) {
                            String logTag = this.getClass().getSimpleName();
                            int seed = KeyProvider.nextKey();
                            PelneLinLogger.e(logTag,
                                    ErrorText.decode("", (short) (seed ^ 0xffffaa3a)) + e.getLocalizedMessage());
                            PelneLinLogger.logStackTrace(e, false);
                        }
                    }
                    return false;
                }
                // Enables reader mode with this object as callback and the static flags. It
                // returns null, and does nothing when the activity is null or destroyed or no
                // adapter exists.
                case 5: {
                    Activity activity = (Activity) args[0];
                    if (activity != null) {
                        NfcAdapter mAdapter = NfcAdapter.getDefaultAdapter(activity);
                        if (mAdapter != null && !activity.isDestroyed()) {
                            Bundle options = new Bundle();
                            short base = (short) (KeyProvider.nextKey() ^ 0xffff8370);
                            // decodes the option key for the reader mode bundle
                            int[] codes = new int[8];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // Each code point is shifted down by base XOR its index.
                                codes[count] = codec.encode(codec.decode(codePoint) - (base ^ count));
                                count++;
                            }
                            // Stores the integer 150 in the reader-mode options under the decoded
                            // key.
                            options.putInt(new String(codes, 0, count), 150);
                            mAdapter.enableReaderMode(activity, this, readerFlags, options);
                        }
                    }
                    break;
                }
                // Logs the bridge error code and reports success only when it equals 0.
                case 6: {
                    int status = kernelBridge.getErrorCode();
                    String logTag = this.getClass().getSimpleName();
                    int seed = KeyProvider.nextKey();
                    short base = (short) (seed ^ ~0x574f);
                    int[] codes = new int[21];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        // The shift per code point is twice the base plus the index.
                        codes[count] = codec.encode(value - (base + base + count));
                        count++;
                    }
                    PelneLinLogger.d(logTag, new String(codes, 0, count) + status);
                    return status == 0;
                }
                case 7:
                    return tagDetected;
                case 8: {
                    // true unless the current tag can be reconnected
                    boolean lost = true;
                    Tag tag = currentTag;
                    if (tag != null) {
                        IsoDep isoDep = IsoDep.get(tag);
                        if (isoDep != null) {
                            try {
                                isoDep.close();
                                isoDep.connect();
                                if (isoDep.isConnected()) {
                                    lost = false;
                                }
                            } catch (IOException | SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return lost;
                }
                case 9:
                    return stopped;
                // Clears only the detection flag; currentTag keeps the last tag.
                case 10:
                    tagDetected = false;
                    break;
                case 11:
                    // The first argument must be a Long, or a ClassCastException is thrown. For
                    // example, 5000L is stored as "5000".
                    amount = Long.toString((Long) args[0]);
                    break;
                case 12:
                    // The first argument must be an Integer, and the value is forwarded later to
                    // processBlock.
                    timeout = (Integer) args[0];
                    break;
                case 13:
                    // The first argument must be a Boolean; the tag branch reads it after
                    // connecting.
                    stopped = (Boolean) args[0];
                    break;
                case 14:
                    listener = (L2KernelListener) args[0];
                    break;
                case 15:
                    kernelMode = (Integer) args[0];
                    break;
                // Maps the kernel result to listener callbacks. Offline or online accept calls
                // onSuccess and resets. Go-online returns with no callback and no reset. A card
                // communication error falls through to recovery. Every other value calls onFail
                // with the result name and resets.
                case 18: {
                    KernelResultType result = (KernelResultType) args[0];
                    try {
                        String logTag = this.getClass().getSimpleName();
                        int headerSeed = SeedMixer.nextInt();
                        short headerBase = (short) (headerSeed ^ 0x33e5);
                        int[] headerCodes = new int[16];
                        CodePointReader headerReader = new CodePointReader("");
                        int headerLength = 0;
                        while (headerReader.hasNext()) {
                            int codePoint = headerReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.decode(codePoint);
                            int doubled = headerBase + headerBase;
                            headerCodes[headerLength] = a_2.C(doubled & headerLength, doubled | headerLength, value, codec);
                            headerLength++;
                        }
                        PelneLinLogger.d(logTag, new String(headerCodes, 0, headerLength) + result.name());
                        // A null result would throw NullPointerException in this switch, which the
                        // catch below turns into an ERR_BASE failure.
                        switch (result) {
                            case EMV_OFFLINE_ACCEPT:
                            case EMV_ONLINE_ACCEPT:
                                listener.onSuccess(processor.buildResult(result));
                                processor.reset();
                                return null;
                            case EMV_GO_ONLINE:
                                return null;
                            case EMV_CARD_COMM_ERROR:
                                break;
                            default:
                                listener.onFail(processor.buildResult(result), result.name());
                                processor.reset();
                                return null;
                        }
                        // Recovery after a communication error first resets the card through
                        // resetCard, which re-enters handleMessage.
                        resetCard();
                        String commTag = this.getClass().getSimpleName();
                        short commFirst = (short) (SecureRandomSource.randomInt() ^ 0x5e40);
                        int commSeed = SecureRandomSource.randomInt();
                        short commSecond = (short) (commSeed ^ 0x7a62);
                        int[] commCodes = new int[20];
                        CodePointReader commReader = new CodePointReader("");
                        int commLength = 0;
                        while (commReader.hasNext()) {
                            int codePoint = commReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            commCodes[commLength] = a_2.D(commFirst, commLength, codec.decode(codePoint), commSecond, codec);
                            commLength++;
                        }
                        PelneLinLogger.d(commTag, new String(commCodes, 0, commLength));
                        // When the shared controller's L2 outcome has start type Start_type_NA,
                        // the error is final: onFail is called and the processor reset, so the
                        // card-read-fail path below is skipped.
                        if (PelneLinController2.getSharedInstance().getL2Outcome() != null
                                && PelneLinController2.getSharedInstance().getL2Outcome().getL2OutcomeParameters() != null
                                && PelneLinController2.getSharedInstance().getL2Outcome().getL2OutcomeParameters().getStartType() == StartType.Start_type_NA) {
                            String naTag = this.getClass().getSimpleName();
                            int naSeed = SecureRandomSource.randomInt();
                            short naBase = (short) (naSeed ^ 0x52b6);
                            int[] naCodes = new int[26];
                            CodePointReader naReader = new CodePointReader("");
                            int naLength = 0;
                            while (naReader.hasNext()) {
                                int codePoint = naReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                naCodes[naLength] = a_2.C(naBase, naLength, codec.decode(codePoint), codec);
                                naLength++;
                            }
                            PelneLinLogger.d(naTag, new String(naCodes, 0, naLength));
                            listener.onFail(processor.buildResult(result), result.name());
                            processor.reset();
                            return null;
                        }
                        // A missing L2 outcome is only logged; control still continues to
                        // onCardReadFail.
                        if (PelneLinController2.getSharedInstance().getL2Outcome() == null) {
                            String nullTag = this.getClass().getSimpleName();
                            int nullSeed = InitKeySource.nextKey();
                            short nullBase = (short) (nullSeed ^ ~0x37ac);
                            int nullStepSeed = InitKeySource.nextKey();
                            short nullStep = (short) (nullStepSeed ^ ~0x33ba);
                            int[] nullCodes = new int[42];
                            CodePointReader nullReader = new CodePointReader("");
                            int nullLength = 0;
                            while (nullReader.hasNext()) {
                                int codePoint = nullReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.decode(codePoint);
                                short tableKey = KeyTable.keys[nullLength % KeyTable.keys.length];
                                int mask = nullLength * nullStep + nullBase;
                                nullCodes[nullLength] = codec.encode(value - (tableKey ^ mask));
                                nullLength++;
                            }
                            PelneLinLogger.d(nullTag, new String(nullCodes, 0, nullLength));
                        }
                        // Logs the start type name when the outcome parameters are present.
                        if (PelneLinController2.getSharedInstance().getL2Outcome() != null
                                && PelneLinController2.getSharedInstance().getL2Outcome().getL2OutcomeParameters() != null) {
                            int startSeed = OffsetProvider.offset();
                            short startBase = (short) (startSeed ^ 0x386);
                            int[] startCodes = new int[31];
                            CodePointReader startReader = new CodePointReader("");
                            int startLength = 0;
                            while (startReader.hasNext()) {
                                int codePoint = startReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.decode(codePoint);
                                int tripled = startBase + startBase + startBase;
                                startCodes[startLength] = a_2.C(tripled & startLength, tripled | startLength, value, codec);
                                startLength++;
                            }
                            PelneLinLogger.d(new String(startCodes, 0, startLength)
                                    + PelneLinController2.getSharedInstance().getL2Outcome().getL2OutcomeParameters().getStartType().name());
                        }
                        String readTag = this.getClass().getSimpleName();
                        int readSeed = MaskSource.nextMask();
                        short readBase = (short) (readSeed ^ 0x5acd);
                        int readStepSeed = MaskSource.nextMask();
                        short readStep = (short) (readStepSeed ^ 0x87d);
                        int[] readCodes = new int[30];
                        CodePointReader readReader = new CodePointReader("");
                        int readLength = 0;
                        while (readReader.hasNext()) {
                            int codePoint = readReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.decode(codePoint);
                            short tableKey = KeyTable.keys[readLength % KeyTable.keys.length];
                            // The mask here grows by step per index on top of twice the base, and
                            // is XORed with the key-table entry for that index.
                            int mask = readLength * readStep + (readBase + readBase);
                            readCodes[readLength] = codec.encode((tableKey ^ mask) + value);
                            readLength++;
                        }
                        PelneLinLogger.d(readTag, new String(readCodes, 0, readLength));
                        // Reports a card-read failure without building a result or resetting the
                        // processor.
                        listener.onCardReadFail();
                        return null;
                    } catch (Exception e) {
                        String logTag = this.getClass().getSimpleName();
                        short errorBase = (short) (Mt19937.nextInt() ^ 0x7056);
                        int errorSeed = Mt19937.nextInt();
                        short errorStep = (short) (errorSeed ^ 0x749f);
                        int[] errorCodes = new int[14];
                        CodePointReader errorReader = new CodePointReader("");
                        int errorLength = 0;
                        while (errorReader.hasNext()) {
                            int codePoint = errorReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            errorCodes[errorLength] = codec.encode(codec.decode(codePoint) - (errorLength * errorStep ^ errorBase));
                            errorLength++;
                        }
                        PelneLinLogger.e(logTag, new String(errorCodes, 0, errorLength) + e.getLocalizedMessage());
                        PelneLinLogger.logStackTrace(e, false);
                        if (listener != null) {
                            listener.onFail(processor.buildResult(KernelResultType.ERR_BASE), "");
                        }
                        processor.reset();
                    }
                    break;
                }
                // Handles a discovered tag. It notifies the listener, takes a block from
                // PendingQueue before checking technologies, and processes the first technology
                // entry equal to the IsoDep class name, ignoring case.
                case 833: {
                    Tag tag = (Tag) args[0];
                    try {
                        if (listener != null) {
                            listener.onCardDetected();
                        }
                        // The block is fetched even when no IsoDep technology is found, and later
                        // it is passed unchanged to processBlock.
                        byte[] block = PendingQueue.getInstance().poll();
                        String[] techs = tag.getTechList();
                        for (String tech : techs) {
                            if (tech.equalsIgnoreCase(IsoDep.class.getName())) {
                                // The tag is marked and stored before IsoDep.get, so case 8 can
                                // probe it even if the following steps fail.
                                tagDetected = true;
                                currentTag = tag;
                                IsoDep isoDep = IsoDep.get(tag);
                                if (isoDep == null) {
                                    // A null IsoDep ends handling silently, with no failure
                                    // callback.
                                    return null;
                                }
                                short classFirst = (short) (SeedMixer.nextInt() ^ 0x12f5);
                                int classSeed = SeedMixer.nextInt();
                                // The class name and parameter type are decoded at run time.
                                // getMethod finds only public methods, and the method found is
                                // invoked on kernel with the IsoDep.
                                Class<?> reconfiguredDep = Class.forName(
                                        TerminalRecord.decodeLiteral("", classFirst, (short) (classSeed ^ 0x45a8)));
                                short paramBase = (short) (SecureRandomSource.randomInt() ^ 0x56df);
                                int[] paramCodes = new int[23];
                                CodePointReader paramReader = new CodePointReader("");
                                int paramLength = 0;
                                while (paramReader.hasNext()) {
                                    int codePoint = paramReader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.decode(codePoint);
                                    short tableKey = KeyTable.keys[paramLength % KeyTable.keys.length];
                                    int mask = paramBase + paramBase + paramLength;
                                    paramCodes[paramLength] = codec.encode((mask ^ tableKey) + value);
                                    paramLength++;
                                }
                                Class<?> paramType = Class.forName(new String(paramCodes, 0, paramLength));
                                int methodSeed = RandomSource.getSeedInt();
                                Method method = reconfiguredDep.getMethod(
                                        DebugLogging.encodeChar("", (short) (methodSeed ^ 0x17dc)), paramType);
                                try {
                                    method.setAccessible(true);
                                    method.invoke(kernel, isoDep);
                                } catch (InvocationTargetException ite) {
                                    // Unwrapping the InvocationTargetException sends the method's
                                    // own exception to the catch below.
                                    throw ite.getCause();
                                }
                                // The connection is opened only after the kernel has received the
                                // IsoDep, and the timeout comes from PelneLinInfo.
                                isoDep.connect();
                                isoDep.setTimeout(PelneLinInfo.getIsoDepTimeoutMs());
                                if (stopped) {
                                    // A stop requested meanwhile ends handling with the tag still
                                    // connected and no result reported.
                                    return null;
                                }
                                int kernelSeed = OffsetProvider.offset();
                                Class<?> kernelkt = Class.forName(
                                        ReflectionInvoker.decode("",
                                                (short) (kernelSeed ^ 0x5dec),
                                                (short) (OffsetProvider.offset() ^ 0x101c)));
                                short nameBase = (short) (Mt19937.nextInt() ^ 0x2f85);
                                int[] nameCodes = new int[17];
                                CodePointReader nameReader = new CodePointReader("");
                                int nameLength = 0;
                                while (nameReader.hasNext()) {
                                    int codePoint = nameReader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.decode(codePoint);
                                    nameCodes[nameLength] = a_2.C(nameBase + nameBase, nameLength, value, codec);
                                    nameLength++;
                                }
                                method = kernelkt.getMethod(new String(nameCodes, 0, nameLength), boolean.class);
                                try {
                                    method.setAccessible(true);
                                    // A second reflective method taking a boolean is invoked on
                                    // kernel with false before processing starts.
                                    method.invoke(kernel, Boolean.FALSE);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getCause();
                                }
                                // processBlock returns an integer id that fromId turns into a
                                // KernelResultType. handleResult handles it by re-entering
                                // handleMessage, on the same thread, before this branch returns.
                                handleResult(KernelResultType.fromId(
                                        kernelBridge.processBlock(amount, kernelMode, timeout, block)));
                                return null;
                            }
                        }
                        // Reached when no technology matches IsoDep. It logs, sends a decoded
                        // outcome message id, and fails with an empty TransactionResult. The
                        // listener is not null-checked on this path.
                        int tagSeed = KeyProvider.nextKey();
                        int tagSeed1 = KeyProvider.nextKey();
                        String noIsoDep = TagText.decode("", (short) (tagSeed ^ ~0x18f3), (short) (tagSeed1 ^ ~0x5b6a));
                        PelneLinLogger.wtf(IsoDep.class.toString() + noIsoDep);
                        int outcomeSeed = RandomSource.getSeedInt();
                        short outcomeBase = (short) (outcomeSeed ^ 0x4b37);
                        int[] outcomeCodes = new int[2];
                        CodePointReader outcomeReader = new CodePointReader("");
                        int outcomeLength = 0;
                        while (outcomeReader.hasNext()) {
                            int codePoint = outcomeReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.decode(codePoint);
                            outcomeCodes[outcomeLength] = codec.encode(outcomeBase + outcomeLength + value);
                            outcomeLength++;
                        }
                        listener.onOutcomeMsgId(new String(outcomeCodes, 0, outcomeLength));
                        listener.onFail(new TransactionResult(), "");
                        return null;
                    } catch (Exception e) {
                        PelneLinLogger.logStackTrace(e, false);
                        if (listener != null) {
                            resetCard();
                            listener.onCardReadFail();
                        }
                        PelneLinLogger.logStackTrace(e, false);
                    }
                    break;
                }
                // Any other remainder returns null, which the boolean wrappers cannot unbox.
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Forwards the kernel outcome under a fixed id, so the result mapping runs in the dispatcher
     * rather than here.
     */
    private void handleResult(KernelResultType result) {
        handleMessage(55323, result);
    }



    /**
     * Like every public wrapper, this passes a fixed id and its argument to handleMessage. Which
     * case runs depends on that id's remainder under the dispatcher's divisor.
     */
    public void enableReaderMode(Activity activity) {
        handleMessage(102012, activity);
    }

    public void disableReaderMode(Activity activity) {
        handleMessage(33186, activity);
    }

    /**
     * The long is autoboxed to Long, matching the cast the amount case performs.
     */
    public void setAmount(long amount) {
        handleMessage(95873, amount);
    }

    public void setTimeout(int timeout) {
        handleMessage(88500, timeout);
    }

    public void setKernelMode(int kernelMode) {
        handleMessage(120457, kernelMode);
    }

    /**
     * The cast unboxes the returned Object, so the selected case must return a Boolean.
     */
    public boolean enableForegroundDispatch(Activity activity) { return (boolean) handleMessage(57767, activity); }

    public boolean disableForegroundDispatch(Activity activity) {
        return (boolean) handleMessage(18437, activity);
    }

    public boolean isKernelOk() {
        return (boolean) handleMessage(60227);
    }

    public boolean isTagDetected() {
        return (boolean) handleMessage(51625);
    }

    public boolean isStopped() {
        return (boolean) handleMessage(39337);
    }


    public void setStopped(boolean stopped) {
        handleMessage(67608, stopped);
    }


    public void setListener(L2KernelListener listener) {
        handleMessage(74983, listener);
    }


    /**
     * Called by the NFC adapter for each tag while reader mode is enabled with this callback; all
     * tag work runs inside handleMessage.
     */
    @Override
    public void onTagDiscovered(Tag tag) {
        handleMessage(62283,tag);
    }

    /**
     * Returns true when no tag is stored or reconnecting it fails.
     */
    public boolean isTagLost() {
        return (boolean) handleMessage(33191);
    }

    /**
     * Also called internally during communication-error recovery and in the tag-handling catch.
     */
    public void resetCard() {
        handleMessage(109391);
    }

    public boolean isStatusOk() {
        return (boolean) handleMessage(74970);
    }

    /**
     * An Object[] passed as args reaches handleMessage directly as its argument array, without
     * extra wrapping, so callers index their own arguments.
     */
    public Object dispatch(int id, Object... args) {
        return handleMessage(id, args);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the unchecked cast is erased. Any
     * Throwable, checked or not, is therefore thrown as is, and the method never returns normally.
     * The declared return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
