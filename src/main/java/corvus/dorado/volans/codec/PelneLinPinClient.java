/*
 * Runs one request at a time against a separately bound Android service: it builds a bind Intent
 * carrying session settings and a reply Messenger, binds through a ServiceConnection, posts byte
 * payloads to a private handler thread, and collects reply bytes through a shared waiter object.
 * Static fields hold settings shared by every instance and read each time an Intent is built,
 * while instance fields hold the callback, request code and data of the request in progress.
 * Public methods reach the work through two switches keyed by the remainder of a fixed opcode:
 * dispatch handles static settings and field access, and invoke handles instance work. The ready
 * flag orders the lifecycle: starting a request clears it, the unbind case restores it, and
 * sending needs serviceMessenger to have been stored first.
 */
package corvus.dorado.volans.codec;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Pair;

import com.pelnelin.pin.sdk.IMessengerCallback;
import com.pelnelin.pin.sdk.IPelneLinPinCallback;
import com.pelnelin.pin.sdk.OrientationType;
import com.pelnelin.pin.sdk.PelneLinPinManager;
import com.pelnelin.pin.sdk.PathUtils;

import java.util.List;

public class PelneLinPinClient {
    /**
     * Process-wide value copied into each bind Intent as an int extra; it starts at 0 and changes
     * only through the dispatch case that assigns it.
     */
    private static int state;
    /**
     * Compared with a decoded name when the bind Intent is built: if they are equal, the service
     * class is resolved in the caller's own package, otherwise in this stored package.
     */
    private static String sdkPackage;
    /**
     * Sent unchanged as a string extra of every bind Intent built after it is set.
     */
    private static String sessionKey;
    /**
     * Only its ordinal is written into the Intent, so the receiving side depends on the enum's
     * declaration order.
     */
    private static OrientationType orientation;
    /**
     * Copied into the bind Intent as a boolean extra; it starts false in the static initializer.
     */
    private static boolean loggingEnabled;
    /**
     * Used to bind and unbind the service and to read the caller's package name when building the
     * Intent.
     */
    private Context context;

    /**
     * Null until the dispatch case that assigns it runs; the buffer-read case and the send case
     * both test it before doing anything else.
     */
    private Messenger serviceMessenger;
    /**
     * Holds the Intent built for the latest accepted request; it is assigned before bindService is
     * tried, so it is set even when binding fails.
     */
    public Intent bindIntent;
    /**
     * Set by the start case before the Intent is built, so the Intent carries the new request's
     * code rather than the previous one.
     */
    int requestCode;
    /**
     * Holds the payload passed with the latest accepted request; busy or rejected calls leave it
     * unchanged.
     */
    byte[] pendingData;

    /**
     * Receiver for the request in progress; it is replaced only when a request is accepted, so a
     * busy call reports its error to its own callback instead.
     */
    IPelneLinPinCallback callback;

    /**
     * Native call made when a request is accepted and again when the service is unbound; only the
     * unbind case returns its result.
     */
    private native int zd();

    /**
     * Native call reached through dispatch, which unpacks its arguments from an Object array and
     * unboxes the length.
     */
    private native int Qd(Object callback, Object data, int length, byte[] extra);

    static {

        sessionKey = "";

        sdkPackage = "";

        // The decoded package name replaces the empty default set just above.
        sdkPackage = StringDecoder2.xorDecode("", (short) (PrimeSeed.value() ^ 0xfffff0c3));
        short sessionSeed = (short) (PrimeSeed.value() ^ 0xffffcb80);
        short sessionStep = (short) (PrimeSeed.value() ^ 0xffffbefe);
        // Each loop pass decodes one code point from its position and the two seeds; the array
        // size caps the result, and a longer source would throw ArrayIndexOutOfBoundsException.
        int[] sessionChars = new int[2];
        CharIterator sessionIterator = new CharIterator("");
        int sessionLength = 0;
        while (sessionIterator.hasNext()) {
            int next = sessionIterator.next();
            CharCodec codec = CharCodec.of(next);
            sessionChars[sessionLength] = PathUtils.shiftDecode(sessionSeed, sessionLength, codec.toCode(next), sessionStep, codec);
            sessionLength++;
        }
        sessionKey = new String(sessionChars, 0, sessionLength);
        // Defaults that hold until the static setters run: Portrait orientation, logging off and
        // state 0.
        orientation = OrientationType.Portrait;
        loggingEnabled = false;
        state = 0;
        // The native library name is decoded here and loaded at the end of the initializer, so the
        // library is in place before any instance can call zd or Qd.
        short librarySeed = (short) (ShiftSeed.value() ^ 0xffff8f7b);
        int[] libraryChars = new int[15];
        CharIterator libraryIterator = new CharIterator("");
        int libraryLength = 0;
        while (libraryIterator.hasNext()) {
            int next = libraryIterator.next();
            CharCodec codec = CharCodec.of(next);
            libraryChars[libraryLength] = codec.fromCode(androidx.exifinterface.media.DebugLogging.combineCode(librarySeed, librarySeed, librarySeed, libraryLength, codec.toCode(next)));
            libraryLength++;
        }
        System.loadLibrary(new String(libraryChars, 0, libraryLength));
    }


