package vela.fornax.lupus.trace;

import android.os.Handler;

import com.pelnelin.pin.crypto.CryptoEngineAndroid;
import com.pelnelin.pin.sdk.PathUtils;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

class StartupTask implements Runnable {
    final SafetyChecker service;

    public StartupTask(SafetyChecker service) {
        this.service = service;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.service.stopped = false;
            SafetyChecker.invokeCheck(this.service, this.service.label);
            /* decode the start message */
            short startKey = (short) (RuntimeMask.value() ^ 0xffffdead);
            int[] startChars = new int[29];
            CodePointReader startReader = new CodePointReader("");
            int startLength = 0;
            while (startReader.hasNext()) {
                int codePoint = startReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                startChars[startLength] = PathUtils.decodeCodePoint(startKey, startLength, codec.toOrdinal(codePoint), codec);
                startLength++;
            }
            AppLog.log(new String(startChars, 0, startLength));
            SafetyChecker.invokeVerify(this.service);
            CryptoEngineAndroid crypto = new CryptoEngineAndroid(this.service.context);
            /* generating private key  */
            try {
                crypto.ensureMasterKey();
            } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
                e.printStackTrace();
            }
            AppLog.log(KeyTable.decode("", (short) (SessionMask.value() ^ 0x616e)));
            Handler handler = this.service.handler;
            Runnable runnable = this.service.killRunnable;
            long delay = this.service.intervalMillis;
            /* resolve the handler class and method by reflection */
            short classKey = (short) (InstanceMask.value() ^ 0x49fe);
            int[] classChars = new int[18];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int ordinal = codec.toOrdinal(codePoint);
                short[] table = KeyTable.values;
                classChars[classLength] = codec.fromOrdinal((table[classLength % table.length] ^ (classKey + classKey + classLength)) + ordinal);
                classLength++;
            }
            Class<?> handlerClass = a_2.k(classChars, 0, classLength);
            Class<?>[] parameterTypes = {Class.forName(StringCipher.decodeWithKeys("", (short) (InstanceMask.value() ^ 0x1049),
                    (short) (InstanceMask.value() ^ 0x4b5f))), long.class};
            Object[] arguments = {runnable, delay};
            short methodKey = (short) (VersionMask.value() ^ 0x3e4f);
            int[] methodChars = new int[11];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                methodChars[methodLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (methodKey ^ methodLength));
                methodLength++;
            }
            Method method = handlerClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(handler, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int count = PinCvmBridge.xc(new MessengerCallbackAdapter(this));
            if (count != 0) {
                AppLog.log(TextCipher.decodeWithKeys("",
                        (short) (InstanceMask.value() ^ 0x346), (short) (InstanceMask.value() ^ 0x591e)) + count);
                this.service.stopCheck(count >= 2);
                return;
            }
            AppLog.log(StringCipher.decode("", (short) (VersionMask.value() ^ 0x7913)));
            NativeUiLoader.initialize(null);
            short doneKey = (short) (ProcessMask.value() ^ 0xfffff2af);
            int[] doneChars = new int[36];
            CodePointReader doneReader = new CodePointReader("");
            int doneLength = 0;
            while (doneReader.hasNext()) {
                int codePoint = doneReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int ordinal = codec.toOrdinal(codePoint);
                short[] table = KeyTable.values;
                doneChars[doneLength] = codec.fromOrdinal(ordinal - (table[doneLength % table.length] ^ (doneKey + doneLength)));
                doneLength++;
            }
            AppLog.log(new String(doneChars, 0, doneLength));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /* rethrows a checked exception without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
