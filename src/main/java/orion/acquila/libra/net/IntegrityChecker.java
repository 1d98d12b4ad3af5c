package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class IntegrityChecker {

    // The selector and the runtime key together choose between the singleton and the Play check.
    public static Object dispatchStatic(int selector, Object... args) {
        int branch = selector % (DispatchKey.value() ^ 0x3ab574e5);
        Object result;
        if (branch != 4) {
            if (branch != 5) {
                return null;
            }
            synchronized (IntegrityChecker.class) {
                if (IntegrityCheckerHolder.instance == null) {
                    IntegrityCheckerHolder.instance = new IntegrityChecker();
                }
                result = IntegrityCheckerHolder.instance;
            }
        } else {
            result = ((IntegrityChecker) args[0]).isGooglePlayAvailable();
        }
        return result;
    }

    private boolean isGooglePlayAvailable() {
        return (Boolean) handle(65143);
    }

    private Object handle(int selector, Object... args) {
        try {
            int branch = selector % (DispatchKey.value() ^ 0x3ab574e5);
            boolean available = false;
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 6) {
                        return null;
                    }
                    checked:
                    {
                        failed:
                        {
                            GoogleApiAvailabilityLight googleApiAvailability;
                            Context appContext;
                            try {
                                googleApiAvailability = GoogleApiAvailabilityLight.getInstance();
                                appContext = PelneLinController.appContext;
                            } catch (Exception ex) {
                                break failed;
                            }
                            String className = ClassNameDecoder.decode("",
                                    (short) (DispatchKey.value() ^ 0x2976));
                            Class contextClass;
                            try {
                                contextClass = Class.forName(className);
                            } catch (Exception ex) {
                                break failed;
                            }
                            // Decodes the name of the method that yields the context to check.
                            int methodSeed = MethodNameSeed.value();
                            short methodKey = (short) (~methodSeed & 0x928 | ~0x928 & methodSeed);
                            int[] methodChars = new int[21];
                            CodePointReader methodReader = new CodePointReader("");
                            int methodLength = 0;
                            while (methodReader.hasNext()) {
                                int codePoint = methodReader.next();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                int code = codec.toCode(codePoint);
                                int shifted = (methodKey | methodLength) & (~methodKey | ~methodLength);
                                while (code != 0) {
                                    int sum = shifted ^ code;
                                    code = (code & shifted) << 1;
                                    shifted = sum;
                                }
                                methodChars[methodLength] = codec.fromCode(shifted);
                                int carry = 1;
                                while (carry != 0) {
                                    int sum = methodLength ^ carry;
                                    carry = (methodLength & carry) << 1;
                                    methodLength = sum;
                                }
                            }
                            String methodName = new String(methodChars, 0, methodLength);
                            servicesPresent:
                            {
                                String simpleName;
                                try {
                                    Method method = contextClass.getMethod(methodName, null);
                                    Object context;
                                    try {
                                        method.setAccessible(true);
                                        context = method.invoke(appContext, null);
                                    } catch (InvocationTargetException ite) {
                                        throw ite.getCause();
                                    }
                                    if (googleApiAvailability.isGooglePlayServicesAvailable((Context) context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                                        break servicesPresent;
                                    }
                                    simpleName = getClass().getSimpleName();
                                } catch (Exception ex) {
                                    break failed;
                                }
                                String missingMessage = LogTextDecoder.decode("",
                                        (short) (LogTextSeed.value() ^ 0x28ab));
                                try {
                                    PelneLinLogger.e(simpleName, missingMessage);
                                    break checked;
                                } catch (Exception ex) {
                                    break failed;
                                }
                            }
                            int infoSeed = ReflectionSeed.value();
                            short infoKey = (short) ((~infoSeed | 0x5148) & (infoSeed | 0xffffaeb7));
                            int infoMaskSeed = ReflectionSeed.value();
                            short infoMask = (short) ((~infoMaskSeed | 0x5877) & (infoMaskSeed | 0xffffa788));
                            int[] infoChars = new int[46];
                            CodePointReader infoReader = new CodePointReader("");
                            int infoLength = 0;
                            while (infoReader.hasNext()) {
                                int codePoint = infoReader.next();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                infoChars[infoLength] = a_2.h(infoKey, infoLength, codec.toCode(codePoint), infoMask, codec);
                                int carry = 1;
                                while (carry != 0) {
                                    int sum = infoLength ^ carry;
                                    carry = (infoLength & carry) << 1;
                                    infoLength = sum;
                                }
                            }
                            String infoMessage = new String(infoChars, 0, infoLength);
                            try {
                                PelneLinLogger.i(infoMessage);
                                available = true;
                                break checked;
                            } catch (Exception ex) {
                                break failed;
                            }
                        }
                        PelneLinLogger.e(getClass().getSimpleName(),
                                FailureTextDecoder.decode("",
                                (short) (ClassNameSeed.value() ^ 0x3958)));
                    }
                    return available;
                }
                ResultListener2 listener = (ResultListener2) args[0];
                new Thread(new IntegrityCheckTask(this, listener)).start();
            } else {
                String nonce = (String) args[0];
                ResultListener2 listener = (ResultListener2) args[1];
                if (isGooglePlayAvailable()) {
                    Exception error;
                    failed:
                    {
                        Context appContext;
                        try {
                            appContext = PelneLinController.appContext;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        int classSeed = ClassNameSeed.value();
                        short classKey = (short) ((~classSeed | 0xffffde09) & (classSeed | 0x21f6));
                        int[] classChars = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            int code = codec.toCode(codePoint);
                            int offset = classKey + classKey;
                            int addend = classLength;
                            while (addend != 0) {
                                int sum = offset ^ addend;
                                addend = (offset & addend) << 1;
                                offset = sum;
                            }
                            classChars[classLength] = codec.fromCode(code - offset);
                            classLength = (classLength | 1) + (classLength & 1);
                        }
                        String className = new String(classChars, 0, classLength);
                        Class contextClass;
                        try {
                            contextClass = Class.forName(className);
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        short methodKey = (short) (ReflectionSeed.value() ^ 0xffff907b);
                        int methodSeed = ReflectionSeed.value();
                        short methodMask = (short) ((~methodSeed | 0x197) & (methodSeed | 0xfffffe68));
                        int[] methodChars = new int[21];
                        CodePointReader methodReader = new CodePointReader("");
                        int methodLength = 0;
                        while (methodReader.hasNext()) {
                            int codePoint = methodReader.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            int shifted = (methodKey & methodLength) + (methodKey | methodLength) + codec.toCode(codePoint);
                            int addend = methodMask;
                            while (addend != 0) {
                                int sum = shifted ^ addend;
                                addend = (shifted & addend) << 1;
                                shifted = sum;
                            }
                            methodChars[methodLength] = codec.fromCode(shifted);
                            methodLength = (methodLength | 1) + (methodLength & 1);
                        }
                        String methodName = new String(methodChars, 0, methodLength);
                        IntegrityManager integrityManager;
                        byte[] nonceBytes;
                        try {
                            Method method = contextClass.getMethod(methodName, null);
                            Object context;
                            try {
                                method.setAccessible(true);
                                context = method.invoke(appContext, null);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                            integrityManager = IntegrityManagerFactory.create((Context) context);
                            nonceBytes = nonce.getBytes(StandardCharsets.UTF_8);
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        // Decodes the class whose static method encodes the nonce bytes.
                        int encoderSeed = DetailTextSeed.value();
                        short encoderKey = (short) ((~encoderSeed | 0x633e) & (encoderSeed | 0xffff9cc1));
                        int[] encoderChars = new int[19];
                        CodePointReader encoderReader = new CodePointReader("");
                        int encoderLength = 0;
                        while (encoderReader.hasNext()) {
                            int codePoint = encoderReader.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            int code = codec.toCode(codePoint);
                            short[] keys = KeyTable.values;
                            short tableKey = keys[encoderLength % keys.length];
                            int offset = encoderKey + encoderKey;
                            int addend = encoderLength;
                            while (addend != 0) {
                                int sum = offset ^ addend;
                                addend = (offset & addend) << 1;
                                offset = sum;
                            }
                            int mixed = (tableKey | offset) & (~tableKey | ~offset);
                            encoderChars[encoderLength] = codec.fromCode((mixed & code) + (mixed | code));
                            int carry = 1;
                            while (carry != 0) {
                                int sum = encoderLength ^ carry;
                                carry = (carry & encoderLength) << 1;
                                encoderLength = sum;
                            }
                        }
                        String encoderClassName = new String(encoderChars, 0, encoderLength);
                        Class encoderClass;
                        Class[] parameterTypes;
                        Object[] arguments;
                        try {
                            encoderClass = Class.forName(encoderClassName);
                            parameterTypes = new Class[]{byte[].class, int.class};
                            arguments = new Object[]{nonceBytes, 10};
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        short encodeKey = (short) (ReflectionSeed.value() ^ 0xffff993d);
                        int[] encodeChars = new int[14];
                        CodePointReader encodeReader = new CodePointReader("");
                        int encodeLength = 0;
                        while (encodeReader.hasNext()) {
                            int codePoint = encodeReader.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            encodeChars[encodeLength] = codec.fromCode(a_2.f(encodeKey, encodeKey, encodeKey, encodeLength, codec.toCode(codePoint)));
                            encodeLength++;
                        }
                        String encodeMethodName = new String(encodeChars, 0, encodeLength);
                        try {
                            Method encodeMethod = encoderClass.getDeclaredMethod(encodeMethodName, parameterTypes);
                            encodeMethod.setAccessible(true);
                            Object encoded;
                            try {
                                encoded = encodeMethod.invoke(null, arguments);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                            String encodedNonce = (String) encoded;
                            integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(encodedNonce)
                                    .build()).addOnSuccessListener(new IntegrityTokenCallback(this, listener, nonce))
                                    .addOnFailureListener(new FailureLogger(this, listener))
                                    .addOnCanceledListener(new CanceledListener(this, listener));
                            return null;
                        } catch (Exception ex) {
                            error = ex;
                        }
                    }
                    short failureKey = (short) (FailureTextSeed.value() ^ 0x12bc);
                    int failureSeed = FailureTextSeed.value();
                    short failureStep = (short) ((~failureSeed | 0xffff81d7) & (failureSeed | 0x7e28));
                    int[] failureChars = new int[26];
                    CodePointReader failureReader = new CodePointReader("");
                    int failureLength = 0;
                    while (failureReader.hasNext()) {
                        int codePoint = failureReader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        int code = codec.toCode(codePoint);
                        int step = failureLength * failureStep;
                        int shifted = ~step & failureKey | ~failureKey & step;
                        while (code != 0) {
                            int sum = shifted ^ code;
                            code = (code & shifted) << 1;
                            shifted = sum;
                        }
                        failureChars[failureLength] = codec.fromCode(shifted);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = failureLength ^ carry;
                            carry = (failureLength & carry) << 1;
                            failureLength = sum;
                        }
                    }
                    PelneLinLogger.e(new String(failureChars, 0, failureLength));
                    PelneLinLogger.logStackTrace(error, false);
                    listener.onInternalError(InternalErrorCodes.E119, "");
                } else {
                    listener.onInternalError(InternalErrorCodes.E119, "");
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static synchronized IntegrityChecker getInstance() {
        return (IntegrityChecker) dispatchStatic(40562);
    }

    public static boolean hasGooglePlay(IntegrityChecker checker) {
        return (Boolean) dispatchStatic(45477, checker);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    public void requestIntegrityToken(String nonce, ResultListener2 listener) {
        handle(47932, nonce, listener);
    }

    public void checkIntegrity(ResultListener2 listener) {
        handle(103238, listener);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