    /**
     * Adapter that receives this instance at construction so it can forward service replies to it.
     */
    IMessengerCallback replyCallback = new MessengerCallbackAdapter(this);
    /**
     * True when no request is in progress; the start case clears it and only the unbind case sets
     * it back.
     */
    public boolean ready = true;

    /**
     * Shared with the reply path; the buffer-read case takes a copy of its bytes and then resets
     * it.
     */
    final ByteResultWaiter buffer = new ByteResultWaiter();

    /**
     * Wraps the handler built in the constructor and is placed in the bind Intent, so the
     * service's replies reach that handler's thread.
     */
    Messenger clientMessenger = null;

    MessengerHandler handler = null;

    /**
     * The same object must be passed to bindService and to unbindService, because Android matches
     * the unbind by connection identity.
     */
    private ServiceConnection serviceConnection = new ServiceConnectionHandler(this);

    /**
     * Sets up everything the request cases need: it keeps the context, logs a decoded message, and
     * starts a dedicated HandlerThread whose looper drives the reply handler and clientMessenger.
     */
    public PelneLinPinClient(Context context) {

        this.context = context;
        short tagSeed = (short) (MaskSeed.value() ^ 0xfffff80a);
        short tagStep = (short) (MaskSeed.value() ^ 0xffff8f89);
        int[] tagChars = new int[13];
        CharIterator tagIterator = new CharIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int next = tagIterator.next();
            CharCodec codec = CharCodec.of(next);
            tagChars[tagLength] = PathUtils.offsetDecode(tagSeed, tagLength, codec.toCode(next), tagStep, codec);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageSeed = (short) (ShiftSeed.value() ^ 0xffff9626);
        short messageStep = (short) (ShiftSeed.value() ^ 0xffffe4c4);
        int[] messageChars = new int[31];
        CharIterator messageIterator = new CharIterator("");
        int messageLength = 0;
        while (messageIterator.hasNext()) {
            int next = messageIterator.next();
            CharCodec codec = CharCodec.of(next);
            messageChars[messageLength] = codec.fromCode(codec.toCode(next) - (messageLength * messageStep ^ messageSeed));
            messageLength++;
        }
        LogHelper.logWarn(tag, new String(messageChars, 0, messageLength));
        short threadSeed = (short) (MaskSeed.value() ^ 0xffffd5b3);
        int[] threadChars = new int[15];
        CharIterator threadIterator = new CharIterator("");
        int threadLength = 0;
        while (threadIterator.hasNext()) {
            int next = threadIterator.next();
            CharCodec codec = CharCodec.of(next);
            int code = codec.toCode(next);
            short[] mask = KeyTable.mask;
            // Each code point is shifted by a key-table entry picked cyclically by position and
            // mixed with the seed; the array of 15 caps the thread name's length.
            threadChars[threadLength] = codec.fromCode(code - (mask[threadLength % mask.length] ^ threadSeed + threadLength));
            threadLength++;
        }
        HandlerThread handlerThread = new HandlerThread(new String(threadChars, 0, threadLength));
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive and otherwise waits until its looper exists.
        handlerThread.start();

        Looper looper = handlerThread.getLooper();

        // Messages posted by the send case are handled on this thread, not on the caller's thread.
        handler = new MessengerHandler(this, looper);
        clientMessenger = new Messenger(handler);
    }

    /**
     * Private entry points that route through invoke with fixed opcodes, so the dispatch cases
     * that call them share invoke's handling.
     */
    private void sendData(byte[] data){
        invoke(56617, new Object[]{data});
    }

    private byte[] takeBuffer(){
        return (byte[]) invoke(51471);
    }

    private Intent createBindIntent() {
        return (Intent) invoke(35006);
    }

