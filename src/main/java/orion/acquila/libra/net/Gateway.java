/*
 * Coordinates a device registration flow through two switch-based dispatchers. dispatchStatic
 * reads or writes a Gateway's fields or calls its private methods, and the instance dispatch holds
 * the working cases. Every wrapper passes a fixed positive opcode, and the case it reaches is the
 * remainder after dividing by a value derived from SeedMixer.nextInt(), so the choice is made at
 * run time. The working cases share the executor (re-created when missing or shut down), a lazily
 * built Handler, the callback installed by register and the attestation field. Checked exceptions
 * leave unchecked through rethrow.
 */
package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.RegisterListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Coordinates device registration: runs the readiness and integrity checks,
 * builds the registration request and reports results to the callback.
 * All operations are routed through opcode dispatchers.
 */
public class Gateway {

    /**
     * Static, so it is shared by every Gateway instance; the register path (case 1) sets it to
     * false on every call.
     */
    public static boolean running = false;

    /**
     * Taken from the environment in the constructor; case 40 draws the account id, app and device
     * info, session token, attestation payload and error text from it.
     */
    private SessionManager session;
    /**
     * Stored through dispatchStatic case 15 and set to null by case 39 before an integrity check
     * starts.
     */
    private AttestationInfo attestation;
    /**
     * First created by a reflectively called factory in the constructor; cases 29 and 36 replace
     * it whenever it is null, shut down or terminated.
     */
    private ExecutorService executor;
    /**
     * Assigned only in case 1 when no current ApiEnvironment exists; cases 33 and 34 call it
     * directly, so they need a prior successful register.
     */
    private ResultCallback callback;
    /**
     * Built on first use in case 41 and reused for later posts.
     */
    private Handler handler;
    private ApiEnvironment environment;

    /**
     * Read and written only through dispatchStatic cases 21 and 22.
     */
    private boolean busy = false;
    /**
     * Starts true; case 35 posts TaskRunner3 when it is false and CallbackRunnable when it is
     * true, and isActive reads it directly.
     */
    private boolean enabled = true;

