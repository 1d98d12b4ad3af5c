package orion.acquila.libra.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.PelneLinService;
import com.pelriren.pelnelin.constants.TransactionType;
import com.pelriren.pelnelin.enums.SCAType;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TransactionStarter implements Runnable {
    final Activity activity;
    final CardAppInfo cardAppInfo;
    final PelneLinController2 transactionManager;
    final ScaRequest request;
    final TransactionType transactionType;
    final boolean skipChecks;
    final int transactionId;

    public static String decodeString(String encoded, short shift) {
        int[] out = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            Transform transform = Transform.select(codePoint);
            int offset = transform.rotate(codePoint);
            int shifted = shift + shift + shift;
            out[i] = transform.mix(shifted + i + offset);
            i++;
        }
        return new String(out, 0, i);
    }

    public TransactionStarter(PelneLinController2 transactionManager, ScaRequest request, TransactionType transactionType, CardAppInfo cardAppInfo, boolean skipChecks, Activity activity, int transactionId) {
        this.transactionManager = transactionManager;
        this.request = request;
        this.transactionType = transactionType;
        this.cardAppInfo = cardAppInfo;
        this.skipChecks = skipChecks;
        this.activity = activity;
        this.transactionId = transactionId;
    }

    private Object startTransaction(int opcode, Object... extras) {
        try {
            if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int markerSeed = Mt19937.nextInt();
            String marker = TextUnmasker.unmask("", (short) (markerSeed ^ 0x5495));
            // a string always equals itself, so this branch is never taken
            if (!marker.equalsIgnoreCase(marker) && DeviceInfo4.getInstance()
                    .isCharging()) {
                ReflectionBootstrap.startHandler();
                return null;
            }
            // any exception caught below is reported as E100
            Exception failure;
            attempt:
            {
                Context context;
                try {
                    PelneLinController2.sessionHelper(transactionManager);
                    boolean primaryOrSecondary = ApiEnvironment.current()
                            .getMode() == ConfigDefaults.MODE_PRIMARY;
                    if (!primaryOrSecondary) {
                        PelneLinController2.sessionHelper(transactionManager);
                        primaryOrSecondary = ApiEnvironment.current()
                                .getMode() == ConfigDefaults.MODE_SECONDARY;
                    }
                    if (primaryOrSecondary && PelneLinController2.getDoubleTapListener(transactionManager) == null) {
                        PelneLinError error132 = new PelneLinError();
                        error132.setErrorCode(InternalErrorCodes.E132);
                        PelneLinController2.kernelError(transactionManager)
                                .onStartTransactionError(error132);
                        return null;
                    }

                    if (TerminalBridge.getInstance()
                            .isPending()) {
                        transactionManager.checkPinApp();
                    }
                    if (cardAppInfo != null) {
                        PelneLinController2.loadCardApp(transactionManager, cardAppInfo);
                    }
                    context = PelneLinController.appContext;
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }

                int classSeed = Mt19937.nextInt();
                int classSalt = Mt19937.nextInt();
                String contextClassName = StringDecoder.decode("", (short) (classSeed ^ 0x387c),
                        (short) (classSalt ^ 0xa11));
                Class<?> contextClass;
                try {
                    contextClass = Class.forName(contextClassName);
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }
                int getterSeed = RandomSource.getSeedInt();
                String managerGetterName = TerminalBridge.decodeString("", (short) (getterSeed ^ 0x5641));
                PackageManager packageManager;
                try {
                    Method packageManagerAccessor = contextClass.getMethod(managerGetterName, (Class<?>[]) null);
                    Object result;
                    try {
                        packageManagerAccessor.setAccessible(true);
                        result = packageManagerAccessor.invoke(context, (Object[]) null);
                    } catch (InvocationTargetException throwable) {
                        throw throwable.getCause();
                    }
                    packageManager = (PackageManager) result;
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }

                int argumentSeed = SeedProvider.intSeed();
                short argumentOffset = (short) (argumentSeed ^ 0x14c2);
                int argumentSalt = SeedProvider.intSeed();
                short argumentShift = (short) (argumentSalt ^ 0x1cfa);
                int[] argumentChars = new int[20];
                CharReader argumentReader = new CharReader("");
                int argumentLength = 0;
                while (argumentReader.hasNext()) {
                    int codePoint = argumentReader.nextChar();
                    Transform transform = Transform.select(codePoint);
                    int value = transform.rotate(codePoint) - (argumentOffset + argumentLength) + argumentShift;
                    argumentChars[argumentLength] = transform.mix(value);
                    argumentLength++;
                }
                String managerQueryArgument = new String(argumentChars, 0, argumentLength);

                int managerSeed = SeedProvider.intSeed();
                short managerKey = (short) (managerSeed ^ 0x614b);
                int[] managerChars = new int[33];
                CharReader managerReader = new CharReader("");
                int managerLength = 0;
                while (managerReader.hasNext()) {
                    int codePoint = managerReader.nextChar();
                    Transform transform = Transform.select(codePoint);
                    int offset = transform.rotate(codePoint);
                    managerChars[managerLength] = transform.mix(managerKey + managerLength + offset);
                    managerLength++;
                }
                String managerClassName = new String(managerChars, 0, managerLength);

                Class<?> managerClass;
                try {
                    managerClass = Class.forName(managerClassName);
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }
                short parameterOffset = (short) (KeySource.nextInt() ^ 0xffff8134);
                int parameterSeed = KeySource.nextInt();
                short parameterStep = (short) ~(parameterSeed ^ 0x543);
                int[] parameterChars = new int[16];
                CharReader parameterReader = new CharReader("");
                int parameterLength = 0;
                while (parameterReader.hasNext()) {
                    int codePoint = parameterReader.nextChar();
                    Transform transform = Transform.select(codePoint);
                    int offset = transform.rotate(codePoint);
                    short[] keys = KeyTable.entries;
                    short key = keys[parameterLength % keys.length];
                    int step = parameterLength * parameterStep + parameterOffset;
                    parameterChars[parameterLength] = transform.mix(offset - (key ^ step));
                    parameterLength++;
                }
                Class<?>[] queryParameters = new Class<?>[1];
                String parameterClassName = new String(parameterChars, 0, parameterLength);
                Object[] queryArguments;
                try {
                    queryParameters[0] = Class.forName(parameterClassName);
                    queryArguments = new Object[]{managerQueryArgument};
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }

                int querySeed = Mt19937.nextInt();
                short queryKey = (short) (querySeed ^ 0x3c8d);
                int[] queryChars = new int[16];
                CharReader queryReader = new CharReader("");
                int queryLength = 0;
                while (queryReader.hasNext()) {
                    int codePoint = queryReader.nextChar();
                    Transform transform = Transform.select(codePoint);
                    int offset = transform.rotate(codePoint);
                    queryChars[queryLength] = transform.mix(queryKey + queryKey + queryKey + queryLength + offset);
                    queryLength++;
                }
                String managerQueryName = new String(queryChars, 0, queryLength);

                // every break out of this block ends with E110
                unavailable:
                {
                    Context adapterContext;
                    try {
                        Method managerQuery = managerClass.getMethod(managerQueryName, queryParameters);
                        Object result;
                        try {
                            managerQuery.setAccessible(true);
                            result = managerQuery.invoke(packageManager, queryArguments);
                        } catch (InvocationTargetException throwable) {
                            throw throwable.getCause();
                        }
                        if (!(Boolean) result) {
                            break unavailable;
                        }
                        adapterContext = PelneLinController.appContext;
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    int ownerSeed = ConstantSource.nextInt();
                    short ownerClassKey = (short) (ownerSeed ^ 0x142c);
                    short ownerClassStep = (short) (ConstantSource.nextInt() ^ 0x292a);
                    int[] ownerClassChars = new int[23];
                    CharReader ownerClassReader = new CharReader("");
                    int ownerClassLength = 0;
                    while (ownerClassReader.hasNext()) {
                        int codePoint = ownerClassReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        int offset = transform.rotate(codePoint);
                        short[] keys = KeyTable.entries;
                        short key = keys[ownerClassLength % keys.length];
                        int mask = key ^ (ownerClassKey + ownerClassKey + ownerClassLength * ownerClassStep);
                        ownerClassChars[ownerClassLength] = transform.mix(mask + offset);
                        ownerClassLength++;
                    }
                    String contextOwnerClassName = new String(ownerClassChars, 0, ownerClassLength);
                    Class<?> contextOwnerClass;
                    try {
                        contextOwnerClass = Class.forName(contextOwnerClassName);
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    int ownerKeySeed = ConstantSource.nextInt();
                    short ownerKey = (short) (ownerKeySeed ^ 0x58b2);
                    int ownerStepSeed = ConstantSource.nextInt();
                    short ownerStep = (short) (ownerStepSeed ^ 0x729);
                    int[] getterChars = new int[21];
                    CharReader getterReader = new CharReader("");
                    int getterLength = 0;
                    while (getterReader.hasNext()) {
                        int codePoint = getterReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        int offset = transform.rotate(codePoint);
                        int step = getterLength * ownerStep;
                        getterChars[getterLength] = transform.mix(offset - (step ^ ownerKey));
                        getterLength++;
                    }
                    String contextGetterName = new String(getterChars, 0, getterLength);

                    Context lookupContext;
                    try {
                        Method contextGetter = contextOwnerClass.getMethod(contextGetterName, (Class<?>[]) null);
                        Object result;
                        try {
                            contextGetter.setAccessible(true);
                            result = contextGetter.invoke(adapterContext, (Object[]) null);
                        } catch (InvocationTargetException throwable) {
                            throw throwable.getCause();
                        }
                        if (NfcAdapter.getDefaultAdapter((Context) result) == null) {
                            break unavailable;
                        }
                        lookupContext = PelneLinController.appContext;
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    short lookupArgumentKey = (short) (SaltSource.nextInt() ^ 0xfffff2cb);
                    int lookupArgumentSeed = SaltSource.nextInt();
                    String lookupArgument = TextScrambler.unscramble("", lookupArgumentKey,
                            (short) ~(lookupArgumentSeed ^ 0x4429));
                    int lookupClassSeed = RandomSource.getSeedInt();
                    short lookupClassKey = (short) (lookupClassSeed ^ 0x7944);
                    int[] lookupClassChars = new int[23];
                    CharReader lookupClassReader = new CharReader("");
                    int lookupClassLength = 0;
                    while (lookupClassReader.hasNext()) {
                        int codePoint = lookupClassReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        lookupClassChars[lookupClassLength] = a_2.A(lookupClassKey & lookupClassLength,
                                lookupClassKey | lookupClassLength, transform.rotate(codePoint), transform);
                        lookupClassLength++;
                    }
                    String lookupClassName = new String(lookupClassChars, 0, lookupClassLength);
                    Class<?> lookupClass;
                    try {
                        lookupClass = Class.forName(lookupClassName);
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    short lookupParameterKey = (short) (SeedMixer.nextInt() ^ 0x978);
                    int[] lookupParameterChars = new int[16];
                    CharReader lookupParameterReader = new CharReader("");
                    int lookupParameterLength = 0;
                    while (lookupParameterReader.hasNext()) {
                        int codePoint = lookupParameterReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        lookupParameterChars[lookupParameterLength] = transform.mix(
                                (lookupParameterKey ^ lookupParameterLength) + transform.rotate(codePoint));
                        lookupParameterLength++;
                    }
                    Class<?>[] lookupParameters = new Class<?>[1];
                    String lookupParameterClassName = new String(lookupParameterChars, 0, lookupParameterLength);
                    Object[] lookupArguments;
                    try {
                        lookupParameters[0] = Class.forName(lookupParameterClassName);
                        lookupArguments = new Object[]{lookupArgument};
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    short lookupNameKey = (short) (ConstantSource.nextInt() ^ 0x2f21);
                    int lookupNameSeed = ConstantSource.nextInt();
                    String lookupMethodName = NameDecoder.decode("", lookupNameKey, (short) (lookupNameSeed ^ 0x4bf9));

                    try {
                        Method lookup = lookupClass.getMethod(lookupMethodName, lookupParameters);
                        Object result;
                        try {
                            lookup.setAccessible(true);
                            result = lookup.invoke(lookupContext, lookupArguments);
                        } catch (InvocationTargetException throwable) {
                            throw throwable.getCause();
                        }
                        if (result == null) {
                            break unavailable;
                        }
                        if (!PelneLinController2.getController(transactionManager)
                                .isKernelReady()) {
                            PelneLinError error127 = new PelneLinError();
                            error127.setErrorCode(InternalErrorCodes.E127);
                            PelneLinController2.kernelError(transactionManager)
                                    .onStartTransactionError(error127);
                            return null;
                        }
                        if (!skipChecks && !PelneLinService.isCheckPOSSuccess) {
                            PelneLinError error105 = new PelneLinError();
                            error105.setErrorCode(InternalErrorCodes.E105);
                            PelneLinController2.kernelError(transactionManager)
                                    .onStartTransactionError(error105);
                            return null;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    if (skipChecks) {
                        short readyKey = (short) (SaltSource.nextInt() ^ 0xfffff2c4);
                        int[] readyChars = new int[21];
                        CharReader readyReader = new CharReader("");
                        int readyLength = 0;
                        while (readyReader.hasNext()) {
                            int codePoint = readyReader.nextChar();
                            Transform transform = Transform.select(codePoint);
                            int offset = transform.rotate(codePoint);
                            short[] keys = KeyTable.entries;
                            short key = keys[readyLength % keys.length];
                            readyChars[readyLength] = transform.mix(offset - (key ^ (readyKey + readyLength)));
                            readyLength++;
                        }
                        String readyLogMessage = new String(readyChars, 0, readyLength);
                        try {
                            PelneLinLogger.i(readyLogMessage);
                            PelneLinController2.notifyReady(transactionManager);
                        } catch (Exception e) {
                            failure = e;
                            break attempt;
                        }
                    }

                    boolean receiptReady;
                    try {
                        if (!skipChecks || !PelneLinController2.isScaRequired(transactionManager)) {
                            PelneLinController2.setScaType(transactionManager, SCAType.noSCA);
                        }
                        receiptReady = !skipChecks && TerminalBridge.getInstance().isSetupComplete();
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }
                    if (receiptReady) {
                        short receiptKey = (short) (SeedMixer.nextInt() ^ 0x47d4);
                        int[] receiptChars = new int[39];
                        CharReader receiptReader = new CharReader("");
                        int receiptLength = 0;
                        while (receiptReader.hasNext()) {
                            int codePoint = receiptReader.nextChar();
                            Transform transform = Transform.select(codePoint);
                            receiptChars[receiptLength] = transform.mix(
                                    transform.rotate(codePoint) - (receiptKey ^ receiptLength));
                            receiptLength++;
                        }
                        String receiptLogMessage = new String(receiptChars, 0, receiptLength);
                        try {
                            PelneLinLogger.i(receiptLogMessage);
                            PelneLinController2.notifyEnd(transactionManager);
                        } catch (Exception e) {
                            failure = e;
                            break attempt;
                        }
                    }

                    try {
                        PelneLinController2.resetSession(transactionManager);
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    int sessionSeed = Mt19937.nextInt();
                    short sessionKey = (short) (sessionSeed ^ 0x4a49);
                    int[] sessionChars = new int[24];
                    CharReader sessionReader = new CharReader("");
                    int sessionLength = 0;
                    while (sessionReader.hasNext()) {
                        int codePoint = sessionReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        sessionChars[sessionLength] = a_2.B(sessionKey, sessionKey, sessionLength,
                                transform.rotate(codePoint), transform);
                        sessionLength++;
                    }
                    String sessionLogMessage = new String(sessionChars, 0, sessionLength);
                    try {
                        PelneLinLogger.d("", sessionLogMessage);
                        if (ApiEnvironment.current()
                                .isEnabledFlag() && PinAppManager.getInstance()
                                .isReadyState()) {
                            PinAppManager.getInstance()
                                    .notifySession(new ErrorListener(this), true);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }

                    short startKey = (short) (SeedProvider.intSeed() ^ 0x5d5c);
                    int startSeed = SeedProvider.intSeed();
                    short startSalt = (short) (startSeed ^ 0x929);
                    int[] startChars = new int[20];
                    CharReader startReader = new CharReader("");
                    int startLength = 0;
                    while (startReader.hasNext()) {
                        int codePoint = startReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        startChars[startLength] = a_2.w(startKey & startLength, startKey | startLength,
                                transform.rotate(codePoint), startSalt, transform);
                        startLength++;
                    }
                    String startLogMessage = new String(startChars, 0, startLength);
                    try {
                        PelneLinLogger.d("", startLogMessage);
                        PelneLinController2.getController(transactionManager)
                                .enableReader(activity);
                        transactionManager.requestOnlineAuth(request);
                        PelneLinController2.transactionListener(transactionManager,
                                new L2KernelEventHandler(this));
                        PelneLinController2.getController(transactionManager)
                                .startTransaction(
                                        this.request.getTimestamp(), this.transactionType, this.transactionId, PelneLinController2.rupayTransactionListener(transactionManager));
                        return null;
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }
                }

                try {
                    PelneLinError error110 = new PelneLinError();
                    error110.setErrorCode(InternalErrorCodes.E110);
                    PelneLinController2.kernelError(transactionManager)
                            .onStartTransactionError(error110);
                    return null;
                } catch (Exception e) {
                    failure = e;
                }
            }
            PelneLinLogger.logStackTrace(failure, false);
            PelneLinError error100 = new PelneLinError();
            error100.setErrorCode(InternalErrorCodes.E100);
            error100.setInternalErrorMessage(failure.getLocalizedMessage());
            PelneLinController2.setError(transactionManager, null);
            PelneLinController2.kernelError(transactionManager)
                    .onStartTransactionError(error100);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int opcode, Object... extras) {
        return startTransaction(opcode, extras);
    }

    @Override
    public void run() {
        startTransaction(0x724a);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
