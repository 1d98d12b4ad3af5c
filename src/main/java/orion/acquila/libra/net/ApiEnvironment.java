package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.MtiType;
import com.pelriren.pelnelin.interfaces.UnregisterListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiEnvironment {
    private final TerminalBridge store;
    private final CipherEngine apiClient;
    private final PelneLinController config;
    private final SessionManager transactionData;
    private final ErrorRouter callbackHub;
    private ExecutorService executor;

    private SessionState state = SessionState.IDLE;
    private List<Object> pendingItems;

    public ApiEnvironment(Context context, PelneLinController config, final CipherEngine apiClient) {
        this.config = config;
        this.store = TerminalBridge.getInstance();
        this.apiClient = apiClient;

        SessionCache.session = getSession();

        transactionData = new SessionManager(apiClient);
        callbackHub = new ErrorRouter(this);
        pendingItems = new ArrayList<>();
        ApiClientHolder2.setContext(context);
        ApiClientHolder2.setCallback(apiClient);
        executor = Executors.newCachedThreadPool();
    }

    private static ApiEnvironment instance;

    /** The SDK's API service, made on first use for the kernel controller the SDK made. */
    public static synchronized ApiEnvironment getInstance() {
        if (instance == null) {
            instance = new ApiEnvironment(PelneLinController.appContext, PelneLinController.current, new orion.acquila.libra.nk.CipherEngine());
        }
        return instance;
    }

    /** Set once the device's details were reported to the acquirer. */
    private static boolean deviceReported;

    /** A serial number to report in place of the device's, when one was set. */
    private static String serialOverride;

    public static void setInitialized(boolean reported) {
        deviceReported = reported;
    }

    public static String getSerialOverride() {
        return serialOverride;
    }

    /** Whether the terminal is registered and its device details were reported. */
    public boolean isReady() {
        return deviceReported && isInitialized();
    }

    public boolean isActive() {
        return isInitialized();
    }

    /** Whether the registration runs with the PIN app. */
    public boolean isPinAppEnabled() {
        return current() != null && current().isTestMode();
    }

    /** The registration session of this terminal, or null when it is not registered. */
    public static DataRecord3 current() {
        return getSession();
    }

    /** Stores the session a registration answered with and makes it the current one. */
    public static void setCurrent(SessionInfo info) {
        DataRecord3 session = new DataRecord3();
        session.setTimestamp(info.getTimestamp());
        session.setType(info.getType());
        session.setName(info.getName());
        session.setData(info.getData());
        session.setActive(info.isActive());
        session.setEnabled(info.isEnabled());
        session.setFlagged(info.isFlagged());
        session.setLabel(info.getLabel());
        TerminalBridge.getInstance().saveSession(session);
        SessionCache.session = session;
    }

    public static ExecutorService executorOf(ApiEnvironment service) {
        return service.executor;
    }

    public static DataRecord3 setCachedSession(DataRecord3 session) {
        SessionCache.session = session;
        return session;
    }

    public static TerminalBridge storeOf(ApiEnvironment service) {
        return service.store;
    }

    public static boolean initializedOf(ApiEnvironment service) {
        return service.isInitialized();
    }

    public static SessionState stateOf(ApiEnvironment service) {
        return service.state;
    }

    public static SessionState setStateOf(ApiEnvironment service, SessionState state) {
        service.state = state;
        return state;
    }

    public static synchronized DataRecord3 getSession() {
        return loadSession(false);
    }

    public static DataRecord3 getCachedSession() {
        return SessionCache.session;
    }

    public static ErrorRouter callbackHubOf(ApiEnvironment service) {
        return service.callbackHub;
    }

    public static CipherEngine cipherEngineOf(ApiEnvironment service) {
        return service.apiClient;
    }

    public static List pendingItemsOf(ApiEnvironment service) {
        return service.pendingItems;
    }

    public static SessionManager sessionManagerOf(ApiEnvironment service) {
        return service.transactionData;
    }

    public static PelneLinController controllerOf(ApiEnvironment service) {
        return service.config;
    }

    /** Routes a static operation code to the matching member. */
    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (RuntimeSeed.value() ^ 0x3ab574e5)) {
            case 22:
                return initializedOf((ApiEnvironment) args[0]);
            case 23:
                return pendingItemsOf((ApiEnvironment) args[0]);
            case 24:
                return sessionManagerOf((ApiEnvironment) args[0]);
            case 25:
                return storeOf((ApiEnvironment) args[0]);
            case 26:
                return getCachedSession();
            case 27:
                return setCachedSession((DataRecord3) args[0]);
            case 28:
                return stateOf((ApiEnvironment) args[0]);
            case 29:
                return setStateOf((ApiEnvironment) args[0], (SessionState) args[1]);
            case 30:
                return callbackHubOf((ApiEnvironment) args[0]);
            case 31:
                return executorOf((ApiEnvironment) args[0]);
            case 32:
                return cipherEngineOf((ApiEnvironment) args[0]);
            case 33:
                return controllerOf((ApiEnvironment) args[0]);
            case 35:
                return getSession();
            case 36:
                return loadSession((Boolean) args[0]);
            case 37:
                restoreSession((DataRecord3) args[0]);
                return null;
            default:
                return null;
        }
    }

    /** Routes an instance operation code to the matching member. */
    public Object dispatch(int code, Object... args) {
        switch (code % (RuntimeSeed.value() ^ 0x3ab574e5)) {
            case 1:
                initializeSdk((ResultListener) args[0]);
                return null;
            case 2:
                submitRequest((ResultListener) args[0]);
                return null;
            case 3:
                checkValidCertificates();
                return null;
            case 4:
                checkIntegrity((ResultListener) args[0]);
                return null;
            case 5:
                checkForUpdate((SdkConfig) args[0], (ResultListener) args[1]);
                return null;
            case 6:
                registerDeviceKey((ResultListener) args[0]);
                return null;
            case 7:
                requestToken((ResultListener) args[0]);
                return null;
            case 8:
                fetchToken((String) args[0], (ResultListener) args[1]);
                return null;
            case 9:
                sendReceipt((String) args[0], (String) args[1], (ResultListener) args[2]);
                return null;
            case 10:
                validateHostCertificates((SdkConfig) args[0], (ResultListener) args[1], (Boolean) args[2]);
                return null;
            case 11:
                return readTransactionData();
            case 12:
                return getCallbackHub();
            case 13:
                return readConfig();
            case 14:
                return resetSession();
            case 15:
                logAndSend(args[0], (String) args[1], (ResultListener) args[2]);
                return null;
            case 16:
                sendRequest(args[0], (String) args[1], (String) args[2], (String) args[3], (ResultListener) args[4]);
                return null;
            case 17:
                submitRegistration((String) args[0], (String) args[1], (ResultListener) args[2]);
                return null;
            case 18:
                unregister((UnregisterListener) args[0]);
                return null;
            case 19:
                return clearRegistration();
            case 20:
                sendTransactionDetails((ResultListener) args[0]);
                return null;
            case 34:
                return isInitialized();
            default:
                return null;
        }
    }

    /** Returns the cached session, opening a new one when none is cached or when forced. */
    public static synchronized DataRecord3 loadSession(boolean force) {
        try {
            StringBuilder builder = new StringBuilder();
            String cachedPrefix;
            {
                int seed = MaskSeed.value();
                short key = (short) ((~seed | 0xffffe425) & (seed | 0x1bda));
                int[] codes = new int[20];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int carry = length;
                    int sum = key;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = codec.fromCode(sum + value);
                    length = (length | 1) + (length & 1);
                }
                cachedPrefix = new String(codes, 0, length);
            }
            StringBuilder cachedMessage = builder.append(cachedPrefix);
            DataRecord3 cached = SessionCache.session;
            String cachedText;
            if (cached == null) {
                int first = MaskSeed.value();
                int second = MaskSeed.value();
                cachedText = PairDecoder.decode("", (short) (~first & 0x4bcd | ~0x4bcd & first),
                        (short) ((~second | 0xfffff7f9) & (second | 0x806)));
            } else {
                cachedText = String.valueOf(cached.hashCode());
            }
            PelneLinLogger.d(cachedMessage.append(cachedText).toString());
            StringBuilder forceBuilder = new StringBuilder();
            String forcePrefix;
            {
                int seed = SaltSeed.value();
                short key = (short) (~seed & ~0x2ca0 | 0x2ca0 & seed);
                int[] codes = new int[11];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int sum = key + key;
                    int carry = key;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    int total = sum + length;
                    while (value != 0) {
                        int partial = total ^ value;
                        value = (value & total) << 1;
                        total = partial;
                    }
                    codes[length] = codec.fromCode(total);
                    length++;
                }
                forcePrefix = new String(codes, 0, length);
            }
            PelneLinLogger.d(forceBuilder.append(forcePrefix).append(force).toString());
            if (SessionCache.session == null || force) {
                String openMessage;
                {
                    short key = (short) (ShiftSeed.value() ^ 0x4217);
                    int seed = ShiftSeed.value();
                    short step = (short) ((~seed | 0xffff8234) & (seed | 0x7dcb));
                    int[] codes = new int[32];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int point = reader.next();
                        GlyphCodec codec = GlyphCodec.forPoint(point);
                        int value = codec.toCode(point);
                        short[] table = ShiftTable.values;
                        short shift = table[length % table.length];
                        int doubled = key + key;
                        int offset = length * step;
                        int mixed = (doubled & offset) + (doubled | offset);
                        codes[length] = codec.fromCode((~shift & mixed | ~mixed & shift) + value);
                        length++;
                    }
                    openMessage = new String(codes, 0, length);
                }
                PelneLinLogger.d(openMessage);
                SessionCache.session = TerminalBridge.getInstance().getSession();
            }
            StringBuilder resultBuilder = new StringBuilder();
            String resultPrefix;
            {
                int seed = OffsetSeed.value();
                short key = (short) (~seed & 0x1c9e | ~0x1c9e & seed);
                short step = (short) (OffsetSeed.value() ^ 0x4f0f);
                int[] codes = new int[32];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    codes[length] = codec.fromCode(codec.toCode(point) - (length * step ^ key));
                    length = (length | 1) + (length & 1);
                }
                resultPrefix = new String(codes, 0, length);
            }
            StringBuilder resultMessage = resultBuilder.append(resultPrefix);
            DataRecord3 current = SessionCache.session;
            String currentText;
            if (current == null) {
                int seed = ShiftSeed.value();
                short key = (short) ((~seed | 0xffffd91b) & (seed | 0x26e4));
                short offset = (short) (ShiftSeed.value() ^ 0xa03);
                int[] codes = new int[4];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int carry = length;
                    int sum = key;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (value & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = codec.fromCode(sum - offset);
                    length = (length | 1) + (length & 1);
                }
                currentText = new String(codes, 0, length);
            } else {
                currentText = String.valueOf(current.hashCode());
            }
            PelneLinLogger.d(resultMessage.append(currentText).toString());
            return SessionCache.session;
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int seed = SaltSeed.value();
            short key = (short) ((~seed | 0x21f2) & (seed | 0xffffde0d));
            int[] codes = new int[27];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int point = reader.next();
                GlyphCodec codec = GlyphCodec.forPoint(point);
                int value = codec.toCode(point);
                int carry = length;
                int sum = key;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = partial;
                }
                codes[length] = codec.fromCode(value - sum);
                int increment = 1;
                while (increment != 0) {
                    int partial = length ^ increment;
                    increment = (length & increment) << 1;
                    length = partial;
                }
            }
            PelneLinLogger.d(builder.append(new String(codes, 0, length)).append(e.getMessage()).toString());
            PelneLinLogger.logStackTrace(e, false);
        }
        return null;
    }

    /** Keeps the given session only if the terminal store accepts it. */
    public static void restoreSession(DataRecord3 session) {
        if (TerminalBridge.getInstance().saveSession(session)) {
            SessionCache.session = session;
        } else {
            SessionCache.session = null;
        }
    }

    public PelneLinController readConfig() {
        return this.config;
    }

    public SessionManager readTransactionData() {
        return this.transactionData;
    }

    public ErrorRouter getCallbackHub() {
        return callbackHub;
    }

    /** Registers each stored host certificate whose signed digest matches its content. */
    public void checkValidCertificates() {
        try {
            Class<?> contextClass;
            {
                int seed = XorSeed.value();
                short key = (short) ((~seed | 0xffffff5a) & (seed | 0xa5));
                int[] codes = new int[23];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    short[] table = ShiftTable.values;
                    short shift = table[length % table.length];
                    int offset = (key & length) + (key | length);
                    codes[length] = codec.fromCode(value - ((~shift | ~offset) & (shift | offset)));
                    length++;
                }
                contextClass = a_2.k(codes, 0, length);
            }
            int saltSeed = SaltSeed.value();
            Method primaryDirGetter = contextClass.getMethod(LineDecoder.decode("",
                    (short) ((~saltSeed | 0x442b) & (saltSeed | 0xffffbbd4))), null);
            Object primaryDirResult;
            try {
                primaryDirGetter.setAccessible(true);
                primaryDirResult = primaryDirGetter.invoke(PelneLinController.appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            File primaryDir = (File) primaryDirResult;
            String primaryCertificateName;
            {
                int seed = OffsetSeed.value();
                short key = (short) (~seed & 0x1b8e | ~0x1b8e & seed);
                int[] codes = new int[20];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int carry = key;
                    int sum = carry;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = a_2.A(sum, length, value, codec);
                    length = (length | 1) + (length & 1);
                }
                primaryCertificateName = new String(codes, 0, length);
            }
            File primaryCertificate = new File(primaryDir, primaryCertificateName);
            Class<?> secondaryContextClass;
            {
                int seed = PaddingSeed.value();
                short key = (short) ((~seed | 0x2012) & (seed | 0xffffdfed));
                short step = (short) (PaddingSeed.value() ^ 0xffff8afe);
                int[] codes = new int[23];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    codes[length] = a_2.w(key, length, codec.toCode(point), step, codec);
                    length = (length | 1) + (length & 1);
                }
                secondaryContextClass = a_2.k(codes, 0, length);
            }
            Method secondaryDirGetter = secondaryContextClass
                    .getMethod(WordDecoder.decode("", (short) (XorSeed.value() ^ 0x6c8a)), null);
            Object secondaryDirResult;
            try {
                secondaryDirGetter.setAccessible(true);
                secondaryDirResult = secondaryDirGetter.invoke(PelneLinController.appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            File secondaryDir = (File) secondaryDirResult;
            String secondaryCertificateName;
            {
                int seed = TweakSeed.value();
                short key = (short) (~seed & 0x5a42 | ~0x5a42 & seed);
                int[] codes = new int[20];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int doubled = key + key;
                    codes[length] = a_2.B(doubled & key, doubled | key, length, value, codec);
                    length++;
                }
                secondaryCertificateName = new String(codes, 0, length);
            }
            File secondaryCertificate = new File(secondaryDir, secondaryCertificateName);
            Class<?> signatureContextClass;
            {
                int seed = SaltSeed.value();
                short key = (short) ((~seed | 0x2d93) & (seed | 0xffffd26c));
                int stepSeed = SaltSeed.value();
                short step = (short) (~stepSeed & ~0x552d | 0x552d & stepSeed);
                int[] codes = new int[23];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int offset = length * step;
                    int sum = ~offset & key | ~key & offset;
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (value & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = codec.fromCode(sum);
                    length = (length | 1) + (length & 1);
                }
                signatureContextClass = a_2.k(codes, 0, length);
            }
            Method primarySignatureDirGetter;
            {
                int seed = OffsetSeed.value();
                short key = (short) ((~seed | 0xffffe391) & (seed | 0x1c6e));
                int[] codes = new int[11];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int carry = key;
                    int sum = carry;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    int index = length;
                    while (index != 0) {
                        int partial = sum ^ index;
                        index = (index & sum) << 1;
                        sum = partial;
                    }
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (value & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = codec.fromCode(sum);
                    length++;
                }
                primarySignatureDirGetter = a_2.y(codes, 0, length, signatureContextClass, null);
            }
            Object primarySignatureDirResult;
            try {
                primarySignatureDirGetter.setAccessible(true);
                primarySignatureDirResult = primarySignatureDirGetter.invoke(PelneLinController.appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            File primarySignatureDir = (File) primarySignatureDirResult;
            String primarySignatureName;
            {
                int seed = TweakSeed.value();
                short key = (short) (~seed & 0x6a9 | ~0x6a9 & seed);
                int maskSeed = TweakSeed.value();
                short mask = (short) ((~maskSeed | 0xffffa7fa) & (maskSeed | 0x5805));
                int[] codes = new int[25];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point) - (key + length);
                    codes[length] = codec.fromCode((value & mask) + (value | mask));
                    int increment = 1;
                    while (increment != 0) {
                        int partial = length ^ increment;
                        increment = (length & increment) << 1;
                        length = partial;
                    }
                }
                primarySignatureName = new String(codes, 0, length);
            }
            File primarySignature = new File(primarySignatureDir, primarySignatureName);
            Class<?> secondarySignatureContextClass = Class.forName(NameDecoder.decode("",
                    (short) (PaddingSeed.value() ^ 0xffff8156)));
            short nameKey = (short) (TweakSeed.value() ^ 0x6861);
            int nameSeed = TweakSeed.value();
            Method secondarySignatureDirGetter = secondarySignatureContextClass.getMethod(PairDecoder.decode("", nameKey,
                    (short) (~nameSeed & 0x41df | ~0x41df & nameSeed)), null);
            Object secondarySignatureDirResult;
            try {
                secondarySignatureDirGetter.setAccessible(true);
                secondarySignatureDirResult = secondarySignatureDirGetter.invoke(PelneLinController.appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            File secondarySignatureDir = (File) secondarySignatureDirResult;
            String secondarySignatureName;
            {
                short key = (short) (XorSeed.value() ^ 0x422f);
                int[] codes = new int[25];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int carry = key;
                    int sum = carry;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = a_2.w(sum, key, length, value, codec);
                    length++;
                }
                secondarySignatureName = new String(codes, 0, length);
            }
            File secondarySignature = new File(secondarySignatureDir, secondarySignatureName);
            if (primaryCertificate.exists() || secondarySignature.exists()) {
                PelneLinInfo.setHostCertificateList(new ArrayList<>());
            }
            RsaKeyManager verifier = new RsaKeyManager(PelneLinController.appContext);
            try {
                if (primaryCertificate.exists() && BytesUtil.normalize(BytesUtil.bytesToHexLower(
                        verifier.encrypt(Files.readAllBytes(primarySignature.toPath()))))
                        .equalsIgnoreCase(BytesUtil.bytesToHexLower(new DigestCalculator()
                        .digest(Files.readAllBytes(primaryCertificate.toPath()), true, false)))) {
                    byte[] content = Files.readAllBytes(primaryCertificate.toPath());
                    PelneLinInfo.setHostCertificate(new ByteArrayInputStream(content));
                }
                if (secondaryCertificate.exists() && BytesUtil.normalize(BytesUtil.bytesToHexLower(
                        verifier.encrypt(Files.readAllBytes(secondarySignature.toPath()))))
                        .equalsIgnoreCase(BytesUtil.bytesToHexLower(new DigestCalculator()
                        .digest(Files.readAllBytes(secondaryCertificate.toPath()), true, false)))) {
                    byte[] content = Files.readAllBytes(secondaryCertificate.toPath());
                    PelneLinInfo.setHostCertificate(new ByteArrayInputStream(content));
                }
            } catch (Exception e) {
                // Certificates that cannot be read are left unregistered.
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void submitRegistration(String certificateHash, String postLoginUrl, ResultListener callback) {
        TerminalInfo request = new TerminalInfo();
        request.setTerminalId(certificateHash);
        request.setMerchantId(postLoginUrl);
        ApiRequests.newSettlementCall(request).enqueue(new SettleCallback(this, callback, certificateHash, postLoginUrl));
    }

    public void sendReceipt(String reference, String destination, ResultListener callback) {
        try {
            ReceiptRequest request = new ReceiptRequest();
            request.setReference(reference);
            request.setMti(MtiType.Receipt.getValue());
            request.setDestination(destination);
            ApiRequests.newReceiptCall(request).enqueue(new ResponseCallback2(this, callback, reference, destination));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    public void requestToken(ResultListener callback) {
        fetchToken(null, callback);
    }

    public void fetchToken(String key, ResultListener callback) {
        try {
            final String publicKey = BytesUtil.bytesToEncodedString(this.apiClient.getParameters().getPart1());
            ApiRequests.newParametersCall(new TerminalInfo2(publicKey, key)).enqueue(new ApiCallback(this, callback));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    public void registerDeviceKey(ResultListener callback) {
        try {
            ApiRequests.newKeysCall(DeviceInfo4.getInstance().getDeviceKey(),
                    BytesUtil.bytesToEncodedString(this.apiClient.encrypt(KeyProvider.getInstance().getPublicKey())))
                    .enqueue(new DeviceKeysCallback(this, callback));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    public void validateHostCertificates(SdkConfig sdkConfig, ResultListener callback, final boolean forceDownload) {
        this.state = SessionState.IDLE;
        List<String> localHashes = new ArrayList<>();

        if (!forceDownload && (sdkConfig == null || sdkConfig.getCertificationHash() == null
                || sdkConfig.getCertificationHash().isEmpty())) {
            callback.onSuccess2(null);
            return;
        }

        for (InputStream inputStream : PelneLinInfo.getHostCertificateList()) {
            try {
                localHashes.add(BytesUtil.bytesToHexLower(
                        this.apiClient.transform(BytesUtil.readAllBytes(inputStream), true, false)).toUpperCase());
            } catch (IOException | ProcessingException e) {
                callback.onError(InternalErrorCodes.E100, e.getMessage());
            }
        }

        if (!forceDownload) {
            boolean validationPassed = true;

            for (String hash : sdkConfig.getCertificationHash()) {
                if (!localHashes.contains(hash.toUpperCase())) {
                    validationPassed = false;
                    break;
                }
            }

            if (validationPassed) {
                callback.onSuccess2(null);
                return;
            }
        }

        this.executor.submit(new AcquirerInitTask(this, callback));
    }

    public void unregister(final UnregisterListener callback) {
        if (clearRegistration()) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(PelneLinController.appContext).edit();
            String registeredKey;
            {
                short key = (short) (RuntimeSeed.value() ^ 0x120c);
                int[] codes = new int[16];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    codes[length] = a_2.A(key, length, codec.toCode(point), codec);
                    int increment = 1;
                    while (increment != 0) {
                        int partial = length ^ increment;
                        increment = (length & increment) << 1;
                        length = partial;
                    }
                }
                registeredKey = new String(codes, 0, length);
            }
            editor.putBoolean(registeredKey, false).commit();
            callback.onUnregisterSuccess();
        } else {
            final PelneLinError error = new PelneLinError();
            error.setErrorCode(InternalErrorCodes.E112);
            callback.onUnregisterError(error);
        }
    }

    public <E> void sendRequest(final E request, final String requestKind, final String mtiType, final String transactionType, final ResultListener callback) {
        try {
            final String payload;
            if (!(request instanceof String)) {
                payload = new Moshi.Builder().build().adapter((Class<E>) request.getClass()).toJson(request);
            } else {
                payload = (String) request;
            }
            StringBuilder builder = new StringBuilder();
            String logPrefix;
            {
                int seed = OffsetSeed.value();
                short key = (short) (~seed & 0x7de4 | ~0x7de4 & seed);
                int offsetSeed = OffsetSeed.value();
                short offset = (short) (~offsetSeed & 0x2318 | ~0x2318 & offsetSeed);
                int[] codes = new int[17];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int sum = key;
                    int carry = length;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    codes[length] = codec.fromCode(sum - offset);
                    int increment = 1;
                    while (increment != 0) {
                        int partial = length ^ increment;
                        increment = (increment & length) << 1;
                        length = partial;
                    }
                }
                logPrefix = new String(codes, 0, length);
            }
            PelneLinLogger.i(builder.append(logPrefix).append(payload).toString());
            (transactionType != null && !transactionType.isEmpty()
                    ? ApiRequests.newCustomRequestWithTypeCall(payload, requestKind, mtiType, transactionType)
                    : ApiRequests.newCustomRequestCall(payload, requestKind, mtiType))
                    .enqueue(new ResponseCallback6(this, callback, request, mtiType));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    public <E> void logAndSend(final E data, final String label, final ResultListener callback) {
        String requestKind;
        {
            short key = (short) (ShiftSeed.value() ^ 0x7931);
            int seed = ShiftSeed.value();
            short step = (short) ((~seed | 0xfffff78c) & (seed | 0x873));
            int[] codes = new int[3];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int point = reader.next();
                GlyphCodec codec = GlyphCodec.forPoint(point);
                int value = codec.toCode(point);
                int offset = length * step;
                codes[length] = codec.fromCode(value - (~offset & key | ~key & offset));
                length++;
            }
            requestKind = new String(codes, 0, length);
        }
        sendRequest(data, requestKind, label, "", callback);
    }

    public void checkForUpdate(final SdkConfig config, final ResultListener callback) {
        this.state = SessionState.UPDATING;
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(PelneLinController.appContext);
        String indexKey;
        {
            int seed = OffsetSeed.value();
            short key = (short) (~seed & 0x2fd6 | ~0x2fd6 & seed);
            short step = (short) (OffsetSeed.value() ^ 0x2d11);
            int[] codes = new int[13];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int point = reader.next();
                GlyphCodec codec = GlyphCodec.forPoint(point);
                int value = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[length % table.length];
                int doubled = key + key;
                int offset = length * step;
                int mixed = (doubled & offset) + (doubled | offset);
                int sum = ~shift & mixed | ~mixed & shift;
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (value & sum) << 1;
                    sum = partial;
                }
                codes[length] = codec.fromCode(sum);
                length++;
            }
            indexKey = new String(codes, 0, length);
        }
        final int uiIndex = preferences.getInt(indexKey, -1);

        if (config != null && config.getCustomUIIndex() > 0 && (uiIndex == -1 || config.getCustomUIIndex() > uiIndex)) {
            this.executor.submit(new AsyncTaskRunner(this, callback));
            return;
        }

        callback.onSuccess2(null);
    }

    public void submitRequest(final ResultListener callback) {
        this.executor.submit(new ReportTask2(this, callback));
    }

    public void initializeSdk(final ResultListener callback) {
        try {
            checkValidCertificates();
            if (ApiClientHolder2.isDebugMode() != (getSession() == null)) {
                ApiClientHolder2.setDebugMode(getSession() == null);
                ApiClientHolder2.clearRetrofit();
            }
            AppVersionInfo info = new AppVersionInfo();
            info.setAcquirerId(PelneLinInfo.getAcquirerId());
            String className;
            {
                int seed = PaddingSeed.value();
                short key = (short) (~seed & ~0x55f1 | 0x55f1 & seed);
                int[] codes = new int[23];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int mixed = key ^ length;
                    codes[length] = codec.fromCode((mixed & value) + (value | mixed));
                    length = (length | 1) + (length & 1);
                }
                className = new String(codes, 0, length);
            }
            Class<?> contextClass = Class.forName(className);
            String methodName;
            {
                int seed = SaltSeed.value();
                short key = (short) ((~seed | 0x1e82) & (seed | 0xffffe17d));
                int stepSeed = SaltSeed.value();
                short step = (short) (~stepSeed & ~0x4870 | 0x4870 & stepSeed);
                int[] codes = new int[14];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int point = reader.next();
                    GlyphCodec codec = GlyphCodec.forPoint(point);
                    int value = codec.toCode(point);
                    int sum = key;
                    int carry = length;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    codes[length] = a_2.i(value, sum, step, codec);
                    length = (length | 1) + (length & 1);
                }
                methodName = new String(codes, 0, length);
            }
            Method method = contextClass.getMethod(methodName, null);
            Object result;

            try {
                method.setAccessible(true);
                result = method.invoke(PelneLinController.appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            info.setIdentifier((String) result);
            info.setVersion(DeviceInfo4.getInstance().getBuildInfo());
            ApiRequests.newAppVersionCall(info).enqueue(new ResponseBodyCallback(this, callback));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    public void sendTransactionDetails(final ResultListener callback) {
        try {
            DeviceReport report = new DeviceReport();
            DeviceInfo deviceInfo = this.transactionData.getAppInfo();
            AppInfo appInfo = this.transactionData.getDeviceInfo();
            report.setSerialNumber(deviceInfo.getSerialNumber());
            report.setOsVersion(deviceInfo.getOsVersion());
            report.setModel(deviceInfo.getModel());
            report.setAppVersion(appInfo.getAppVersion());
            report.setSerialNumber(deviceInfo.getSerialNumber());
            report.setSdkVersion(appInfo.getSdkVersion());
            report.setBuildNumber(appInfo.getBuildNumber());
            ApiRequests.newDeviceUpdateCall(report).enqueue(new ResponseCallback7(this, deviceInfo, appInfo, callback));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    public void checkIntegrity(final ResultListener callback) {
        try {
            IntegrityChecker checker = IntegrityChecker.getInstance();
            checker.checkIntegrity(new RequestHandler(this, callback));
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
    }

    /** Drops the cached session and key material and resets the terminal store. */
    public boolean resetSession() {
        boolean reset = true;
        try {
            SessionCache.session = null;
            SessionKeys.createdAt = 0L;
            SessionKeys.value = new byte[0];
            this.store.isReady();
            this.store.isLoaded();
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
            reset = false;
        }
        return reset;
    }

    public boolean clearRegistration() {
        boolean cleared = false;
        try {
            boolean reset = resetSession();
            cleared = reset && this.store.isFinished();
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
        }
        return cleared;
    }

    public boolean isInitialized() {
        boolean initialized = true;
        try {
            TransactionState state = this.store.getTerminalInfo();
            if (state == null || state.getSequence() == 0L || state.getEndTime() == 0L) {
                initialized = false;
            }
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
            initialized = false;
        }
        return initialized;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
