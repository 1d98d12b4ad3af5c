/*
 * Sends diagnostic records from the payment library to AWS CloudWatch Logs through one shared
 * client. getInstance builds and initialises the instance. init assembles a per-device log stream
 * name from the acquirer id, the device serial number and the current time, and loads the flags
 * bitmask. On first use it also builds the CloudWatch client and starts a LogStreamCreator thread,
 * then blocks until that thread signals through a shared array. Each log method checks
 * PelneLinInfo.LogApiDisable and a bit of flags, builds its message and log group name at run
 * time, and sends one PutLogEvents request, either on the calling thread or on a LogEventSender
 * thread. logStreamName and client are static, so every instance writes to the same stream with
 * the same client, and dispatch and dispatchStatic reach the members by numeric id.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import com.squareup.moshi.JsonAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.cloudwatchlogs.CloudWatchLogsClient;
import software.amazon.awssdk.services.cloudwatchlogs.CloudWatchLogsClientBuilder;
import software.amazon.awssdk.services.cloudwatchlogs.model.InputLogEvent;
import software.amazon.awssdk.services.cloudwatchlogs.model.PutLogEventsRequest;

public class RemoteLogger {
    /**
     * Shared instance, replaced by getInstance whenever it is null, or whenever logging is enabled
     * and client is still null.
     */
    private static RemoteLogger instance = null;
    /**
     * Static CloudWatch client shared by all instances; init sets it only when it is null,
     * setClient can replace it, and the synchronous log methods call it directly.
     */
    private static CloudWatchLogsClient client = null;
    /**
     * Written by each init that runs with logging enabled; every request built afterwards targets
     * this name, so a later init moves all further events to a new stream.
     */
    private static String logStreamName;
    private static final String prefix;
    private static final String suffix;
    private static final String accessKeyId;
    /**
     * Bitmask of enabled log categories: logMessage tests bit number flag, and logWithCode,
     * logResult and logRequest test bit 2. Set by loadFlags or setFlags.
     */
    private int flags = 0;

    static {
        // Each loop here reads its source string one code point at a time, shifts the codec value
        // by an amount that depends on a seed and the position, and stores the result in a
        // fixed-size int array; the String is then built from the filled part. The (short) cast
        // keeps only the low 16 bits, so a seed result of 0x18005 becomes 0x8005, which is -32763
        // once sign-extended in the int arithmetic.
        short prefixKey = (short) (XorSeed.value() ^ 0xc5e);
        int[] prefixChars = new int[40];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            // Position i is shifted by prefixKey + i, so the same character at positions 0 and 1
            // moves by different amounts; encode uses the same codec that was chosen for the input
            // code point.
            prefixChars[prefixLength] = codec.encode(value - (prefixKey + prefixLength));
            prefixLength++;
        }
        // The array holds 40 entries, so a source with more code points would throw
        // ArrayIndexOutOfBoundsException before this line.
        prefix = new String(prefixChars, 0, prefixLength);

        // Same scheme, but the offset (position ^ suffixKey) is added instead of subtracted: at
        // position 3 with a key of 1 the offset is 3 ^ 1 = 2. The result holds at most 22 code
        // points.
        short suffixKey = (short) (MaskSeed.value() ^ 0x12ee);
        int[] suffixChars = new int[22];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            suffixChars[suffixLength] = codec.encode((suffixLength ^ suffixKey) + value);
            suffixLength++;
        }
        suffix = new String(suffixChars, 0, suffixLength);

        // Two values come from ShiftSeed here, a key and a step; a_2.h receives both along with
        // the position, the codec value and the codec, and its result is stored as the output code
        // point.
        short keyIdKey = (short) (ShiftSeed.value() ^ 0xffffe72c);
        short keyIdStep = (short) (ShiftSeed.value() ^ 0xffffcda7);
        int[] keyIdChars = new int[20];
        CodePointReader keyIdReader = new CodePointReader("");
        int keyIdLength = 0;
        while (keyIdReader.hasNext()) {
            int codePoint = keyIdReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            keyIdChars[keyIdLength] = a_2.h(keyIdKey, keyIdLength, codec.decode(codePoint), keyIdStep, codec);
            keyIdLength++;
        }
        accessKeyId = new String(keyIdChars, 0, keyIdLength);
    }

    /**
     * Synchronized on the class, so concurrent first calls build and initialise only one instance;
     * callers may block for as long as init waits for the stream creator.
     */
    public synchronized static RemoteLogger getInstance() {
        // The second condition forces a rebuild: while logging is enabled and no client exists,
        // for example on the first call or after setClient(null), a new instance replaces the old
        // one and init runs again, which also writes a fresh stream name.
        if (instance == null || (!PelneLinInfo.LogApiDisable && client == null)) {
            instance = new RemoteLogger();
            // init runs before the instance is published, so while logging is enabled a caller
            // never receives an instance whose flags and stream name are still unset.
            instance.init();
        }

        return instance;

    }

    // Enables every flag when the check matches and no settings are loaded, else takes the settings' flags.
    private void loadFlags() {
        // Position i subtracts a DecodeKeys.table entry, chosen cyclically by i % table length,
        // XORed with modeKey + i; with a table of length 3, position 4 uses entry 1.
        short modeKey = (short) (SaltSeed.value() ^ 0x296);
        int[] modeChars = new int[4];
        CodePointReader modeReader = new CodePointReader("");
        int modeLength = 0;
        while (modeReader.hasNext()) {
            int codePoint = modeReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short tableKey = DecodeKeys.table[modeLength % DecodeKeys.table.length];
            modeChars[modeLength] = codec.encode(value - (tableKey ^ (modeKey + modeLength)));
            modeLength++;
        }
        String mode = new String(modeChars, 0, modeLength);

        // These values are never turned into a String; the raw int array goes straight to a_2.i
        // together with mode and the range 0..expectedLength.
        short expectedKey = (short) (PadSeed.value() ^ 0xffffb46b);
        int[] expectedChars = new int[4];
        CodePointReader expectedReader = new CodePointReader("");
        int expectedLength = 0;
        while (expectedReader.hasNext()) {
            int codePoint = expectedReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The offset is position XOR expectedKey: at position 2 with a key of 5 it is 7,
            // subtracted from the codec value.
            expectedChars[expectedLength] = codec.encode(codec.decode(codePoint) - (expectedLength ^ expectedKey));
            expectedLength++;
        }

        // There are three outcomes. 255 sets bits 0 through 7. When settings exist, their flags
        // are used whatever a_2.i returns. When there are neither, all logging is off.
        if (kotlinx.datetime.serializers.a_2.i(0, expectedLength, mode, expectedChars) && LogSettings.getCurrent() == null)
            this.flags = 255;
        else if (LogSettings.getCurrent() != null)
            this.flags = LogSettings.getCurrent().getFlags();
        else
            this.flags = 0;
    }

    /**
     * Synchronized on the instance. When LogApiDisable is set it does nothing, leaving
     * logStreamName and flags as they were.
     */
    private synchronized void init() {
        if(!PelneLinInfo.LogApiDisable) {
            // The same lock object is handed to LogStreamCreator below, and the wait at the end of
            // this method is woken through it, so both sides must share this reference.
            String lock = XorDecoder.decode("", (short) (OffsetSeed.value() ^ 0x2aba));
            // Stream name layout is the acquirer id, a separator, the device serial number, a
            // second separator, then the formatted current time.
            StringBuilder streamName = new StringBuilder().append(PelneLinInfo.getAcquirerId())
                    .append(RotatingDecoder.decode("", (short) (XorSeed.value() ^ 0x3471),
                            (short) (XorSeed.value() ^ 0x3185)))
                    .append(DeviceInfo4.getInstance().getSerialNumber());

            // This second separator goes between the serial number and the time; each position
            // uses a cyclic DecodeKeys.table entry XORed with 2 * separatorKey + position.
            short separatorKey = (short) (MaskSeed.value() ^ 0x4ac8);
            int[] separatorChars = new int[1];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                short tableKey = DecodeKeys.table[separatorLength % DecodeKeys.table.length];
                separatorChars[separatorLength] = codec.encode((tableKey ^ (separatorKey + separatorKey + separatorLength)) + value);
                separatorLength++;
            }
            streamName.append(new String(separatorChars, 0, separatorLength));

            // Date pattern for SimpleDateFormat, built with the offset 3 * patternKey + position;
            // the array allows at most 8 code points.
            short patternKey = (short) (SaltSeed.value() ^ 0x27eb);
            int[] patternChars = new int[8];
            CodePointReader patternReader = new CodePointReader("");
            int patternLength = 0;
            while (patternReader.hasNext()) {
                int codePoint = patternReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                patternChars[patternLength] = codec.encode(value - (patternKey + patternKey + patternKey + patternLength));
                patternLength++;
            }
            String pattern = new String(patternChars, 0, patternLength);

            // The time is read once, so the name stays fixed until the next init; two inits within
            // the pattern's resolution would produce the same name.
            RemoteLogger.logStreamName = streamName.append(new SimpleDateFormat(pattern)
                    .format(Calendar.getInstance().getTime())).toString();
            // Flags are reloaded on every init, so settings that appear later take effect only
            // after another init, a loadFlags call or setFlags.
            loadFlags();

            // A one-element array lets the LogStreamCreator thread change the flag this method
            // reads. It starts true, so no wait happens when a client already exists.
            boolean[] done = {true};
            // Only an init that finds no client builds one and starts stream creation; later inits
            // reuse the client even though they compute a new stream name.
            if (client == null) {
                Region region = Region.EU_CENTRAL_1;
                CloudWatchLogsClientBuilder clientBuilder = CloudWatchLogsClient.builder()
                        .httpClient(UrlConnectionHttpClient.create()).region(region);

                short keyIdKey = (short) (OffsetSeed.value() ^ 0x3ae6);
                short keyIdStep = (short) (OffsetSeed.value() ^ 0x1fed);
                int[] keyIdChars = new int[20];
                CodePointReader keyIdReader = new CodePointReader("");
                int keyIdLength = 0;
                while (keyIdReader.hasNext()) {
                    int codePoint = keyIdReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    keyIdChars[keyIdLength] = codec.encode(((keyIdLength * keyIdStep) ^ keyIdKey) + value);
                    keyIdLength++;
                }
                String keyId = new String(keyIdChars, 0, keyIdLength);

                short secretKey = (short) (DispatchSeed.value() ^ 0x51de);
                int[] secretChars = new int[40];
                CodePointReader secretReader = new CodePointReader("");
                int secretLength = 0;
                while (secretReader.hasNext()) {
                    int codePoint = secretReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    secretChars[secretLength] = codec.encode(secretKey + secretKey + secretLength + value);
                    secretLength++;
                }

                // The key id and secret built just above are fixed into the client through
                // StaticCredentialsProvider, so changing them needs a new client.
                client = clientBuilder.credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create(keyId,
                        new String(secretChars, 0, secretLength)))).build();
                // Cleared just before the thread starts so the wait below blocks until the creator
                // sets it back to true.
                done[0] = false;
                new Thread(new LogStreamCreator(this, lock, done)).start();
            }

            // Waits until the log stream creator reports completion.
            synchronized (lock) {
                // The flag is re-checked after every wake-up, so a notification that arrives
                // before wait starts is not lost: the flag is already true and the loop ends. The
                // 3000 ms timeout makes the loop poll at least every three seconds.
                while (!done[0]) {
                    try {
                        lock.wait(3000L);
                    } catch (InterruptedException e) {
                        // An interrupt aborts init with an unchecked exception that propagates out
                        // of getInstance to its caller.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    public static String getLogStreamName() {
        return logStreamName;
    }

    public static CloudWatchLogsClient getClient() {

        return client;
    }

    /**
     * Returns the assigned value so dispatchStatic can pass it back. Setting null makes the next
     * getInstance call build a new instance while logging is enabled.
     */
    public static CloudWatchLogsClient setClient(CloudWatchLogsClient client) {
        return RemoteLogger.client = client;
    }

    // Routes a static operation id to the matching member.
    public static Object dispatchStatic(int id, Object... args) {
        // The id is reduced modulo a value derived from DispatchSeed, so several ids reach the
        // same member; a negative id gives a negative remainder in Java and falls through to
        // default, which returns null.
        switch (id % (DispatchSeed.value() ^ 0x3ab574e5)) {
            case 8:
                return getLogStreamName();
            case 9:
                return getClient();
            case 10:
                return setClient((CloudWatchLogsClient) args[0]);
            case 12:
                return getInstance();
            default:
                return null;
        }
    }

    // Routes an instance operation id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Uses the same modulus as dispatchStatic, and the two case sets do not overlap. A wrongly
        // typed argument throws ClassCastException, and a null Integer throws NullPointerException
        // on unboxing. The method always returns null.
        switch (id % (DispatchSeed.value() ^ 0x3ab574e5)) {
            case 1:
                logMessage((Integer) args[0], (String) args[1], (String) args[2]);
                break;
            case 2:
                logResult((TransactionResult) args[0]);
                break;
            case 3:
                logWithCode((Integer) args[0], (Integer) args[1], (String) args[2]);
                break;
            case 4:
                setFlags((Integer) args[0]);
                break;
            case 5:
                logRequest((ScaRequest) args[0]);
                break;
            case 11:
                loadFlags();
                break;
            case 13:
                init();
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * The only log method that hands the work to another thread: the caller returns at once and
     * the send happens in LogEventSender.
     */
    public void logMessage(int flag, String tag, String message) {
        // flag picks a bit of the mask: flag 3 tests 1 << 3 = 8, which passes when flags is 255.
        // Java keeps only five bits of the shift distance, so flag 32 tests bit 0, and flag 8
        // tests a bit that 255 does not set.
        if(!PelneLinInfo.LogApiDisable && (this.flags & (1 << flag)) != 0) {
            String checkValue = MixDecoder.decode("", (short) (SaltSeed.value() ^ 0x629),
                    (short) (SaltSeed.value() ^ 0x61c8));
            short expectedKey = (short) (MaskSeed.value() ^ 0x1d4e);
            int[] expectedChars = new int[4];
            CodePointReader expectedReader = new CodePointReader("");
            int expectedLength = 0;
            while (expectedReader.hasNext()) {
                int codePoint = expectedReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                expectedChars[expectedLength] = codec.encode(expectedKey + expectedLength + value);
                expectedLength++;
            }
            // Continues only when a_2.i returns true for checkValue and expectedChars; otherwise
            // the message is dropped without any report.
            if (kotlinx.datetime.serializers.a_2.i(0, expectedLength, checkValue, expectedChars)) {
                // A new thread starts for every accepted message; no pool or queue limits how many
                // run at once.
                new Thread(new LogEventSender(this, tag, message)).start();
            }

        }
    }

    /**
     * Replaces the whole mask, so setFlags(4) enables only bit 2 and turns every other category
     * off. A later loadFlags or init overwrites it.
     */
    public void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Sends on the calling thread: it builds the request, then blocks in putLogEvents until the
     * service answers or the call fails.
     */
    public void logWithCode(int flag, int code, String message) {
        if(!PelneLinInfo.LogApiDisable && (this.flags & (1 << 2)) != 0) {
            short modeKey = (short) (SaltSeed.value() ^ 0x7a6);
            int[] modeChars = new int[4];
            CodePointReader modeReader = new CodePointReader("");
            int modeLength = 0;
            while (modeReader.hasNext()) {
                int codePoint = modeReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                modeChars[modeLength] = codec.encode(value - (modeKey + modeLength));
                modeLength++;
            }
            String mode = new String(modeChars, 0, modeLength);
            // Continues only when the built mode equals the ModeDecoder result, ignoring case;
            // otherwise the method returns without sending.
            if (mode.equalsIgnoreCase(ModeDecoder.decode("", (short) (ShiftSeed.value() ^ ~0x21b7)))) {
                String flagKey = StepDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffff9917),
                        (short) (ShiftSeed.value() ^ 0xfffff0c8));

                short codeKeyKey = (short) (XorSeed.value() ^ 0x5a47);
                int[] codeKeyChars = new int[12];
                CodePointReader codeKeyReader = new CodePointReader("");
                int codeKeyLength = 0;
                while (codeKeyReader.hasNext()) {
                    int codePoint = codeKeyReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    short tableKey = DecodeKeys.table[codeKeyLength % DecodeKeys.table.length];
                    codeKeyChars[codeKeyLength] = codec.encode(value - ((codeKeyKey + codeKeyLength) ^ tableKey));
                    codeKeyLength++;
                }
                String codeKey = new String(codeKeyChars, 0, codeKeyLength);

                String messageKey = OffsetDecoder.decode("", (short) (DispatchSeed.value() ^ 0x737));

                short headerKey = (short) (XorSeed.value() ^ 0x2e8c);
                int[] headerChars = new int[9];
                CodePointReader headerReader = new CodePointReader("");
                int headerLength = 0;
                while (headerReader.hasNext()) {
                    int codePoint = headerReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    headerChars[headerLength] = codec.encode(value - (headerKey + headerKey + headerLength));
                    headerLength++;
                }
                String header = new String(headerChars, 0, headerLength);

                short groupKey = (short) (ShiftSeed.value() ^ ~0x525b);
                short groupStep = (short) (ShiftSeed.value() ^ 0xffffd1f0);
                int[] groupChars = new int[22];
                CodePointReader groupReader = new CodePointReader("");
                int groupLength = 0;
                while (groupReader.hasNext()) {
                    int codePoint = groupReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    int shifted = groupKey + groupLength;
                    // a_2.C receives shifted & value, value | shifted (where shifted is groupKey +
                    // position), groupStep and the codec.
                    groupChars[groupLength] = a_2.C(shifted & value, value | shifted, groupStep, codec);
                    groupLength++;
                }
                String logGroupName = new String(groupChars, 0, groupLength);

                PutLogEventsRequest logEventsRequest;
                try {
                    // HashMap.toString renders the entries as {key=value, ...} in hash order, so
                    // the three fields can appear in any order in the logged text; flag and code
                    // are written in decimal.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(flagKey, String.valueOf(flag));
                    params.put(codeKey, String.valueOf(code));
                    params.put(messageKey, message);

                    // The message text is the header directly followed by the map text; the
                    // timestamp is the current time in epoch milliseconds.
                    InputLogEvent inputLogEvent = InputLogEvent.builder().message(new StringBuilder().append(header).append(params).toString()).timestamp(System.currentTimeMillis()).build();

                    // One event per request, addressed to logStreamName as it stands when this
                    // line runs.
                    logEventsRequest = PutLogEventsRequest.builder().logGroupName(logGroupName).logStreamName(logStreamName).logEvents(Collections.singletonList(inputLogEvent)).build();
                } catch (Exception e) {
                    short tagKey = (short) (SaltSeed.value() ^ 0x4a39);
                    int[] tagChars = new int[20];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short tableKey = DecodeKeys.table[tagLength % DecodeKeys.table.length];
                        tagChars[tagLength] = codec.encode((tableKey ^ (tagKey + tagKey + tagLength)) + value);
                        tagLength++;
                    }
                    // A failure while building the request is reported to PelneLinLogger with the
                    // exception message, and the method returns so nothing is sent.
                    PelneLinLogger.e(new String(tagChars, 0, tagLength), e.getMessage());
                    return;
                }

                try {
                    // Service and network errors are swallowed, so the caller gets no sign that
                    // the event was lost.
                    client.putLogEvents(logEventsRequest);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Serialises the whole TransactionResult to JSON with Moshi and sends it on the calling
     * thread, after the same bit 2 gate and check pattern that logRequest uses.
     */
    public void logResult(TransactionResult response) {
        if(!PelneLinInfo.LogApiDisable && (this.flags & (1 << 2)) != 0) {
            short checkKey = (short) (SaltSeed.value() ^ 0x2e31);
            short checkStep = (short) (SaltSeed.value() ^ 0x68b4);
            int[] checkChars = new int[4];
            CodePointReader checkReader = new CodePointReader("");
            int checkLength = 0;
            while (checkReader.hasNext()) {
                int codePoint = checkReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                short tableKey = DecodeKeys.table[checkLength % DecodeKeys.table.length];
                checkChars[checkLength] = codec.encode(value - ((checkLength * checkStep + checkKey) ^ tableKey));
                checkLength++;
            }
            String checkValue = new String(checkChars, 0, checkLength);

            short expectedKey = (short) (SaltSeed.value() ^ 0x46bd);
            int[] expectedChars = new int[4];
            CodePointReader expectedReader = new CodePointReader("");
            int expectedLength = 0;
            while (expectedReader.hasNext()) {
                int codePoint = expectedReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                expectedChars[expectedLength] = codec.encode(expectedKey + expectedKey + expectedKey + expectedLength + value);
                expectedLength++;
            }

            // Continues only when a_2.i returns true for checkValue and expectedChars.
            if (kotlinx.datetime.serializers.a_2.i(0, expectedLength, checkValue, expectedChars)) {
                String header = LinearDecoder.decode("", (short) (PadSeed.value() ^ ~0x7204),
                        (short) (PadSeed.value() ^ ~0x771d));

                short groupKey = (short) (DispatchSeed.value() ^ 0x2c0a);
                short groupStep = (short) (DispatchSeed.value() ^ 0x1581);
                int[] groupChars = new int[22];
                CodePointReader groupReader = new CodePointReader("");
                int groupLength = 0;
                while (groupReader.hasNext()) {
                    int codePoint = groupReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    groupChars[groupLength] = codec.encode(codec.decode(codePoint) - (groupLength * groupStep ^ groupKey));
                    groupLength++;
                }
                String logGroupName = new String(groupChars, 0, groupLength);

                PutLogEventsRequest logEventsRequest;
                try {
                    new HashMap<>();
                    // A new Moshi instance and adapter are built on every call; a toJson failure,
                    // such as a field type Moshi cannot serialise, lands in the catch below.
                    JsonAdapter jsonAdapter = new Moshi.Builder().build().adapter(TransactionResult.class);

                    // The message is the header directly followed by the JSON text of response.
                    InputLogEvent inputLogEvent = InputLogEvent.builder().message(new StringBuilder().append(header).append(jsonAdapter.toJson(response)).toString()).timestamp(System.currentTimeMillis()).build();

                    logEventsRequest = PutLogEventsRequest.builder().logGroupName(logGroupName).logStreamName(logStreamName).logEvents(Collections.singletonList(inputLogEvent)).build();
                } catch (Exception e) {
                    String name = this.getClass().getName();
                    short errorKey = (short) (ShiftSeed.value() ^ 0xffffa033);
                    short errorStep = (short) (ShiftSeed.value() ^ ~0x20d);
                    int[] errorChars = new int[16];
                    CodePointReader errorReader = new CodePointReader("");
                    int errorLength = 0;
                    while (errorReader.hasNext()) {
                        int codePoint = errorReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        errorChars[errorLength] = a_2.z(errorKey & errorLength, errorKey | errorLength, codec.decode(codePoint), errorStep, codec);
                        errorLength++;
                    }
                    // Build failures go to the Android log, with this class name as tag and the
                    // exception attached, and the method returns without sending.
                    Log.e(name, new String(errorChars, 0, errorLength), e);
                    return;
                }

                try {
                    // Send errors are ignored here as in logWithCode.
                    client.putLogEvents(logEventsRequest);
                } catch (Exception ignored) {
                }
            }

        }

    }

    /**
     * Follows the same flow as logResult, for an ScaRequest: a bit 2 gate, a check, a
     * runtime-built header and group name, Moshi serialisation and a synchronous send.
     */
    public void logRequest(ScaRequest request) {
        if(!PelneLinInfo.LogApiDisable && (this.flags & (1 << 2)) != 0) {
            short checkKey = (short) (MaskSeed.value() ^ 0x2479);
            int[] checkChars = new int[4];
            CodePointReader checkReader = new CodePointReader("");
            int checkLength = 0;
            while (checkReader.hasNext()) {
                int codePoint = checkReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                checkChars[checkLength] = codec.encode(value - (checkKey + checkKey + checkKey + checkLength));
                checkLength++;
            }
            String checkValue = new String(checkChars, 0, checkLength);

            short expectedKey = (short) (DispatchSeed.value() ^ 0x2741);
            short expectedStep = (short) (DispatchSeed.value() ^ 0x5f38);
            int[] expectedChars = new int[4];
            CodePointReader expectedReader = new CodePointReader("");
            int expectedLength = 0;
            while (expectedReader.hasNext()) {
                int codePoint = expectedReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                expectedChars[expectedLength] = codec.encode(((expectedLength * expectedStep) ^ expectedKey) + value);
                expectedLength++;
            }

            if (kotlinx.datetime.serializers.a_2.i(0, expectedLength, checkValue, expectedChars)) {
                short paramKeyKey = (short) (DispatchSeed.value() ^ 0x41cf);
                int[] paramKeyChars = new int[21];
                CodePointReader paramKeyReader = new CodePointReader("");
                int paramKeyLength = 0;
                while (paramKeyReader.hasNext()) {
                    int codePoint = paramKeyReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    paramKeyChars[paramKeyLength] = codec.encode(paramKeyKey + paramKeyKey + paramKeyLength + value);
                    paramKeyLength++;
                }
                String paramKey = new String(paramKeyChars, 0, paramKeyLength);

                short headerKey = (short) (OffsetSeed.value() ^ 0x2cc4);
                short headerShift = (short) (OffsetSeed.value() ^ 0x261d);
                int[] headerChars = new int[13];
                CodePointReader headerReader = new CodePointReader("");
                int headerLength = 0;
                while (headerReader.hasNext()) {
                    int codePoint = headerReader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    // Position i is shifted by -(headerKey + i) + headerShift, so headerShift
                    // moves every code point by the same amount.
                    headerChars[headerLength] = codec.encode(value - (headerKey + headerLength) + headerShift);
                    headerLength++;
                }
                String header = new String(headerChars, 0, headerLength);

                // The group name here comes from MaskDecoder with one seed-derived key instead of
                // a per-character loop.
                String logGroupName = MaskDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffffafb9));

                PutLogEventsRequest logEventsRequest;
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    JsonAdapter jsonAdapter = new Moshi.Builder().build().adapter(ScaRequest.class);
                    params.put(paramKey, jsonAdapter.toJson(request));

                    // The message is the header followed by the JSON of request.
                    InputLogEvent inputLogEvent = InputLogEvent.builder().message(new StringBuilder().append(header).append(jsonAdapter.toJson(request)).toString()).timestamp(System.currentTimeMillis()).build();

                    logEventsRequest = PutLogEventsRequest.builder().logGroupName(logGroupName).logStreamName(logStreamName).logEvents(Collections.singletonList(inputLogEvent)).build();
                } catch (Exception e) {
                    String name = this.getClass().getName();
                    short errorKey = (short) (OffsetSeed.value() ^ 0x4de);
                    short errorStep = (short) (OffsetSeed.value() ^ 0x5f49);
                    int[] errorChars = new int[16];
                    CodePointReader errorReader = new CodePointReader("");
                    int errorLength = 0;
                    while (errorReader.hasNext()) {
                        int codePoint = errorReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short tableKey = DecodeKeys.table[errorLength % DecodeKeys.table.length];
                        errorChars[errorLength] = codec.encode(value - (tableKey ^ (errorLength * errorStep + errorKey)));
                        errorLength++;
                    }
                    // Build failures are written to the Android log with this class name as tag,
                    // and nothing is sent.
                    Log.e(name, new String(errorChars, 0, errorLength), e);
                    return;
                }

                try {
                    // Any failure of putLogEvents is swallowed, so the request is lost without
                    // notice.
                    client.putLogEvents(logEventsRequest);
                } catch (Exception ignored) {
                }
            }

        }

    }
}
