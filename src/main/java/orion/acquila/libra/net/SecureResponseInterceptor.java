package orion.acquila.libra.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Arrays;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

public class SecureResponseInterceptor implements Interceptor {
    private final Context context;
    private static final Object lock = new Object();
    private final String tag = ReflectiveLoader2.decodeString("", (short) (OffsetProvider.getOffset() ^ 0x763f), (short) (OffsetProvider.getOffset() ^ 0x79d7));
    private final String key;

    public SecureResponseInterceptor(Context context) {
        int seed = RandomSource2.nextInt4();
        short keyIndex = (short) ((seed | 0xFFFFF3C7) & (~seed | 0xC38));
        short keyOffset = (short) (RandomSource2.nextInt4() ^ 0xFFFFB8DE);
        this.key = KeyStringDecoder.decodeString("", keyIndex, keyOffset);
        this.context = context;
    }

    private Object handle(int code, Object... args) throws IOException {
        // Only the call code used by intercept is handled
        if (code % (DispatchSeed.value() ^ 0x3ab574e5) != 1) {
            return null;
        }
        Interceptor.Chain chain = (Interceptor.Chain) args[0];
        Response response = chain.proceed(chain.request());

        String path = chain.request().url().url().getPath();
        int pathSeed = RandomSource2.nextInt4();
        short pathKey = (short) ((~pathSeed | 0x1d26) & (pathSeed | 0xffffe2d9));
        int[] pathChars = new int[11];
        CharReader pathReader = new CharReader("");
        int pathLength = 0;
        while (pathReader.hasNext()) {
            int c = pathReader.nextChar();
            Transform t = Transform.select(c);
            pathChars[pathLength] = a_2.A(pathKey, pathLength, t.rotate(c), t);
            pathLength++;
        }
        boolean pathMatches = kotlinx.datetime.serializers.a_2.i(0, pathLength, path, pathChars);
        if (!pathMatches) {
            String path2 = chain.request().url().url().getPath();
            short pathKey2 = (short) (RandomSource2.nextInt4() ^ 0xFFFF8DFF);
            int[] pathChars2 = new int[8];
            CharReader pathReader2 = new CharReader("");
            int pathLength2 = 0;
            while (pathReader2.hasNext()) {
                int c = pathReader2.nextChar();
                Transform t = Transform.select(c);
                int d = t.rotate(c);
                pathChars2[pathLength2] = t.mix((pathKey2 ^ pathLength2) + d);
                pathLength2++;
            }
            pathMatches = kotlinx.datetime.serializers.a_2.i(0, pathLength2, path2, pathChars2);
        }

        if (pathMatches) {
            Headers rh = response.headers();
            int seed1 = SecureRandomSource.randomInt();
            short k1 = (short) ((~seed1 | 0xffffaa22) & (seed1 | 0x55dd));
            short k2 = (short) (SecureRandomSource.randomInt() ^ 0x2912);
            int[] chars1 = new int[13];
            CharReader r1 = new CharReader("");
            int i1 = 0;
            while (r1.hasNext()) {
                int c = r1.nextChar();
                Transform t = Transform.select(c);
                chars1[i1] = a_2.i(t.rotate(c), k1 + i1, k2, t);
                i1++;
            }
            if (rh.get(new String(chars1, 0, i1)) != null) {
                rh = response.headers();
                short k3 = (short) (SeedSource.nextSeed() ^ 0xFFFF8025);
                int[] chars2 = new int[13];
                CharReader r2 = new CharReader("");
                int i2 = 0;
                while (r2.hasNext()) {
                    int c = r2.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    short ks = KeyTable.values[i2 % KeyTable.values.length];
                    chars2[i2] = t.mix(d - (ks ^ (k3 + i2)));
                    i2++;
                }
                if (!rh.get(new String(chars2, 0, i2)).isEmpty()) {
                    CipherEngine cipherEngine = new orion.acquila.libra.nk.CipherEngine();
                    rh = response.headers();
                    short k4 = (short) (Mt19937.nextInt() ^ 0x67bb);
                    int[] chars3 = new int[13];
                    CharReader r3 = new CharReader("");
                    int i3 = 0;
                    while (r3.hasNext()) {
                        int c = r3.nextChar();
                        Transform t = Transform.select(c);
                        int d = t.rotate(c);
                        chars3[i3] = t.mix(d - (i3 ^ k4));
                        i3++;
                    }
                    String encryptedKey = rh.get(new String(chars3, 0, i3));
                    String cipherHex = encryptedKey.substring(8);
                    String expectedNonceStr = encryptedKey.substring(0, 8);
                    verify:
                    {
                        byte[] plainStatusCode;
                        try {
                            plainStatusCode = cipherEngine.encrypt(String.valueOf(response.code()).getBytes());
                        } catch (Throwable e) {
                            PelneLinLogger.logStackTrace(e, false);
                            break verify;
                        }
                        short k5 = (short) (SeedProvider.intSeed() ^ 0x78b7);
                        int[] chars5 = new int[7];
                        CharReader r5 = new CharReader("");
                        int i5 = 0;
                        while (r5.hasNext()) {
                            int c = r5.nextChar();
                            Transform t = Transform.select(c);
                            int d = t.rotate(c);
                            int doubled = k5 + k5;
                            chars5[i5] = a_2.A(doubled & i5, doubled | i5, d, t);
                            i5++;
                        }
                        String logTag = new String(chars5, 0, i5);
                        int seed6 = SecureRandomSource.randomInt();
                        short k6 = (short) (~seed6 & 0x1110 | ~0x1110 & seed6);
                        short k6b = (short) (SecureRandomSource.randomInt() ^ 0x548b);
                        int[] chars6 = new int[9];
                        CharReader r6 = new CharReader("");
                        int i6 = 0;
                        while (r6.hasNext()) {
                            int c = r6.nextChar();
                            Transform t = Transform.select(c);
                            chars6[i6] = a_2.w(k6, i6, t.rotate(c), k6b, t);
                            i6++;
                        }
                        String logMessage = new String(chars6, 0, i6);
                        try {
                            PelneLinLogger.d(logTag, logMessage, plainStatusCode);
                            byte[] plainResponse = cipherEngine.wrapKey(ModeConstants.VALUE_1, plainStatusCode, BytesUtil.parseHex(cipherHex));
                            if (Arrays.equals(expectedNonceStr.getBytes(), plainResponse)) {
                                break verify;
                            }
                        } catch (Throwable e) {
                            PelneLinLogger.logStackTrace(e, false);
                            break verify;
                        }
                        int seed7 = SeedProvider.intSeed();
                        short k7 = (short) ((~seed7 | 0xffff816f) & (seed7 | 0x7e90));
                        int[] chars7 = new int[23];
                        CharReader r7 = new CharReader("");
                        int i7 = 0;
                        while (r7.hasNext()) {
                            int c = r7.nextChar();
                            Transform t = Transform.select(c);
                            int d = t.rotate(c);
                            short ks = KeyTable.values[i7 % KeyTable.values.length];
                            int offset = k7 + k7 + i7;
                            chars7[i7] = t.mix((ks ^ offset) + d);
                            i7++;
                        }
                        String errorTag = new String(chars7, 0, i7);
                        int seed8 = RandomSource2.nextInt4();
                        short k8 = (short) ((~seed8 | 0x6a) & (seed8 | 0xffffff95));
                        int[] chars8 = new int[106];
                        CharReader r8 = new CharReader("");
                        int i8 = 0;
                        while (r8.hasNext()) {
                            int c = r8.nextChar();
                            Transform t = Transform.select(c);
                            int d = t.rotate(c);
                            int doubled = k8 + k8;
                            chars8[i8] = a_2.B(doubled & k8, doubled | k8, i8, d, t);
                            i8++;
                        }
                        String errorMessage = new String(chars8, 0, i8);
                        try {
                            Log.e(errorTag, errorMessage);
                        } catch (Throwable e) {
                            PelneLinLogger.logStackTrace(e, false);
                            break verify;
                        }
                        // On a mismatch the reflectively resolved TelemetryService is reset
                        short classKey = (short) (OffsetProvider.getOffset() ^ 0x39c7);
                        int classSeed = OffsetProvider.getOffset();
                        String className = ReflectionStrings.decodeString("", classKey,
                                (short) ((~classSeed | 0xffffdfc4) & (classSeed | 0x203b)));
                        Class<?> target;
                        try {
                            target = Class.forName(className);
                        } catch (Throwable e) {
                            PelneLinLogger.logStackTrace(e, false);
                            break verify;
                        }
                        int methodSeed = OffsetProvider.getOffset();
                        short methodKey = (short) (~methodSeed & 0x23ec | ~0x23ec & methodSeed);
                        int[] chars9 = new int[2];
                        CharReader r9 = new CharReader("");
                        int i9 = 0;
                        while (r9.hasNext()) {
                            int c = r9.nextChar();
                            Transform t = Transform.select(c);
                            chars9[i9] = a_2.w(methodKey, methodKey, i9, t.rotate(c), t);
                            i9++;
                        }
                        String methodName = new String(chars9, 0, i9);
                        try {
                            Method declaredMethod = target.getDeclaredMethod(methodName, null);
                            Object instance;
                            try {
                                declaredMethod.setAccessible(true);
                                instance = declaredMethod.invoke(null, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            ((TelemetryService) instance).clearPending();
                        } catch (Throwable e) {
                            PelneLinLogger.logStackTrace(e, false);
                        }
                    }
                }
            }
        }

        Headers rh = response.headers();
        short k10 = (short) (SeedProvider.intSeed() ^ 0x6CD1);
        short k2b = (short) (SeedProvider.intSeed() ^ 0x3043);
        int[] chars10 = new int[15];
        CharReader r10 = new CharReader("");
        int i10 = 0;
        while (r10.hasNext()) {
            int c = r10.nextChar();
            Transform t = Transform.select(c);
            int d = t.rotate(c);
            chars10[i10] = a_2.D(k10 & i10, k10 | i10, d, k2b, t);
            i10++;
        }
        if (rh.get(new String(chars10, 0, i10)) != null
                && !response.headers().get(
                CipherStrings.decodeString("", (short) (RandomSource2.nextInt4() ^ 0xFFFFAB92))
        ).isEmpty()) {
            rh = response.headers();
            int seed11 = SecureRandomSource.randomInt();
            short k11 = (short) ((~seed11 | 0xffffcf66) & (seed11 | 0x3099));
            int bSeed = SecureRandomSource.randomInt();
            short b = (short) (~bSeed & 0x279F | ~0x279F & bSeed);
            int[] chars11 = new int[15];
            CharReader r11 = new CharReader("");
            int i11 = 0;
            while (r11.hasNext()) {
                int c = r11.nextChar();
                Transform t = Transform.select(c);
                int d = t.rotate(c);
                short ks = KeyTable.values[i11 % KeyTable.values.length];
                int mixed = i11 * b + k11;
                chars11[i11] = t.mix(d - (ks ^ mixed));
                i11++;
            }
            String serverKeyNts = rh.get(new String(chars11, 0, i11));

            synchronized (lock) {
                SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                int seed12 = RandomSource.getSeedInt();
                short k12 = (short) (~seed12 & 0x4f34 | ~0x4f34 & seed12);
                int[] chars12 = new int[15];
                CharReader r12 = new CharReader("");
                int i12 = 0;
                while (r12.hasNext()) {
                    int c = r12.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    int base = k12 + k12 + k12;
                    chars12[i12] = t.mix(base + i12 + d);
                    i12++;
                }
                prefs.putString(new String(chars12, 0, i12), serverKeyNts).commit();

                int seed13 = SecureRandomSource.randomInt();
                short k13 = (short) (~seed13 & 0x1fcf | ~0x1fcf & seed13);
                int maskSeed = SecureRandomSource.randomInt();
                short mask = (short) ((~maskSeed | 0xFFFFEABD) & (maskSeed | 0x1542));
                int[] chars13 = new int[7];
                CharReader r13 = new CharReader("");
                int i13 = 0;
                while (r13.hasNext()) {
                    int c = r13.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    short ks = KeyTable.values[i13 % KeyTable.values.length];
                    int mixed = i13 * mask + (k13 + k13);
                    chars13[i13] = t.mix((ks ^ mixed) + d);
                    i13++;
                }
                String serverNts = new String(chars13, 0, i13);

                StringBuilder sb = new StringBuilder();
                int seed14 = OffsetProvider.getOffset();
                short k14 = (short) ((~seed14 | 0xffffaecd) & (seed14 | 0x5132));
                short k14b = (short) (OffsetProvider.getOffset() ^ 0x2F5A);
                int[] chars14 = new int[15];
                CharReader r14 = new CharReader("");
                int i14 = 0;
                while (r14.hasNext()) {
                    int c = r14.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    int product = i14 * k14b;
                    chars14[i14] = t.mix(d - (product ^ k14));
                    i14++;
                }
                String charCode = new String(chars14, 0, i14);
                PelneLinLogger.d(serverNts, sb.append(charCode).append(serverKeyNts).toString());
            }
        }

        rh = response.headers();
        short k15 = (short) (RandomSource2.nextInt4() ^ 0xFFFFAD34);
        int seed15 = RandomSource2.nextInt4();
        short b2 = (short) (~seed15 & ~0x6275 | 0x6275 & seed15);
        int[] chars15 = new int[19];
        CharReader r15 = new CharReader("");
        int i15 = 0;
        while (r15.hasNext()) {
            int c = r15.nextChar();
            Transform t = Transform.select(c);
            int d = t.rotate(c);
            int sum = k15 + i15 + d;
            chars15[i15] = t.mix(sum - b2);
            i15++;
        }
        String timeNts = rh.get(new String(chars15, 0, i15));
        if (timeNts != null && !timeNts.isEmpty()) {
            synchronized (lock) {
                SharedPreferences.Editor prefs = PreferenceManager
                        .getDefaultSharedPreferences(context).edit();
                int seed16 = OffsetProvider.getOffset();
                prefs.putInt(
                        FileLogger.decodeString("", (short) (~seed16 & 0xc2c | ~0xc2c & seed16)),
                        Integer.parseInt(timeNts)
                ).apply();

                short k16 = (short) (SeedProvider.intSeed() ^ 0x2202);
                int[] chars16 = new int[7];
                CharReader r16 = new CharReader("");
                int i16 = 0;
                while (r16.hasNext()) {
                    int c = r16.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    chars16[i16] = t.mix((k16 ^ i16) + d);
                    i16++;
                }
                String timeLogTag = new String(chars16, 0, i16);

                StringBuilder sb2 = new StringBuilder();
                int seed17 = RandomSource2.nextInt4();
                short k17 = (short) ((~seed17 | 0x2958) & (seed17 | 0xffffd6a7));
                int seed18 = RandomSource2.nextInt4();
                short k18 = (short) ((~seed18 | 0x6c59) & (seed18 | 0xffff93a6));
                int[] chars17 = new int[26];
                CharReader r17 = new CharReader("");
                int i17 = 0;
                while (r17.hasNext()) {
                    int c = r17.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    chars17[i17] = t.mix(d - (k17 + i17) - k18);
                    i17++;
                }
                String timeLogMessage = new String(chars17, 0, i17);
                PelneLinLogger.d(timeLogTag, sb2.append(timeLogMessage).append(timeNts).toString());
            }
        }

        if (response.isSuccessful()) {
            rh = response.headers();
            short k19 = (short) (DispatchSeed.value() ^ 0x30F6);
            int[] chars18 = new int[9];
            CharReader r18 = new CharReader("");
            int i18 = 0;
            while (r18.hasNext()) {
                int c = r18.nextChar();
                Transform t = Transform.select(c);
                int d = t.rotate(c);
                short ks = KeyTable.values[i18 % KeyTable.values.length];
                chars18[i18] = t.mix(d - (ks ^ (k19 + i18)));
                i18++;
            }
            String serverTimeNts = rh.get(new String(chars18, 0, i18));
            if (serverTimeNts != null) {
                rh = response.headers();
                int seed20 = SeedProvider.intSeed();
                short k20 = (short) ((~seed20 | 0xffff9bf4) & (seed20 | 0x640b));
                int[] chars19 = new int[9];
                CharReader r19 = new CharReader("");
                int i19 = 0;
                while (r19.hasNext()) {
                    int c = r19.nextChar();
                    Transform t = Transform.select(c);
                    int d = t.rotate(c);
                    chars19[i19] = t.mix(d - (k20 ^ i19));
                    i19++;
                }
                String openTimeNts = rh.get(new String(chars19, 0, i19));
                if (!openTimeNts.isEmpty()) {
                    long localTime = new Timestamp(System.currentTimeMillis()).getTime();
                    short k21 = (short) (RandomSource2.nextInt4() ^ 0xFFFFC5F7);
                    int[] chars20 = new int[9];
                    CharReader r20 = new CharReader("");
                    int i20 = 0;
                    while (r20.hasNext()) {
                        int c = r20.nextChar();
                        Transform t = Transform.select(c);
                        int d = t.rotate(c);
                        chars20[i20] = a_2.B(k21, k21, i20, d, t);
                        i20++;
                    }
                    String serverTimeStr = new String(chars20, 0, i20);
                    long timeOffset = Long.parseLong(response.header(serverTimeStr)) - localTime;

                    synchronized (lock) {
                        SharedPreferences.Editor prefs = PreferenceManager
                                .getDefaultSharedPreferences(context).edit();
                        short k22 = (short) (RandomSource.getSeedInt() ^ 0x560f);
                        short k23 = (short) (RandomSource.getSeedInt() ^ 0x13a1);
                        int[] chars21 = new int[14];
                        CharReader r21 = new CharReader("");
                        int i21 = 0;
                        while (r21.hasNext()) {
                            int c = r21.nextChar();
                            Transform t = Transform.select(c);
                            int d = t.rotate(c);
                            chars21[i21] = t.mix(k22 + i21 + d + k23);
                            i21++;
                        }
                        prefs.putLong(new String(chars21, 0, i21), timeOffset).commit();
                    }
                }
            }
        }

        return response;
    }

    public Object dispatch(int code, Object... args) throws IOException {
        return handle(code, args);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return (Response) handle(30726, chain);
    }
}