    // Static operations and field accessors, selected by the opcode's remainder.
    public static Object dispatch(int opcode, Object... args) {
        // Java's % keeps the sign of the dividend, so a negative opcode gives a negative selector
        // and falls to the default branch; every opcode used in this class is positive.
        int selector = opcode % (ModSeed.value() ^ 0x4d9460dc);
        Object result = null;
        switch (selector) {
            // Selectors 9 through 12 always throw the exception built by ExceptionFactory and
            // never return.
            case 9:
                throw new ExceptionFactory().runtimeError();

            case 10:
                throw new ExceptionFactory().runtimeError();

            case 11:
                throw new ExceptionFactory().runtimeError();

            case 12:
                throw new ExceptionFactory().runtimeError();

            // args[0] must be a PelneLinPinClient and args[1] a byte array; other types throw
            // ClassCastException.
            case 13:
                ((PelneLinPinClient) args[0]).sendData((byte[]) args[1]);
                break;

            case 14:
                result = ((PelneLinPinClient) args[0]).takeBuffer();
                break;

            case 15:
                result = ((PelneLinPinClient) args[0]).serviceMessenger;
                break;

            // Stores the messenger and also returns it; until this runs, the send case throws and
            // the read case returns an empty array.
            case 16: {
                PelneLinPinClient client = (PelneLinPinClient) args[0];
                Messenger messenger = (Messenger) args[1];
                result = messenger;
                client.serviceMessenger = messenger;
                break;
            }

            // args[3] is unboxed, so a null length throws NullPointerException before the native
            // call is made.
            case 17:
                result = ((PelneLinPinClient) args[0]).Qd(args[1], args[2], ((Integer) args[3]).intValue(), (byte[]) args[4]);
                break;

            case 18:
                result = ((PelneLinPinClient) args[0]).createBindIntent();
                break;

            case 19:
                result = Integer.valueOf(state);
                break;

            // The setters below change static settings that are read only when the next bind
            // Intent is built; Intents built earlier keep their old values.
            case 23:
                state = ((Integer) args[0]).intValue();
                break;

            case 24:
                loggingEnabled = ((Boolean) args[0]).booleanValue();
                break;

            case 25:
                sessionKey = (String) args[0];
                break;

            case 26:
                sdkPackage = (String) args[0];
                break;

            case 27:
                orientation = (OrientationType) args[0];
                break;

            // Unmatched selectors return null, so a wrapper that unboxes the result, such as
            // getVersion or invokeNative, throws NullPointerException when its opcode lands here.
            default:
                return null;
        }
        return result;
    }

    /**
     * Public route into the private instance switch for callers that hold their own opcode.
     */
    public Object call(int opcode, Object... args) {
        return invoke(opcode, args);
    }