    /**
     * The executor must be created before anything else is assigned: if class lookup, method
     * lookup or invocation fails, the throwable leaves through rethrow and neither environment nor
     * session is set.
     */
    public Gateway(ApiEnvironment environment) {
        try {
            // Resolve the executor factory reflectively from encoded names
            int seed = CipherSeed.value();
            // The class name is decoded with a key computed from CipherSeed; the decoded text is
            // never held in this source.
            Class factoryClass = Class.forName(StringDecoder.decode("",
                    (short) ((~seed | 0xffffa0e3) & (seed | 0x5f1c))));
            // offset and key both come from KeySeed and feed a_2.C for each code point of the
            // method name.
            short offset = (short) (KeySeed.value() ^ 0x7ba5);
            int keySeed = KeySeed.value();
            short key = (short) ((~keySeed | 0xffff85fa) & (keySeed | 0x7a05));
            int[] codes = new int[23];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            // Each code point is turned into a value by its GlyphMapper and combined with the
            // running index; the array holds up to 23 results and count ends as the number
            // actually used.
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                // (offset & count) + (offset | count) always equals offset + count; e.g. offset 5
                // and count 3 give 1 + 7 = 8.
                int shift = (offset & count) + (offset | count);
                codes[count] = a_2.C(shift & value, value | shift, key, mapper);
                // (count | 1) + (count & 1) is count + 1: count 2 gives 3 + 0 = 3, count 3 gives 3
                // + 1 = 4.
                count = (count | 1) + (count & 1);
            }
            // Only the first count entries of codes are used when resolving the Method on
            // factoryClass.
            Method factory = a_2.q(codes, 0, count, factoryClass, null);
            Object result;
            try {
                factory.setAccessible(true);
                // A null receiver and null argument array call a static method that takes no
                // parameters.
                result = factory.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the factory's own exception, not the reflection
                // wrapper.
                throw e.getCause();
            }
            // The factory result must be an ExecutorService or the cast throws ClassCastException,
            // which also leaves through rethrow.
            executor = (ExecutorService) result;
            this.environment = environment;
            // session depends on environment, so it is resolved right after environment is stored.
            session = ApiEnvironment.sessionManagerOf(environment);
        } catch (Throwable t) {
            // rethrow lets checked exceptions such as ClassNotFoundException escape a constructor
            // that declares none.
            throw rethrow(t);
        }
    }

    /**
     * Like the other static wrappers, it hands a fixed opcode and the instance to dispatchStatic;
     * args[0] must be a Gateway for any instance case.
     */
    public static void startIntegrityCheck(Gateway self) {
        dispatchStatic(8612, self);
    }

    /**
     * Routes an opcode, reduced modulo a runtime value, to the matching
     * accessor or operation of the given instance.
     */
    public static Object dispatchStatic(int opcode, Object... args) {
        // Java's % takes the sign of the dividend, so with the positive opcodes used here idx is
        // never negative, whatever the sign of the divisor.
        int idx = opcode % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result = null;
        Boolean flag;
        // Cases 13, 14, 16, 21, 24 and 25 return a field or the executor; 15, 22 and 26 assign a
        // field and return the new value; the rest call a private method and return null.
        switch (idx) {
            case 3:
                ((Gateway) args[0]).sendEmptyResult();
                break;
            case 4:
                ((Gateway) args[0]).checkReady();
                break;
            case 5:
                ((Gateway) args[0]).reportPinAppError();
                break;
            case 6:
                ((Gateway) args[0]).requestStatus();
                break;
            case 7:
                ((Gateway) args[0]).loadConfig();
                break;
            case 8:
                ((Gateway) args[0]).awaitLatch((CountDownLatch) args[1]);
                break;
            case 9:
                ((Gateway) args[0]).checkIntegrity();
                break;
            case 10:
                ((Gateway) args[0]).fetchRegistrySnapshot();
                break;
            case 12:
                ((Gateway) args[0]).cleanupExecutor();
                break;
            case 13:
                result = ((Gateway) args[0]).attestation;
                break;
            case 14:
                result = ((Gateway) args[0]).environment;
                break;
            // The value stored is also returned, so setAttestation yields its own argument when
            // this case is chosen.
            case 15: {
                Gateway self = (Gateway) args[0];
                AttestationInfo info = (AttestationInfo) args[1];
                result = info;
                self.attestation = info;
                break;
            }
            case 16:
                result = ((Gateway) args[0]).getExecutor();
                break;
            case 17:
                ((Gateway) args[0]).postTask((Runnable) args[1]);
                break;
            case 18:
                ((Gateway) args[0]).performRegistration((ExceptionFactoryOne) args[1], (AttestationInfo) args[2]);
                break;
            case 19:
                ((Gateway) args[0]).shutdownNow();
                break;
            case 20:
                ((Gateway) args[0]).stopExecutor();
                break;
            case 21:
                result = ((Gateway) args[0]).busy;
                break;
            // Boxed flag from args[1] is unboxed into busy and returned boxed.
            case 22: {
                Gateway self = (Gateway) args[0];
                flag = (Boolean) args[1];
                result = flag;
                self.busy = flag;
                break;
            }
            case 23:
                ((Gateway) args[0]).cancelWatchdog();
                break;
            case 24:
                result = ((Gateway) args[0]).callback;
                break;
            case 25:
                result = ((Gateway) args[0]).session;
                break;
            case 26: {
                Gateway self = (Gateway) args[0];
                flag = (Boolean) args[1];
                result = flag;
                self.enabled = flag;
                break;
            }
            // Unmatched remainders, including 0, 1, 2 and 11, return null, the same as void cases.
            default:
                return null;
        }
        return result;
    }

    public static void runCleanup(Gateway self) {
        dispatchStatic(63920, self);
    }

    /**
     * The Boolean from dispatchStatic is unboxed, so the case reached must return a non-null
     * Boolean.
     */
    public static boolean setBusy(Gateway self, boolean value) {
        return (Boolean) dispatchStatic(73762, self, value);
    }

    public static boolean setEnabled(Gateway self, boolean value) {
        return (Boolean) dispatchStatic(71308, self, value);
    }

    /**
     * The cast requires the case reached to return an ExecutorService or null.
     */
    public static ExecutorService getWorkerExecutor(Gateway self) {
        return (ExecutorService) dispatchStatic(104481, self);
    }

    /**
     * Each private one-line method like this forwards a fixed opcode to the instance dispatch, so
     * the work it does is whichever case that opcode reaches.
     */
    private void loadConfig() {
        dispatch(3719);
    }

    public static AttestationInfo getAttestation(Gateway self) {
        return (AttestationInfo) dispatchStatic(24593, self);
    }

    private void requestStatus() {
        dispatch(75006);
    }

    public static void deliverEmptyResult(Gateway self) {
        dispatchStatic(50392, self);
    }

    public static void countDownAfter(Gateway self, CountDownLatch latch) {
        dispatchStatic(13527, self, latch);
    }

    private void shutdownNow() {
        dispatch(47958);
    }

    public static void startConfigLoad(Gateway self) {
        dispatchStatic(46709, self);
    }

    public static void runShutdown(Gateway self) {
        dispatchStatic(6164, self);
    }

    private void cancelWatchdog() {
        dispatch(111867);
    }

    private void checkIntegrity() {
        dispatch(82382);
    }

    public static void postToHandler(Gateway self, Runnable runnable) {
        dispatchStatic(1246, self, runnable);
    }

    private void postTask(Runnable task) {
        dispatch(2499, task);
    }

    private void cleanupExecutor() {
        dispatch(39359);
    }

    private void awaitLatch(CountDownLatch latch) {
        dispatch(67631, latch);
    }

    /**
     * The whole switch sits inside one try, so every Throwable, checked or not, leaves through
     * rethrow unchanged.
     */
    private Object dispatch(int opcode, Object... args) {
        try {
            // Same reduction as in dispatchStatic: the opcode modulo the SeedMixer-derived divisor
            // picks the case.
            int idx = opcode % (SeedMixer.nextInt() ^ 0x3ab574e5);
            switch (idx) {
                // Expects args[0] as registration data and args[1] as the listener, the order
                // register passes them.
                case 1: {
                    RegisterListener listener;
                    listener = (RegisterListener) args[1];
                    Gateway.running = false;

                    // While a current environment exists the listener gets error E126 at once and
                    // the stored callback is left as it was.
                    if (ApiEnvironment.current() != null) {
                        PelneLinError error = new PelneLinError();
                        error.setErrorCode(InternalErrorCodes.E126);
                        listener.onRegisterError(error);
                    } else {
                        // The new RegisterEventHandler is stored before being passed on, so cases
                        // 33 and 34 can reach it later.
                        this.callback = new RegisterEventHandler(this, (ExceptionFactoryOne) args[0], listener);
                        this.registerCallback(callback);
                    }

                    return null;
                }
                // Shuts down only a live executor; shutdown lets already submitted tasks finish,
                // and the next getExecutor call builds a new one because isShutdown is then true.
                case 2: {
                    if ((executor != null) && (!executor.isShutdown())) {
                        executor.shutdown();
                    }
                    return null;
                }
                // Task cases 27, 28, 30 and 31 go through getExecutor rather than the field, so a
                // shut-down executor is replaced before the task is submitted.
                case 27: {
                    this.getExecutor().execute(new WorkerRunnable(this));
                    return null;
                }
                case 28: {
                    this.getExecutor().execute(new FlushTask(this));
                    return null;
                }
                // Returns the current executor when it is usable; otherwise builds a new one
                // either inline or on another thread.
                case 29: {
                    ExecutorService current = executor;
                    // A null, shut-down or terminated executor all lead to re-creation.
                    if (current == null || current.isShutdown() || executor.isTerminated()) {
                        // Looper.myLooper() is null on a thread with no looper; the value is kept
                        // for the identity check below.
                        Looper looper = Looper.myLooper();
                        short base = (short) (MaskSeed.value() ^ 0xffffecb5);
                        int[] codes = new int[17];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            int value = mapper.toValue(codePoint);
                            short[] keys = KeyTable.KEYS;
                            short keyValue = keys[count % keys.length];
                            // The add-by-carry loop leaves sum at base + base: for base 3 it goes
                            // sum 0 carry 6, then sum 6 carry 0.
                            int carry = base;
                            int sum = carry;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = partial;
                            }
                            // This second loop adds count, so sum is 2 * base + count.
                            int step = count;
                            while (step != 0) {
                                int partial = sum ^ step;
                                step = (step & sum) << 1;
                                sum = partial;
                            }
                            // (~k | ~s) & (k | s) equals k XOR s; e.g. k 5 and s 3 give ~1 & 7 =
                            // 6.
                            int mask = (~keyValue | ~sum) & (keyValue | sum);
                            // (mask & value) + (value | mask) equals mask + value, so each decoded
                            // code is value + mask.
                            codes[count] = mapper.fromValue((mask & value) + (value | mask));
                            count++;
                        }
                        // holderClass is the class whose static getter returns the Looper compared
                        // below.
                        Class holderClass = a_2.k(codes, 0, count);
                        int keySeed = KeySeed.value();
                        short key = (short) ((~keySeed | 0xffffc58a) & (keySeed | 0x3a75));
                        int[] nameCodes = new int[13];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            int value = mapper.toValue(codePoint);
                            // sum starts at three times key and the loop adds nameCount, so each
                            // code is value - (3 * key + nameCount).
                            int sum = key + key + key;
                            int step = nameCount;
                            while (step != 0) {
                                int partial = sum ^ step;
                                step = (sum & step) << 1;
                                sum = partial;
                            }
                            nameCodes[nameCount] = mapper.fromValue(value - sum);
                            nameCount = (nameCount | 1) + (nameCount & 1);
                        }
                        // getter is a static no-argument method on holderClass, invoked just
                        // below.
                        Method getter = a_2.q(nameCodes, 0, nameCount, holderClass, null);
                        Object result;
                        try {
                            getter.setAccessible(true);
                            result = getter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Identity comparison: when the caller's looper is the same object the
                        // getter returned (both null also matches), the executor is built right
                        // here.
                        if (looper == (Looper) result) {
                            // Create the executor directly on this thread
                            short start = (short) (OffsetSeed.value() ^ 0x69e8);
                            short stride = (short) (OffsetSeed.value() ^ 0x621d);
                            int[] factoryClassCodes = new int[30];
                            CodePointReader factoryClassReader = new CodePointReader("");
                            int factoryClassCount = 0;
                            while (factoryClassReader.hasNext()) {
                                int codePoint = factoryClassReader.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                int value = mapper.toValue(codePoint);
                                // product is index times stride, and (~p | ~s) & (p | s) is
                                // product XOR start, added to value for each code.
                                int product = factoryClassCount * stride;
                                factoryClassCodes[factoryClassCount] = mapper.fromValue(((~product | ~start) & (product | start)) + value);
                                // Adds 1 to factoryClassCount by carry propagation: 1 goes to 0
                                // with carry 2, then to 2.
                                int carry = 1;
                                while (carry != 0) {
                                    int partial = factoryClassCount ^ carry;
                                    carry = (factoryClassCount & carry) << 1;
                                    factoryClassCount = partial;
                                }
                            }
                            Class factoryClass = a_2.k(factoryClassCodes, 0, factoryClassCount);
                            int factorySeed = MaskSeed.value();
                            // factoryKey is derived from MaskSeed and doubled for each name code
                            // passed to a_2.C.
                            short factoryKey = (short) ((~factorySeed | 0x7d56) & (factorySeed | 0xffff82a9));
                            int[] factoryNameCodes = new int[23];
                            CodePointReader factoryNameReader = new CodePointReader("");
                            int factoryNameCount = 0;
                            while (factoryNameReader.hasNext()) {
                                int codePoint = factoryNameReader.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                int value = mapper.toValue(codePoint);
                                int doubled = factoryKey + factoryKey;
                                factoryNameCodes[factoryNameCount] = a_2.C(doubled & factoryNameCount, doubled | factoryNameCount, value, mapper);
                                factoryNameCount = (factoryNameCount | 1) + (factoryNameCount & 1);
                            }
                            // The static factory found here is invoked with no arguments and its
                            // result stored as the executor.
                            Method factory = a_2.q(factoryNameCodes, 0, factoryNameCount, factoryClass, null);
                            Object created;
                            try {
                                factory.setAccessible(true);
                                created = factory.invoke(null, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            executor = (ExecutorService) created;
                        } else {
                            // Block until the executor is created through the handler
                            CountDownLatch latch = new CountDownLatch(1);
                            // Any other caller thread posts a LatchReleaser through the handler
                            // path and blocks until the latch is counted down.
                            postTask(new LatchReleaser(this, latch));
                            try {
                                // On return the method yields whatever the executor field holds
                                // once the latch opens.
                                latch.await();
                            } catch (InterruptedException e) {
                                // The interrupt flag is restored before the exception is built, so
                                // code higher up can still see the interruption.
                                Thread.currentThread().interrupt();
                                short first = (short) (ShiftSeed.value() ^ 0x4432);
                                int shiftSeed = ShiftSeed.value();
                                short second = (short) (~shiftSeed & 0x20de | ~0x20de & shiftSeed);
                                int[] messageCodes = new int[35];
                                CodePointReader messageReader = new CodePointReader("");
                                int messageCount = 0;
                                while (messageReader.hasNext()) {
                                    int codePoint = messageReader.next();
                                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                                    messageCodes[messageCount] = a_2.D(first, messageCount, mapper.toValue(codePoint), second, mapper);
                                    messageCount = (messageCount | 1) + (messageCount & 1);
                                }
                                String message = new String(messageCodes, 0, messageCount);
                                // Thrown inside dispatch's try, so it reaches the caller through
                                // rethrow with the InterruptedException as its cause.
                                throw new RuntimeException(message, e);
                            }
                        }
                    }
                    return executor;
                }
                case 30: {
                    this.getExecutor().execute(new BytesConcatenator(this));
                    return null;
                }
                case 31: {
                    this.getExecutor().execute(new CleanupTask(new CallbackForwarder2(this)));
                    return null;
                }
                case 32: {
                    environment.requestToken(new ErrorForwarder(this));
                    return null;
                }
                // Sends onData with a null payload and CallbackTypes.NONE to the stored callback.
                case 33: {
                    this.callback.onData(null, CallbackTypes.NONE);
                    return null;
                }
                // Reports E125 to the stored callback, with a message built by a_2.o from decoded
                // codes and a StringBuilder that starts with the PIN app package name.
                case 34: {
                    ResultCallback current = this.callback;
                    InternalErrorCodes code = InternalErrorCodes.E125;
                    StringBuilder builder = new StringBuilder().append(PelneLinInfo.getPinAppPackageName());
                    short base = (short) (OffsetSeed.value() ^ 0x7941);
                    int[] codes = new int[17];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        // sum begins at base and the two loops add count and then value, so each
                        // code is base + count + value.
                        int sum = base;
                        int step = count;
                        while (step != 0) {
                            int partial = sum ^ step;
                            step = (step & sum) << 1;
                            sum = partial;
                        }
                        while (value != 0) {
                            int partial = sum ^ value;
                            value = (value & sum) << 1;
                            sum = partial;
                        }
                        codes[count] = mapper.fromValue(sum);
                        count = (count | 1) + (count & 1);
                    }
                    current.onError(code, a_2.o(codes, 0, count, builder));
                    return null;
                }
                // A PIN app that is not ready leads to a handler post chosen by enabled; a ready
                // one is given init with a CallbackForwarder2.
                case 35: {
                    if (!PinAppManager.getInstance().isReadyState()) {
                        if (!enabled) {
                            postTask(new TaskRunner3(this));
                            return null;
                        }

                        postTask(new CallbackRunnable(this));
                        return null;
                    }

                    PinAppManager.getInstance().init(new CallbackForwarder2(this));
                    return null;
                }
                // args[0] must be the CountDownLatch; the executor is replaced if needed and the
                // latch released in the same task.
                case 36: {
                    CountDownLatch latch = (CountDownLatch) args[0];
                    ExecutorService current = executor;
                    if (current == null || current.isShutdown() || executor.isTerminated()) {
                        short base = (short) (SaltSeed.value() ^ 0xffff92fc);
                        int saltSeed = SaltSeed.value();
                        short stride = (short) ((~saltSeed | 0x27cb) & (saltSeed | 0xffffd834));
                        int[] codes = new int[30];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            int value = mapper.toValue(codePoint);
                            short[] keys = KeyTable.KEYS;
                            short keyValue = keys[count % keys.length];
                            // mask is count * stride + base, and each code is value minus keyValue
                            // XOR mask.
                            int mask = count * stride + base;
                            codes[count] = mapper.fromValue(value - (~keyValue & mask | ~mask & keyValue));
                            count++;
                        }
                        Class factoryClass = a_2.k(codes, 0, count);
                        int nameSeed = SaltSeed.value();
                        // A null parameter-type array asks getDeclaredMethod for the method with
                        // no parameters.
                        Method factory = factoryClass.getDeclaredMethod(MethodNameDecoder.decode("",
                                (short) ((~nameSeed | 0x5458) & (nameSeed | 0xffffaba7))), null);
                        Object result;
                        try {
                            factory.setAccessible(true);
                            result = factory.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        executor = (ExecutorService) result;
                    }
                    // Released whether or not a new executor was needed, once the check above
                    // completes.
                    latch.countDown();
                    return null;
                }
                case 37: {
                    environment.submitRequest(new ReportSender(this));
                    return null;
                }
                // Passes a null first argument, a ResultCallback2 bound to this instance and true
                // to validateHostCertificates.
                case 38: {
                    environment.validateHostCertificates(null, new ResultCallback2(this), true);
                    return null;
                }
                case 39: {
                    // Set to null first, so the field holds no attestation until something stores
                    // a new one.
                    attestation = null;
                    IntegrityChecker.getInstance().checkIntegrity(new LoggingCallback2(this));
                    return null;
                }
                // args[0] is the registry data and args[1] the attestation, which must be non-null
                // since its nonce and JWT are read.
                case 40: {
                    ExceptionFactoryOne registry;
                    registry = (ExceptionFactoryOne) args[0];
                    AttestationInfo attestation;
                    attestation = (AttestationInfo) args[1];

                    final RegistrationRequest registerDto = new RegistrationRequest();

                    final orion.acquila.libra.nk.CipherEngine nativeData = new orion.acquila.libra.nk.CipherEngine();
                    // parts 3 and 6 of the native key material fill the mutual-sign data and
                    // public key fingerprint as encoded strings.
                    final KeyMaterial parameters = nativeData.getParameters();
                    registerDto.setAcquirerId(PelneLinInfo.getAcquirerId());
                    registerDto.setMutualSign(session.getAccountId());
                    registerDto.setTerminal(registry);
                    registerDto.setDevice(session.getAppInfo());
                    registerDto.setApplication(session.getDeviceInfo());
                    // The attestation payload is built by the session from the attestation's nonce
                    // and JWT.
                    registerDto.setAttestationData(session.buildRequest(attestation.getAttestationNonce(), attestation.getJwt()));
                    registerDto.setClientExchangeKey(session.getSessionToken());
                    registerDto.setMutualSignData(BytesUtil.bytesToEncodedString(parameters.getPart3()));
                    registerDto.setPkFingerprint(BytesUtil.bytesToEncodedString(parameters.getPart6()));

                    // A non-null value must be at least 80 characters: the first 64 become
                    // MkimkKsn and the next 16 MmamkKsn.
                    final String map = session.getErrorText(ModeConstants.VALUE_12);
                    int tagSeed = MaskSeed.value();
                    short base = (short) ((~tagSeed | 0x34ad) & (tagSeed | 0xffffcb52));
                    int strideSeed = MaskSeed.value();
                    short stride = (short) ((~strideSeed | 0x2f06) & (strideSeed | 0xffffd0f9));
                    int[] tagCodes = new int[19];
                    CodePointReader reader = new CodePointReader("");
                    int tagCount = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] keys = KeyTable.KEYS;
                        short keyValue = keys[tagCount % keys.length];
                        // mask is tagCount * stride + 2 * base; sum starts as keyValue XOR mask
                        // and the loop adds value.
                        int mask = tagCount * stride + (base + base);
                        int sum = ~keyValue & mask | ~mask & keyValue;
                        while (value != 0) {
                            int partial = sum ^ value;
                            value = (value & sum) << 1;
                            sum = partial;
                        }
                        tagCodes[tagCount] = mapper.fromValue(sum);
                        tagCount++;
                    }
                    // The decoded text is the log tag and the error text is the logged message.
                    PelneLinLogger.d(new String(tagCodes, 0, tagCount), map);
                    if (map != null) {
                        String mkimkKsn = map.substring(0, 64);
                        registerDto.setMmamkKsn(map.substring(64, 80));
                        registerDto.setMkimkKsn(mkimkKsn);
                    }

                    // Debug mode is switched on before the register call is built.
                    ApiClientHolder2.setDebugMode(true);
                    // The DTO is wrapped by SecureRequestBuilder and enqueued asynchronously;
                    // ServiceCallback gets this instance and the DTO to handle the reply.
                    ApiRequests.newRegisterCall(new SecureRequestBuilder<RegistrationRequest>().buildRequest(registerDto, RegistrationRequest.class)).enqueue(new ServiceCallback(this, registerDto));
                    return null;
                }
                // args[0] is the Runnable to post; the handler and the target method are both
                // found at run time.
                case 41: {
                    Runnable runnable = (Runnable) args[0];
                    // Only the first call builds the handler; later calls reuse it with the same
                    // looper.
                    if (this.handler == null) {
                        int maskSeed = MaskSeed.value();
                        short base = (short) (~maskSeed & ~0x1d1b | 0x1d1b & maskSeed);
                        short stride = (short) (MaskSeed.value() ^ 0xffffdef7);
                        int[] codes = new int[17];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            // Each code is value minus (count * stride) XOR base.
                            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * stride ^ base));
                            count = (count | 1) + (count & 1);
                        }
                        Class holderClass = a_2.k(codes, 0, count);
                        int cipherSeed = CipherSeed.value();
                        short offset = (short) ((~cipherSeed | 0xffff8c80) & (cipherSeed | 0x737f));
                        short key = (short) (CipherSeed.value() ^ 0x3f77);
                        int[] nameCodes = new int[13];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            int value = mapper.toValue(codePoint);
                            // (offset & n) + (offset | n) equals offset + n, as in the
                            // constructor.
                            int shift = (offset & nameCount) + (offset | nameCount);
                            nameCodes[nameCount] = a_2.x(shift & value, value | shift, key, mapper);
                            nameCount++;
                        }
                        Method getter = a_2.q(nameCodes, 0, nameCount, holderClass, null);
                        Object result;
                        try {
                            getter.setAccessible(true);
                            result = getter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Looper looper = (Looper) result;
                        // The Handler is bound to the Looper the reflective getter returned, so
                        // posted tasks run on that looper's thread.
                        this.handler = new Handler(looper);
                    }
                    Handler target = this.handler;
                    int padSeed = PadSeed.value();
                    // The class holding the post method is named by decoded text keyed from
                    // PadSeed.
                    Class<?> targetClass = Class.forName(TextDecoder.decode("",
                            (short) (~padSeed & 0x5a7c | ~0x5a7c & padSeed)));
                    int shiftSeed = ShiftSeed.value();
                    short paramKey = (short) (~shiftSeed & 0x1807 | ~0x1807 & shiftSeed);
                    int[] paramCodes = new int[18];
                    CodePointReader paramReader = new CodePointReader("");
                    int paramCount = 0;
                    while (paramReader.hasNext()) {
                        int codePoint = paramReader.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        // (~c & k | ~k & c) is c XOR k; e.g. c 2 and k 3 give 1, which is added to
                        // value.
                        paramCodes[paramCount] = mapper.fromValue((~paramCount & paramKey | ~paramKey & paramCount) + mapper.toValue(codePoint));
                        paramCount = (paramCount | 1) + (paramCount & 1);
                    }
                    // The single parameter type is a class resolved from decoded codes, matching
                    // the one Runnable in invokeArgs.
                    Class[] parameterTypes = {a_2.k(paramCodes, 0, paramCount)};
                    Object[] invokeArgs = {runnable};
                    int firstSeed = ShiftSeed.value();
                    int secondSeed = ShiftSeed.value();
                    // The method name is decoded from two ShiftSeed-derived keys and looked up as
                    // a public method of targetClass.
                    Method method = targetClass.getMethod(PairDecoder.decode("", (short) (~firstSeed & 0x7b5 | ~0x7b5 & firstSeed),
                            (short) (~secondSeed & 0x7b3b | ~0x7b3b & secondSeed)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        // Invoked on the handler with the runnable; an exception thrown inside is
                        // unwrapped to its cause.
                        method.invoke(target, invokeArgs);
                        return null;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                // Submits a DelegatingRunnable built on this instance; args[0] is cast to
                // ResultCallback.
                case 42: {
                    ResultCallback result;
                    result = (ResultCallback) args[0];
                    getExecutor().execute(new DelegatingRunnable(this));
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            // The original throwable propagates as is, whatever its type.
            throw rethrow(t);
        }
    }

    public static void startRegistration(Gateway self, ExceptionFactoryOne data, AttestationInfo attestation) {
        dispatchStatic(100796, self, data, attestation);
    }

    public static void deliverPinAppError(Gateway self) {
        dispatchStatic(39333, self);
    }

    public static void startRegistrySnapshot(Gateway self) {
        dispatchStatic(31964, self);
    }

    private void stopExecutor() {
        dispatch(119243);
    }

    public static ApiEnvironment getEnvironment(Gateway self) {
        return (ApiEnvironment) dispatchStatic(50403, self);
    }

    public static AttestationInfo setAttestation(Gateway self, AttestationInfo attestation) {
        return (AttestationInfo) dispatchStatic(78671, self, attestation);
    }

    private void fetchRegistrySnapshot() {
        dispatch(119251);
    }

    public static void startReadyCheck(Gateway self) {
        dispatchStatic(34416, self);
    }

    private void registerCallback(ResultCallback cbFromRegister) {
        dispatch(103278, cbFromRegister);
    }

    /** Whether the registration uses the PIN app (it then waits for the PIN app's keys). */
    public static boolean isActive(Gateway self) {
        // Reads enabled directly rather than through dispatchStatic, so it does not depend on the
        // run-time divisor.
        return self.enabled;
    }

    public static boolean isBusy(Gateway self) {
        // Unboxes the returned value, so the case reached must return a non-null Boolean.
        return (Boolean) dispatchStatic(56555, self);
    }

    private ExecutorService getExecutor() {
        // Callers use the returned executor at once, so the case reached must return a usable
        // ExecutorService.
        return (ExecutorService) dispatch(87288);
    }

    private void performRegistration(ExceptionFactoryOne data, AttestationInfo attestation) {
        dispatch(108192, data, attestation);
    }

    public static void startStatusRequest(Gateway self) {
        dispatchStatic(46708, self);
    }

    public static ResultCallback getCallback(Gateway self) {
        return (ResultCallback) dispatchStatic(67619, self);
    }

    private void sendEmptyResult() {
        dispatch(73773);
    }

    public static void runStopExecutor(Gateway self) {
        dispatchStatic(34432, self);
    }

    private void reportPinAppError() {
        dispatch(2492);
    }

    public static SessionManager getSession(Gateway self) {
        return (SessionManager) dispatchStatic(3712, self);
    }

    private void checkReady() {
        dispatch(72546);
    }

    public static void runCancelWatchdog(Gateway self) {
        dispatchStatic(16000, self);
    }

    public Object invoke(int opcode, Object... args) {
        // Exposes any dispatch case to outside callers, with the arguments passed through
        // unchanged.
        return dispatch(opcode, args);
    }

    /**
     * Registers the device with the given data
     *
     * @param data Registration data
     */
    public void register(ExceptionFactoryOne data, final RegisterListener listener) {
        // data and listener are passed in the order case 1 reads them: args[0], then args[1].
        dispatch(94634, data, listener);
    }

    public void shutdown() {
        // Passes no arguments, so the case reached must not read args.
        dispatch(44246);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(t), and the
        // method never returns.
        throw (T) thrown;
    }
}
