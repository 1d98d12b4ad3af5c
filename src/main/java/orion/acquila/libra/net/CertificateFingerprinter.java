package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

public class CertificateFingerprinter {


    public static Object computeFingerprint(int selector,Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 3) {
            return null;
        }
        X509Certificate cert = (X509Certificate)args[0];

        // Certificate class name
        short classKey = (short) (PadSource.nextInt() ^ 0x1e1a);
        int[] classChars = new int[30];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            int offset = classKey + classKey;
            int carry = classLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            classChars[classLength] = codec.encode(decoded - offset);
            classLength = (classLength | 1) + (classLength & 1);
        }
        String className = new String(classChars, 0, classLength);
        try {
            Class certificateClass = Class.forName(className);

            // Public key getter name
            short nameKey = (short) (MaskSource.nextInt() ^ 0x42bf);
            int maskSeed = MaskSource.nextInt();
            short nameMask = (short) ((~maskSeed | 0xffffb95a) & (maskSeed | 0x46a5));
            int[] nameChars = new int[12];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                int offset = nameKey + nameLength;
                nameChars[nameLength] = a_2.C(offset & decoded, decoded | offset, nameMask, codec);
                nameLength = (nameLength | 1) + (nameLength & 1);
            }
            Method method = certificateClass.getMethod(new String(nameChars, 0, nameLength), null);

            Object publicKey;
            try {
                method.setAccessible(true);
                publicKey = method.invoke(cert, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] encoded = ((PublicKey) publicKey).getEncoded();

            String fingerprint = HexCodec.encodeHex(new orion.acquila.libra.nk.CipherEngine().encrypt(encoded));

            // Log prefix
            int padSeed = PadSource.nextInt();
            short logKey = (short) ((~padSeed | 0xffffa7ce) & (padSeed | 0x5831));
            int[] logChars = new int[6];
            CodePointReader logReader = new CodePointReader("");
            int logLength = 0;
            while (logReader.hasNext()) {
                int codePoint = logReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = KeyTable.keys;
                short tableKey = keys[logLength % keys.length];
                int offset = logKey + logKey;
                int carry = logLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                int total = ~tableKey & offset | ~offset & tableKey;
                while (decoded != 0) {
                    int sum = total ^ decoded;
                    decoded = (decoded & total) << 1;
                    total = sum;
                }
                logChars[logLength] = codec.encode(total);
                logLength = (logLength | 1) + (logLength & 1);
            }
            PelneLinLogger.d(new String(logChars, 0, logLength) + fingerprint);

            // Result prefix
            int noiseSeed = NoiseSource.nextInt();
            short resultKey = (short) (~noiseSeed & 0x5d3f | ~0x5d3f & noiseSeed);
            int[] resultChars = new int[7];
            CodePointReader resultReader = new CodePointReader("");
            int resultLength = 0;
            while (resultReader.hasNext()) {
                int codePoint = resultReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                resultChars[resultLength] = codec.encode(a_2.f(resultKey, resultKey, resultKey, resultLength, codec.decode(codePoint)));
                int increment = 1;
                while (increment != 0) {
                    int sum = resultLength ^ increment;
                    increment = (resultLength & increment) << 1;
                    resultLength = sum;
                }
            }
            return new String(resultChars, 0, resultLength) + fingerprint;

        } catch (Throwable e) {
            PelneLinLogger.logStackTrace(e, false);
        }
        return "";
    }

    public static boolean isBeyondLimit(int limit) {
        if (limit < 0)
            return false;
        return StateHolder.ratio < limit;
    }

    public static String fingerprint(X509Certificate certificate) {
        return (String) computeFingerprint(12293,certificate);
    }
}