    // Instance operations, selected by the opcode's remainder.
    private Object invoke(int opcode, Object... args) {
        // Uses the same modulus as dispatch, so an opcode maps to the same selector in both
        // switches, but each switch handles its own set of values.
        int selector = opcode % (ModSeed.value() ^ 0x4d9460dc);
        switch (selector) {
            case 1:
                return context;

            case 2:
                // Forwards with the background flag set to false; the wrapper re-enters invoke
                // under its own opcode.
                return startPinRequestInternal((IPelneLinPinCallback) args[0], ((Integer) args[1]).intValue(), (byte[]) args[2], (List) args[3], false);

            case 3: {
                IPelneLinPinCallback pinCallback = (IPelneLinPinCallback) args[0];
                int newRequestCode = ((Integer) args[1]).intValue();
                byte[] data = (byte[]) args[2];
                List extras = (List) args[3];
                ((Boolean) args[4]).booleanValue();
                int status;
                // Busy path: a request is already in progress, so the caller's callback gets error
                // 254, status 2 is returned, and the stored request state is left untouched.
                if (!ready) {
                    short busySeed = (short) (PadSeed.value() ^ 0xffffc450);
                    int[] busyChars = new int[82];
                    CharIterator busyIterator = new CharIterator("");
                    int busyLength = 0;
                    while (busyIterator.hasNext()) {
                        int next = busyIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        busyChars[busyLength] = codec.fromCode(codec.toCode(next) - (busySeed ^ busyLength));
                        busyLength++;
                    }
                    String busyMessage = new String(busyChars, 0, busyLength);
                    LogHelper.logInfo(busyMessage);
                    pinCallback.onErrorCallback(254, busyMessage);
                    status = 2;
                } else {
                    // Cleared before binding so that any overlapping call takes the busy branch;
                    // it stays false until the unbind case runs, including after a failed bind
                    // below.
                    ready = false;
                    zd();
                    // Callback, request code and data are stored before createBindIntent, because
                    // the Intent builder reads requestCode from this instance.
                    callback = pinCallback;
                    requestCode = newRequestCode;
                    pendingData = data;
                    // The Intent is built from whatever static settings are current at this
                    // moment.
                    Intent intent = createBindIntent();
                    short messageSeed = (short) (SaltSeed.value() ^ 0xffffee13);
                    short messageStep = (short) (SaltSeed.value() ^ 0xffffd37e);
                    int[] messageChars = new int[25];
                    CharIterator messageIterator = new CharIterator("");
                    int messageLength = 0;
                    while (messageIterator.hasNext()) {
                        int next = messageIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        messageChars[messageLength] = androidx.exifinterface.media.DebugLogging.decodeMix(messageSeed, messageLength, codec.toCode(next), messageStep, codec);
                        messageLength++;
                    }
                    String message = new String(messageChars, 0, messageLength);
                    short tagSeed = (short) (SaltSeed.value() ^ 0xffffb9b8);
                    short tagStep = (short) (SaltSeed.value() ^ 0xffffde73);
                    int[] tagChars = new int[13];
                    CharIterator tagIterator = new CharIterator("");
                    int tagLength = 0;
                    while (tagIterator.hasNext()) {
                        int next = tagIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        tagChars[tagLength] = PathUtils.blendDecode(tagSeed, tagLength, codec.toCode(next), tagStep, codec);
                        tagLength++;
                    }
                    String tag = new String(tagChars, 0, tagLength);
                    LogHelper.logWarn(tag, message);
                    StringBuilder headerBuilder = new StringBuilder();
                    short headerSeed = (short) (PrimeSeed.value() ^ 0xffff8342);
                    short headerStep = (short) (PrimeSeed.value() ^ 0xfffffdcb);
                    int[] headerChars = new int[18];
                    CharIterator headerIterator = new CharIterator("");
                    int headerLength = 0;
                    while (headerIterator.hasNext()) {
                        int next = headerIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        int code = codec.toCode(next);
                        short[] mask = KeyTable.mask;
                        headerChars[headerLength] = codec.fromCode((mask[headerLength % mask.length] ^ headerLength * headerStep + (headerSeed + headerSeed)) + code);
                        headerLength++;
                    }
                    androidx.exifinterface.media.DebugLogging.appendDecoded(headerChars, 0, headerLength, headerBuilder);
                    // Logs the decoded header followed by the configured timeout value.
                    LogHelper.logInfo(headerBuilder.append(ByteResultWaiter.timeoutMillis).toString());
                    // Caller extras are added only when the pair is non-null and both its key and
                    // value are non-empty strings; other pairs are skipped without error, and a
                    // non-String key or value throws ClassCastException.
                    if (extras != null) {
                        for (Pair pair : (List<Pair>) extras) {
                            if (pair != null) {
                                Object first = pair.first;
                                if (first != null && !((String) first).isEmpty()) {
                                    Object second = pair.second;
                                    if (second != null && !((String) second).isEmpty()) {
                                        // Added after the builder's own extras, so a caller key
                                        // equal to a built-in key replaces that value in the
                                        // Intent's Bundle.
                                        intent.putExtra((String) pair.first, (String) pair.second);
                                        // Builds a log line of the form prefix, key, separator,
                                        // value, suffix for each extra added.
                                        StringBuilder entryBuilder = new StringBuilder();
                                        entryBuilder.append(StringDecoder.decodeXor("",
                                                (short) (ModSeed.value() ^ 0x20a1), (short) (ModSeed.value() ^ 0x675)));
                                        entryBuilder.append((String) pair.first);
                                        short separatorSeed = (short) (PrimeSeed.value() ^ 0xffffeb14);
                                        short separatorStep = (short) (PrimeSeed.value() ^ 0xffffc8c3);
                                        int[] separatorChars = new int[3];
                                        CharIterator separatorIterator = new CharIterator("");
                                        int separatorLength = 0;
                                        while (separatorIterator.hasNext()) {
                                            int next = separatorIterator.next();
                                            CharCodec codec = CharCodec.of(next);
                                            int code = codec.toCode(next);
                                            short[] mask = KeyTable.mask;
                                            separatorChars[separatorLength] = codec.fromCode(code - (mask[separatorLength % mask.length] ^ separatorLength * separatorStep + separatorSeed));
                                            separatorLength++;
                                        }
                                        androidx.exifinterface.media.DebugLogging.appendDecoded(separatorChars, 0, separatorLength, entryBuilder);
                                        StringBuilder valueBuilder = entryBuilder.append((String) pair.second);
                                        short suffixSeed = (short) (MaskSeed.value() ^ 0xffff8ed0);
                                        int[] suffixChars = new int[1];
                                        CharIterator suffixIterator = new CharIterator("");
                                        int suffixLength = 0;
                                        while (suffixIterator.hasNext()) {
                                            int next = suffixIterator.next();
                                            CharCodec codec = CharCodec.of(next);
                                            suffixChars[suffixLength] = PathUtils.pairDecode(suffixSeed, suffixSeed, suffixLength, codec.toCode(next), codec);
                                            suffixLength++;
                                        }
                                        LogHelper.logInfo(valueBuilder.append(new String(suffixChars, 0, suffixLength)).toString());
                                    }
                                }
                            }
                        }
                    }
                    bindIntent = intent;
                    StringBuilder bindBuilder = new StringBuilder();
                    short bindSeed = (short) (PrimeSeed.value() ^ 0xffffeed6);
                    short bindStep = (short) (PrimeSeed.value() ^ 0xffffad08);
                    int[] bindChars = new int[19];
                    CharIterator bindIterator = new CharIterator("");
                    int bindLength = 0;
                    while (bindIterator.hasNext()) {
                        int next = bindIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        bindChars[bindLength] = PathUtils.shiftDecode(bindSeed, bindLength, codec.toCode(next), bindStep, codec);
                        bindLength++;
                    }
                    androidx.exifinterface.media.DebugLogging.appendDecoded(bindChars, 0, bindLength, bindBuilder);
                    LogHelper.logWarn(tag,
                            bindBuilder.append(ByteResultWaiter.timeoutMillis)
                            .append(StringDecoder2.xorDecode("", (short) (MaskSeed.value() ^ 0xffff991b)))
                            .append(android.os.Process.myPid()).toString());
                    // Flag 1 is Context.BIND_AUTO_CREATE; true only means the bind was accepted,
                    // and the service messenger arrives later through the ServiceConnection.
                    if (context.bindService(intent, serviceConnection, 1)) {
                        LogHelper.logWarn(tag, KeyTable.decode("", (short) (ModSeed.value() ^ 0x1e8a)) + ByteResultWaiter.timeoutMillis);
                        status = 0;
                    } else {
                        StringBuilder failureBuilder = new StringBuilder();
                        short failureSeed = (short) (PadSeed.value() ^ 0xffffd6e9);
                        int[] failureChars = new int[22];
                        CharIterator failureIterator = new CharIterator("");
                        int failureLength = 0;
                        while (failureIterator.hasNext()) {
                            int next = failureIterator.next();
                            CharCodec codec = CharCodec.of(next);
                            int code = codec.toCode(next);
                            short[] mask = KeyTable.mask;
                            failureChars[failureLength] = codec.fromCode((mask[failureLength % mask.length] ^ failureSeed + failureSeed + failureLength) + code);
                            failureLength++;
                        }
                        androidx.exifinterface.media.DebugLogging.appendDecoded(failureChars, 0, failureLength, failureBuilder);
                        LogHelper.logWarn(tag, failureBuilder.append(ByteResultWaiter.timeoutMillis).toString());
                        short errorSeed = (short) (PadSeed.value() ^ 0xffff8a10);
                        int[] errorChars = new int[28];
                        CharIterator errorIterator = new CharIterator("");
                        int errorLength = 0;
                        while (errorIterator.hasNext()) {
                            int next = errorIterator.next();
                            CharCodec codec = CharCodec.of(next);
                            errorChars[errorLength] = codec.fromCode(androidx.exifinterface.media.DebugLogging.blendCode(errorSeed, errorSeed, errorSeed, errorLength, codec.toCode(next)));
                            errorLength++;
                        }
                        pinCallback.onErrorCallback(255, new String(errorChars, 0, errorLength));
                        status = 2;
                    }
                }
                // 0 means the bind was requested, and 2 means the request was rejected as busy or
                // the bind failed.
                return Integer.valueOf(status);
            }

            // Tears down the current request: logs the process id, unbinds, calls the native zd,
            // and reopens the client for the next request.
            case 4: {
                StringBuilder sb = new StringBuilder();
                short pidSeed = (short) (SaltSeed.value() ^ 0xffffcb06);
                int[] pidChars = new int[35];
                CharIterator pidIterator = new CharIterator("");
                int pidLength = 0;
                while (pidIterator.hasNext()) {
                    int next = pidIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    pidChars[pidLength] = codec.fromCode((pidSeed ^ pidLength) + codec.toCode(next));
                    pidLength++;
                }
                String pidMessage = sb.append(new String(pidChars, 0, pidLength)).append(android.os.Process.myPid()).toString();
                short tagSeed = (short) (ModSeed.value() ^ 0x2e05);
                int[] tagChars = new int[13];
                CharIterator tagIterator = new CharIterator("");
                int tagLength = 0;
                while (tagIterator.hasNext()) {
                    int next = tagIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    tagChars[tagLength] = androidx.exifinterface.media.DebugLogging.decodePairMix(tagSeed, tagSeed, tagLength, codec.toCode(next), codec);
                    tagLength++;
                }
                LogHelper.logWarn(new String(tagChars, 0, tagLength), pidMessage);
                try
                {
                    // unbindService throws IllegalArgumentException when the connection is not
                    // bound; catching it lets the steps below still run.
                    this.context.unbindService(this.serviceConnection);
                }
                catch(Exception e)
                {
                    StringBuilder errorBuilder = new StringBuilder();
                    short errorSeed = (short) (SaltSeed.value() ^ 0xfffffbcb);
                    int[] errorChars = new int[52];
                    CharIterator errorIterator = new CharIterator("");
                    int errorLength = 0;
                    while (errorIterator.hasNext()) {
                        int next = errorIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        errorChars[errorLength] = codec.fromCode(androidx.exifinterface.media.DebugLogging.combineCode(errorSeed, errorSeed, errorSeed, errorLength, codec.toCode(next)));
                        errorLength++;
                    }
                    LogHelper.logAssert(errorBuilder.append(new String(errorChars, 0, errorLength)).append(e.getMessage()).toString());
                }
                // zd's result is returned boxed, and ready is reset whether or not the unbind
                // succeeded.
                int result = this.zd();
                this.ready = true;
                return Integer.valueOf(result);
            }

            // Builds the bind Intent: decoded action, caller package, session key, orientation
            // ordinal, logging flag, timeout, state, request code, optional file path and file
            // name id, explicit component, and the reply messenger.
            case 20: {
                String tag = StringDecoder2.stepDecode("", (short) (SaltSeed.value() ^ 0xffff9f40));
                short messageSeed = (short) (MaskSeed.value() ^ 0xffffe031);
                short messageStep = (short) (MaskSeed.value() ^ 0xffffc5f4);
                int[] messageChars = new int[25];
                CharIterator messageIterator = new CharIterator("");
                int messageLength = 0;
                while (messageIterator.hasNext()) {
                    int next = messageIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    messageChars[messageLength] = androidx.exifinterface.media.DebugLogging.decodeMix(messageSeed, messageLength, codec.toCode(next), messageStep, codec);
                    messageLength++;
                }
                LogHelper.logWarn(tag, new String(messageChars, 0, messageLength));
                short actionSeed = (short) (PrimeSeed.value() ^ 0xffff9363);
                short actionStep = (short) (PrimeSeed.value() ^ 0xffffbebe);
                int[] actionChars = new int[26];
                CharIterator actionIterator = new CharIterator("");
                int actionLength = 0;
                while (actionIterator.hasNext()) {
                    int next = actionIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    actionChars[actionLength] = PathUtils.blendDecode(actionSeed, actionLength, codec.toCode(next), actionStep, codec);
                    actionLength++;
                }
                Intent intent = new Intent(new String(actionChars, 0, actionLength));
                String pkg = this.context.getPackageName();
                intent.putExtra(StringDecoder.decodeIndexed("", (short) (MaskSeed.value() ^ 0xffff85dd),
                        (short) (MaskSeed.value() ^ 0xffff870b)), pkg);
                intent.putExtra(StringDecoder.decodeXor("", (short) (SaltSeed.value() ^ 0xffffd945),
                        (short) (SaltSeed.value() ^ 0xffff9ef2)), sessionKey);
                // For example, if the default Portrait is the enum's first constant, this writes
                // 0.
                int ordinal = orientation.ordinal();
                short orientationSeed = (short) (SaltSeed.value() ^ 0xffffb685);
                short orientationStep = (short) (SaltSeed.value() ^ 0xfffff1b3);
                int[] orientationChars = new int[17];
                CharIterator orientationIterator = new CharIterator("");
                int orientationLength = 0;
                while (orientationIterator.hasNext()) {
                    int next = orientationIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    int code = codec.toCode(next);
                    short[] mask = KeyTable.mask;
                    orientationChars[orientationLength] = codec.fromCode(code - (mask[orientationLength % mask.length] ^ orientationLength * orientationStep + orientationSeed));
                    orientationLength++;
                }
                intent.putExtra(new String(orientationChars, 0, orientationLength), ordinal);
                short loggingSeed = (short) (SaltSeed.value() ^ 0xffffe657);
                int[] loggingChars = new int[20];
                CharIterator loggingIterator = new CharIterator("");
                int loggingLength = 0;
                while (loggingIterator.hasNext()) {
                    int next = loggingIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    loggingChars[loggingLength] = PathUtils.pairDecode(loggingSeed, loggingSeed, loggingLength, codec.toCode(next), codec);
                    loggingLength++;
                }
                intent.putExtra(new String(loggingChars, 0, loggingLength), loggingEnabled);
                short timeoutSeed = (short) (MaskSeed.value() ^ 0xffff8576);
                short timeoutStep = (short) (MaskSeed.value() ^ 0xffffa6d8);
                int[] timeoutChars = new int[7];
                CharIterator timeoutIterator = new CharIterator("");
                int timeoutLength = 0;
                while (timeoutIterator.hasNext()) {
                    int next = timeoutIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    timeoutChars[timeoutLength] = PathUtils.shiftDecode(timeoutSeed, timeoutLength, codec.toCode(next), timeoutStep, codec);
                    timeoutLength++;
                }
                intent.putExtra(new String(timeoutChars, 0, timeoutLength), ByteResultWaiter.timeoutMillis);
                short stateSeed = (short) (ShiftSeed.value() ^ 0xffffa4af);
                int[] stateChars = new int[9];
                CharIterator stateIterator = new CharIterator("");
                int stateLength = 0;
                while (stateIterator.hasNext()) {
                    int next = stateIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    stateChars[stateLength] = PathUtils.indexDecode(stateSeed, stateLength, codec.toCode(next), codec);
                    stateLength++;
                }
                intent.putExtra(new String(stateChars, 0, stateLength), state);
                short requestSeed = (short) (ByteSeed.value() ^ 0xd2);
                int[] requestChars = new int[9];
                CharIterator requestIterator = new CharIterator("");
                int requestLength = 0;
                while (requestIterator.hasNext()) {
                    int next = requestIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    int code = codec.toCode(next);
                    short[] mask = KeyTable.mask;
                    requestChars[requestLength] = codec.fromCode((mask[requestLength % mask.length] ^ requestSeed + requestSeed + requestLength) + code);
                    requestLength++;
                }
                // Carries the request code stored by the start case, which runs before this
                // builder.
                intent.putExtra(new String(requestChars, 0, requestLength), requestCode);
                // Each file extra is added only when its value is non-null and not blank after
                // trimming; the getter is called again to read the value.
                if (PelneLinPinManager.getFilePath() != null
                        && !PelneLinPinManager.getFilePath().trim().equals("")) {
                    short pathSeed = (short) (ByteSeed.value() ^ 0x6bd1);
                    int[] pathChars = new int[8];
                    CharIterator pathIterator = new CharIterator("");
                    int pathLength = 0;
                    while (pathIterator.hasNext()) {
                        int next = pathIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        pathChars[pathLength] = codec.fromCode(androidx.exifinterface.media.DebugLogging.blendCode(pathSeed, pathSeed, pathSeed, pathLength,
                                codec.toCode(next)));
                        pathLength++;
                    }
                    intent.putExtra(new String(pathChars, 0, pathLength), PelneLinPinManager.getFilePath());
                }
                if (PelneLinPinManager.getFileNameId() != null
                        && !PelneLinPinManager.getFileNameId().trim().equals("")) {
                    short fileNameSeed = (short) (SaltSeed.value() ^ 0xffffcaf3);
                    int[] fileNameChars = new int[10];
                    CharIterator fileNameIterator = new CharIterator("");
                    int fileNameLength = 0;
                    while (fileNameIterator.hasNext()) {
                        int next = fileNameIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        fileNameChars[fileNameLength] = PathUtils.stepIndexDecode(fileNameSeed, fileNameLength, codec.toCode(next), codec);
                        fileNameLength++;
                    }
                    intent.putExtra(new String(fileNameChars, 0, fileNameLength), PelneLinPinManager.getFileNameId());
                }
                // The component package depends on sdkPackage: if it matches the decoded name, the
                // service class is resolved in the caller's own package, otherwise in sdkPackage.
                String currentPackage = sdkPackage;
                short hostSeed = (short) (ModSeed.value() ^ 0x2329);
                int[] hostChars = new int[11];
                CharIterator hostIterator = new CharIterator("");
                int hostLength = 0;
                while (hostIterator.hasNext()) {
                    int next = hostIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    hostChars[hostLength] = codec.fromCode((hostSeed ^ hostLength) + codec.toCode(next));
                    hostLength++;
                }
                boolean matches = currentPackage.equals(new String(hostChars, 0, hostLength));
                short classSeed = (short) (WordSeed.value() ^ 0x266d);
                int[] classChars = new int[35];
                CharIterator classIterator = new CharIterator("");
                int classLength = 0;
                while (classIterator.hasNext()) {
                    int next = classIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    classChars[classLength] = androidx.exifinterface.media.DebugLogging.decodePairMix(classSeed, classSeed, classLength, codec.toCode(next), codec);
                    classLength++;
                }
                String className = new String(classChars, 0, classLength);
                if(matches)
                    intent.setClassName(this.context.getPackageName(), className);
                else
                    intent.setClassName(sdkPackage, className);
                short messengerSeed = (short) (ShiftSeed.value() ^ 0xffffa8a0);
                int[] messengerChars = new int[7];
                CharIterator messengerIterator = new CharIterator("");
                int messengerLength = 0;
                while (messengerIterator.hasNext()) {
                    int next = messengerIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    messengerChars[messengerLength] = codec.fromCode(androidx.exifinterface.media.DebugLogging.combineCode(messengerSeed, messengerSeed, messengerSeed, messengerLength,
                            codec.toCode(next)));
                    messengerLength++;
                }
                // Gives the service a Messenger backed by this client's handler thread so it can
                // send replies back.
                intent.putExtra(new String(messengerChars, 0, messengerLength), this.clientMessenger);
                return intent;
            }

            case 21: {
                // Without a service messenger the case returns an empty array at once instead of
                // reading the waiter.
                if(this.serviceMessenger == null)
                {
                    short warnSeed = (short) (WordSeed.value() ^ 0x4416);
                    short warnStep = (short) (WordSeed.value() ^ 0x72b2);
                    int[] warnChars = new int[22];
                    CharIterator warnIterator = new CharIterator("");
                    int warnLength = 0;
                    while (warnIterator.hasNext()) {
                        int next = warnIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        warnChars[warnLength] = PathUtils.offsetDecode(warnSeed, warnLength, codec.toCode(next), warnStep, codec);
                        warnLength++;
                    }
                    LogHelper.logVerbose(new String(warnChars, 0, warnLength));
                    return new byte[0];
                }
                // A null result becomes an empty array, and the clone gives the caller an array
                // separate from the waiter's.
                byte[] bufferData = this.buffer.awaitBuffer();
                byte[] copy = (bufferData == null ? new byte[0] : bufferData).clone();
                // Reset after copying so the next read does not return the same reply bytes again.
                this.buffer.reset();
                return copy;
            }

            // Queues the payload for the handler thread instead of sending it on the caller's
            // thread; it returns null at once, and replies are collected later through the
            // buffer-read case.
            case 22: {
                byte[] data = (byte[]) args[0];
                new ByteResultWaiter();
                if(this.serviceMessenger != null)
                {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    short keySeed = (short) (ByteSeed.value() ^ 0x667b);
                    short keyStep = (short) (ByteSeed.value() ^ 0x5e0);
                    int[] keyChars = new int[9];
                    CharIterator keyIterator = new CharIterator("");
                    int keyLength = 0;
                    while (keyIterator.hasNext()) {
                        int next = keyIterator.next();
                        CharCodec codec = CharCodec.of(next);
                        keyChars[keyLength] = codec.fromCode(codec.toCode(next) - (keyLength * keyStep ^ keySeed));
                        keyLength++;
                    }
                    // The payload goes under a decoded Bundle key, and what = 3 marks the message
                    // type that the handler acts on.
                    bundle.putByteArray(new String(keyChars, 0, keyLength), data);
                    msg.setData(bundle);
                    msg.what = 3;
                    this.handler.sendMessage(msg);
                    return null;
                }
                short errorSeed = (short) (ShiftSeed.value() ^ 0xffff92ca);
                int[] errorChars = new int[17];
                CharIterator errorIterator = new CharIterator("");
                int errorLength = 0;
                while (errorIterator.hasNext()) {
                    int next = errorIterator.next();
                    CharCodec codec = CharCodec.of(next);
                    int code = codec.toCode(next);
                    short[] mask = KeyTable.mask;
                    errorChars[errorLength] = codec.fromCode(code - (mask[errorLength % mask.length] ^ errorSeed + errorLength));
                    errorLength++;
                }
                // Without a service messenger the payload is not queued, and the caller gets a
                // RuntimeException with a decoded message.
                throw new RuntimeException(new String(errorChars, 0, errorLength));
            }

            default:
                return null;
        }
    }

