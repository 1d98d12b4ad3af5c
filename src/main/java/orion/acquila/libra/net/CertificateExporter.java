package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class CertificateExporter implements Runnable {

    final CertificateParcel certificateSource;
    final ResponseCallback5 owner;

    public CertificateExporter(ResponseCallback5 responseCallback, CertificateParcel certificateParcel) {
        this.owner = responseCallback;
        this.certificateSource = certificateParcel;
    }

    private Object exportCertificates(int command, Object... args) {
        if (command % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        int seed = Mt19937.nextInt();
        short key = (short) ((~seed | 0xffffef89) & (seed | 0x1076));
        int[] chars = new int[15];
        CharReader reader = new CharReader("");
        int index = 0;
        while (reader.hasNext()) {
            int code = reader.nextChar();
            Transform transform = Transform.select(code);
            int value = transform.rotate(code);
            int mask = ~index & key | ~key & index;
            chars[index] = transform.mix((mask & value) + (value | mask));
            index++;
        }
        String fileNameStart = new String(chars, 0, index);
        Iterator<Map.Entry<String, String>> iterator;
        int counter;
        Throwable error;
        try {
            PelneLinInfo.getHostCertificateList().clear();
            iterator = this.certificateSource.getCertificate().entrySet().iterator();
            counter = 1;
        } catch (Throwable e) {
            PelneLinLogger.logStackTrace(e, false);
            this.owner.owner.errorReporter.onError(InternalErrorCodes.E100, e.getLocalizedMessage());
            return null;
        }
        while (true) {
            Map.Entry<String, String> entry;
            Context appContext;
            try {
                // skip entries whose hash does not match their key
                do {
                    if (!iterator.hasNext()) {
                        ApiClientHolder2.clearRetrofit();
                        this.owner.owner.errorReporter.onSuccess2(null);
                        return null;
                    }
                    entry = iterator.next();
                } while (!BytesUtil.bytesToHexLower(ApiEnvironment.cipherEngineOf(this.owner.owner.listener).transform(entry.getValue().getBytes(), true, false)).equalsIgnoreCase(entry.getKey()));
                appContext = PelneLinController.appContext;
            } catch (Throwable e) {
                error = e;
                break;
            }
            short classKey = (short) (SeedMixer.nextInt() ^ 0x4fad);
            short classStep = (short) (SeedMixer.nextInt() ^ 0x7f7c);
            int[] classChars = new int[23];
            CharReader classReader = new CharReader("");
            int classIndex = 0;
            while (classReader.hasNext()) {
                int code = classReader.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                int offset = classKey;
                int carry = classIndex;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                classChars[classIndex] = a_2.i(value, offset, classStep, transform);
                int increment = 1;
                while (increment != 0) {
                    int sum = classIndex ^ increment;
                    increment = (increment & classIndex) << 1;
                    classIndex = sum;
                }
            }
            String contextClassName = new String(classChars, 0, classIndex);
            Class contextClass;
            try {
                contextClass = Class.forName(contextClassName);
            } catch (Throwable e) {
                error = e;
                break;
            }
            int methodSeed = SeedProvider.intSeed();
            String fileWriterMethod = TextDecoderZq.decode("", (short) (~methodSeed & 0x5e40 | ~0x5e40 & methodSeed));
            Context contextForWrite;
            String certData;
            StringBuilder fileNameBuilder;
            try {
                Method method = contextClass.getMethod(fileWriterMethod, null);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(appContext, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                contextForWrite = (Context) result;
                certData = entry.getValue();
                fileNameBuilder = new StringBuilder().append(fileNameStart).append(counter);
            } catch (Throwable e) {
                error = e;
                break;
            }
            String fileNameSuffix = CrashHandler.decryptString("", (short) (ConstantProvider.getConstant() ^ 0xffffb2c8));
            Context context3;
            try {
                BytesUtil.writeStringToFile(contextForWrite, certData, fileNameBuilder.append(fileNameSuffix).toString());
                context3 = PelneLinController.appContext;
            } catch (Throwable e) {
                error = e;
                break;
            }
            int keySeed = KeySlotTable.getHashSeedInt();
            short classKey2 = (short) ((~keySeed | 0x3c5f) & (keySeed | 0xffffc3a0));
            int[] classChars2 = new int[23];
            CharReader classReader2 = new CharReader("");
            int classIndex2 = 0;
            while (classReader2.hasNext()) {
                int code = classReader2.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                int offset = classKey2 + classKey2;
                int carry = classIndex2;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                classChars2[classIndex2] = transform.mix(value - offset);
                int increment = 1;
                while (increment != 0) {
                    int sum = classIndex2 ^ increment;
                    increment = (classIndex2 & increment) << 1;
                    classIndex2 = sum;
                }
            }
            String contextClassName2 = new String(classChars2, 0, classIndex2);
            Class contextClass2;
            try {
                contextClass2 = Class.forName(contextClassName2);
            } catch (Throwable e) {
                error = e;
                break;
            }
            short methodKey = (short) (SeedMixer.nextInt() ^ 0x7b86);
            short methodStep = (short) (SeedMixer.nextInt() ^ 0x4f23);
            int[] methodChars = new int[21];
            CharReader methodReader = new CharReader("");
            int methodIndex = 0;
            while (methodReader.hasNext()) {
                int code = methodReader.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                int shifted = (methodKey & methodIndex) + (methodKey | methodIndex);
                int total = (shifted & value) + (shifted | value);
                int carry = methodStep;
                int sum;
                while (true) {
                    sum = total;
                    if (carry == 0) {
                        break;
                    }
                    total = sum ^ carry;
                    carry = (sum & carry) << 1;
                }
                methodChars[methodIndex] = transform.mix(sum);
                methodIndex = (methodIndex | 1) + (methodIndex & 1);
            }
            String method2Name = new String(methodChars, 0, methodIndex);
            Context contextForSignature;
            byte[] signedBytes;
            StringBuilder fileNameBuilder2;
            try {
                Method method2 = contextClass2.getMethod(method2Name, null);
                Object result;
                try {
                    method2.setAccessible(true);
                    result = method2.invoke(context3, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                contextForSignature = (Context) result;
                signedBytes = new RsaKeyManager(PelneLinController.appContext).sign(entry.getKey().getBytes());
                fileNameBuilder2 = new StringBuilder().append(fileNameStart).append(counter);
            } catch (Throwable e) {
                error = e;
                break;
            }
            int suffixSeed = SeedProvider.intSeed();
            String fileNameSuffix2 = EncryptedRequest.decodeText("", (short) ((~suffixSeed | 0xffffd6d4) & (suffixSeed | 0x292b)));
            try {
                BytesUtil.writeBytesToFile(contextForSignature, signedBytes, fileNameBuilder2.append(fileNameSuffix2).toString());
                PelneLinInfo.setHostCertificate(new ByteArrayInputStream(entry.getValue().getBytes()));
                counter++;
            } catch (Throwable e) {
                error = e;
                break;
            }
        }
        PelneLinLogger.logStackTrace(error, false);
        this.owner.owner.errorReporter.onError(InternalErrorCodes.E100, error.getLocalizedMessage());
        return null;
    }

    public Object dispatch(int command, Object... args) {
        return this.exportCertificates(command, args);
    }

    @Override
    public void run() {
        exportCertificates(114059);
    }
}