    /**
     * Public wrappers below each pass one fixed opcode; what each one does depends on which case
     * that opcode's remainder selects, so changing an opcode or the modulus seed changes its
     * behavior.
     */
    public Context getContext() {
        return (Context)invoke(100843);
    }

    public static Intent getBindIntent(PelneLinPinClient obj)
    {
        return (Intent)dispatch(39120, obj);
    }

    public static Messenger getMessenger(PelneLinPinClient client) {
        return (Messenger)dispatch(42204, client);
    }

    /**
     * Passes a boxed Boolean, so the case its opcode selects must cast args[0] to Boolean.
     */
    public static void setReady(boolean readyState) {
        dispatch(68967, readyState);
    }

    public static void setState(int newState) {
        dispatch(39125, newState);
    }

    public static void setSessionKey(String newKey) {
        dispatch(75142, newKey);
    }

    public static void setPackageName(String packageName) {
        dispatch(92636, packageName);
    }
    public static void setOrientation(OrientationType orientationType) {
        dispatch(50448, orientationType);
    }

    /**
     * Arguments are passed in the order the messenger-assignment case reads them: client first,
     * then messenger.
     */
    public static Messenger setMessenger(PelneLinPinClient model, Messenger messenger){
        return (Messenger)dispatch(100858, model, messenger);
    }

    public static void disconnect(){
        dispatch(12358);
    }

    public static void sendPayload(PelneLinPinClient model, byte[] data){
        dispatch(60724, model, data);
    }

    public static byte[] getPendingData(PelneLinPinClient model){
        return (byte[])dispatch(68957, model);
    }

    public static void reset(){
        dispatch(1040);
    }

    /**
     * The result is unboxed to int, so a null from the switch throws NullPointerException.
     */
    public static int getVersion() {
        return (Integer) dispatch(72049);
    }

    /**
     * Arguments are positional, in the order the native-call case unpacks them: client, two
     * objects, an int id and a byte array.
     */
    public static int invokeNative(PelneLinPinClient obj, Object x, Object y, int functionId, byte[] data) {
        return (Integer)dispatch(88511, obj, x, y, functionId, data);
    }

    public static void release(){

        dispatch(101883);
    }

    public static void init(){

        dispatch(50430);
    }

    /**
     * Passes five arguments, with the background flag last, matching the order the start case
     * reads them.
     */
    public int startPinRequestInternal(IPelneLinPinCallback callback, int requestCode, byte[] data, List<Pair<String, String>> extras, boolean isBackground){
        return (Integer) invoke(80265, callback, requestCode, data, extras, isBackground);
    }

    /**
     * Passes only four arguments, without the background flag.
     */
    public int startPinRequest(IPelneLinPinCallback callback, int requestCode, byte[] data, List<Pair<String, String>> extras) {
        return (Integer) invoke(61742, callback, requestCode, data, extras);
    }

    /**
     * The Integer from invoke is unboxed, so a null result throws NullPointerException.
     */
    public int getState(){
        return (Integer)invoke(63802);
    }



}
