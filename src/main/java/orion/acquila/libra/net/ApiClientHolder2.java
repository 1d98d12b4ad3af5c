package orion.acquila.libra.net;

import android.content.Context;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.java.net.cookiejar.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClientHolder2 {



    public static boolean rebuildRequired = false;
    private static List<String> pinnedCertificates = new java.util.ArrayList<>();

    private static ValidatingTrustManager trustStore = null;

    private static boolean debugMode =true;
    private static Retrofit retrofit = null;
    private static CipherEngine callback;
    private static Context context;

    public static synchronized Retrofit getRetrofit() {

        Object result = dispatch(83575);
        return (Retrofit) result;
    }

    public static void setCallback(CipherEngine cb) {
        dispatch(61459, cb);
    }

    public static TrustManager[] getTrustManagers() {

        Object result = dispatch(95867);
        return (TrustManager[]) result;
    }

    public static boolean isDebugMode() {

        Object result = dispatch(113075);
        return (Boolean) result;
    }

    public static void setDebugMode(boolean v) {
        dispatch(65147, v);
    }

    public static String getBaseUrl() {

        Object result = dispatch(41790);
        return (String) result;
    }

    public static void clearRetrofit() {
        dispatch(6);
    }

    public static Object dispatch(int code, Object... args) {
        try {
            switch (code % (0x3ab574e5 ^ SeedMixer.nextInt())) {
                case 3: {
                    synchronized (ApiClientHolder2.class) {

                        if (retrofit == null || rebuildRequired) {

                            OkHttpClient.Builder client = new OkHttpClient.Builder();

                            {
                                StringBuilder sb = new StringBuilder();
                                short seed;
                                seed = (short) (Mt19937.nextInt() ^ (0x21c0));
                                final String encoded = "";
                                final CharReader cr = new CharReader(encoded);
                                int idx = 0;
                                final int len = 45;
                                final int[] out = new int[len];
                                final short key = seed;
                                while (cr.hasNext()) {
                                    final int c = cr.nextChar();
                                    final Transform form = Transform.select(c);
                                    final int x2 = form.rotate(c);
                                    int mod = key + key;
                                    int n = idx;
                                    while (n != 0) {
                                        int carry = mod & n;
                                        mod = mod ^ n;
                                        n = carry << 1;
                                    }
                                    out[idx] = form.mix(mod + x2);
                                    ++idx;
                                }
                                sb.append(new String(out, 0, idx));
                                sb.append(debugMode);

                                final String message = sb.toString();

                                PelneLinLogger.d(message);
                            }
                            final ApiLogger apiLogger = new ApiLogger();
                            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(apiLogger);
                            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                            client.addNetworkInterceptor(loggingInterceptor);
                            client.addInterceptor(new TlsLoggingInterceptor());
                            client.addInterceptor(new SecureResponseInterceptor(context));
                            client.retryOnConnectionFailure(false);
                            client.addInterceptor(new SecureInterceptor(TerminalBridge.getInstance(), callback, context));

                            client.connectTimeout(PelneLinInfo.getConnectionTimeoutSec(), TimeUnit.SECONDS).readTimeout(PelneLinInfo.getConnectionTimeoutSec(), TimeUnit.SECONDS).writeTimeout(PelneLinInfo.getConnectionTimeoutSec(), TimeUnit.SECONDS)

                                    .connectionPool(new ConnectionPool(10, (PelneLinInfo.getConnectionTimeoutSec()) * 3L, TimeUnit.SECONDS));

                            CertificatePinner.Builder certificatePinner = new CertificatePinner.Builder();
                            List<InputStream> certs = PelneLinInfo.getHostCertificateList();


                            if (certs != null && !(certs.isEmpty()) && PelneLinInfo.getHostName() != null && !PelneLinInfo.getHostName().isEmpty()) {
                                {
                                    int seed;
                                    seed = (int) (Mt19937.nextInt());
                                    PelneLinLogger.d(TextDecoder.decode("", (short) (~seed & 0x2683 | ~0x2683 & seed),
                                            (short) (Mt19937.nextInt() ^ (0x7d17))) + certs.size());
                                }
                            } else {
                                {
                                    short seed;
                                    seed = (short) (RandomSource2.nextInt4() ^ (0xffffae3c));
                                    final String encoded = "";
                                    final CharReader cr = new CharReader(encoded);
                                    int idx = 0;
                                    final int len = 56;
                                    final int[] out = new int[len];
                                    final short key = seed;
                                    while (cr.hasNext()) {
                                        final int c = cr.nextChar();
                                        final Transform form = Transform.select(c);
                                        final int x2 = form.rotate(c);
                                        final short[] table = KeyTable.keys;
                                        final short tableKey = table[idx % table.length];
                                        int acc = idx;
                                        int sum = key + key;
                                        int and = sum & acc;
                                        int xor = sum | acc;
                                        sum = and + xor;
                                        and = (~tableKey) & sum;
                                        xor = (~sum) & tableKey;
                                        int tmp = and | xor;
                                        out[idx] = form.mix(tmp + x2);
                                        ++idx;
                                    }
                                    throw new IllegalArgumentException(new String(out, 0, idx));
                                }

                            }

                            ArrayList<X509Certificate> certificates = new ArrayList<>();
                            for (InputStream caInput : certs) {
                                X509Certificate caCert = null;
                                try {
                                    String certificateType;
                                    {
                                        int seed = SeedCounter.value();
                                        final short key = (short) (~seed & ~0x1daa | 0x1daa & seed);
                                        final CharReader cr = new CharReader("");
                                        int idx = 0;
                                        final int[] out = new int[5];
                                        while (cr.hasNext()) {
                                            final int c = cr.nextChar();
                                            final Transform form = Transform.select(c);
                                            final int x2 = form.rotate(c);
                                            int shifted = key + idx;
                                            out[idx] = form.mix((shifted & x2) + (shifted | x2));
                                            ++idx;
                                        }
                                        certificateType = new String(out, 0, idx);
                                    }

                                    Class<?> factoryClass;
                                    {
                                        final short key = (short) (KeySlotTable.getHashSeedInt() ^ 0x4ffb);
                                        int seed = KeySlotTable.getHashSeedInt();
                                        final short step = (short) (~seed & 0x4b16 | ~0x4b16 & seed);
                                        final CharReader cr = new CharReader("");
                                        int idx = 0;
                                        final int[] out = new int[37];
                                        while (cr.hasNext()) {
                                            final int c = cr.nextChar();
                                            final Transform form = Transform.select(c);
                                            final int x2 = form.rotate(c);
                                            final short[] table = KeyTable.keys;
                                            final short tableKey = table[idx % table.length];
                                            int scaled = idx * step;
                                            int mixed = (scaled & key) + (scaled | key);
                                            out[idx] = form.mix(x2 - ((tableKey | mixed) & (~tableKey | ~mixed)));
                                            ++idx;
                                        }
                                        factoryClass = Class.forName(new String(out, 0, idx));
                                    }

                                    Class<?>[] lookupTypes = new Class[1];
                                    int typeSeed = SeedMixer.nextInt();
                                    lookupTypes[0] = Class.forName(TypeNameDecoder.decode("",
                                            (short) ((~typeSeed | 0xffffd0fd) & (typeSeed | 0x2f02))));
                                    Object[] lookupArgs = {certificateType};
                                    short nameKey = (short) (SeedClock.value() ^ 0x2852);
                                    int nameSeed = SeedClock.value();
                                    Method lookupMethod = factoryClass.getDeclaredMethod(NameDecoder.decode("", nameKey,
                                            (short) ((~nameSeed | 0xffffcbb5) & (nameSeed | 0x344a))), lookupTypes);
                                    Object factoryObject;
                                    try {
                                        lookupMethod.setAccessible(true);
                                        factoryObject = lookupMethod.invoke(null, lookupArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    final CertificateFactory factory = (CertificateFactory) factoryObject;

                                    final BufferedInputStream bis = new BufferedInputStream(caInput);

                                    Class<?> parserClass;
                                    {
                                        int seed = Mt19937.nextInt();
                                        final short key = (short) (~seed & 0x58ef | ~0x58ef & seed);
                                        final short step = (short) (Mt19937.nextInt() ^ 0x36ff);
                                        final CharReader cr = new CharReader("");
                                        int idx = 0;
                                        final int[] out = new int[37];
                                        while (cr.hasNext()) {
                                            final int c = cr.nextChar();
                                            final Transform form = Transform.select(c);
                                            final int x2 = form.rotate(c);
                                            int scaled = idx * step;
                                            out[idx] = form.mix(x2 - (~scaled & key | ~key & scaled));
                                            ++idx;
                                        }
                                        parserClass = Class.forName(new String(out, 0, idx));
                                    }

                                    Class<?> streamType;
                                    {
                                        final short key = (short) (SeedCounter.value() ^ 0xfffff746);
                                        int seed = SeedCounter.value();
                                        final short offset = (short) ((~seed | 0x25b5) & (seed | 0xffffda4a));
                                        final CharReader cr = new CharReader("");
                                        int idx = 0;
                                        final int[] out = new int[19];
                                        while (cr.hasNext()) {
                                            final int c = cr.nextChar();
                                            final Transform form = Transform.select(c);
                                            final int x2 = form.rotate(c);
                                            out[idx] = form.mix(key + idx + x2 - offset);
                                            ++idx;
                                        }
                                        streamType = Class.forName(new String(out, 0, idx));
                                    }

                                    Class<?>[] parseTypes = {streamType};
                                    Object[] parseArgs = {bis};
                                    Method parseMethod = parserClass.getMethod(MemberNameDecoder.decode("",
                                            (short) (SeedClock.value() ^ 0x5380)), parseTypes);
                                    Object parsed;
                                    try {
                                        parseMethod.setAccessible(true);
                                        parsed = parseMethod.invoke(factory, parseArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    final Certificate cert = (Certificate) parsed;

                                    caCert = ((X509Certificate) cert);
                                } catch (CertificateException e) {
                                    throw new RuntimeException(e);
                                }

                                Class<?> validityClass;
                                {
                                    int seed = SeedRotor.value();
                                    final short key = (short) ((~seed | 0xfffffd1f) & (seed | 0x2e0));
                                    final CharReader cr = new CharReader("");
                                    int idx = 0;
                                    final int[] out = new int[34];
                                    while (cr.hasNext()) {
                                        final int c = cr.nextChar();
                                        final Transform form = Transform.select(c);
                                        int x2 = form.rotate(c);
                                        int sum = (key | idx) & (~key | ~idx);
                                        while (x2 != 0) {
                                            int carry = x2 & sum;
                                            sum = sum ^ x2;
                                            x2 = carry << 1;
                                        }
                                        out[idx] = form.mix(sum);
                                        ++idx;
                                    }
                                    validityClass = Class.forName(new String(out, 0, idx));
                                }

                                String validityName;
                                {
                                    int seed = KeySlotTable.getHashSeedInt();
                                    final short key = (short) ((~seed | 0xffffe18c) & (seed | 0x1e73));
                                    int seed2 = KeySlotTable.getHashSeedInt();
                                    final short offset = (short) ((~seed2 | 0xffffa115) & (seed2 | 0x5eea));
                                    final CharReader cr = new CharReader("");
                                    int idx = 0;
                                    final int[] out = new int[13];
                                    while (cr.hasNext()) {
                                        final int c = cr.nextChar();
                                        final Transform form = Transform.select(c);
                                        final int x2 = form.rotate(c);
                                        out[idx] = form.mix(x2 - (key + idx) - offset);
                                        ++idx;
                                    }
                                    validityName = new String(out, 0, idx);
                                }

                                try {
                                    Method validityCheck = validityClass.getMethod(validityName);
                                    try {
                                        validityCheck.setAccessible(true);
                                        validityCheck.invoke(caCert);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                } catch (CertificateExpiredException e) {
                                    // expired certificates are not pinned
                                    continue;
                                } catch (CertificateNotYetValidException e) {
                                    // certificates that are not yet valid are still pinned
                                }
                                certificates.add(caCert);
                            }

                            try {
                                trustStore = new ValidatingTrustManager();
                            } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException e) {
                                e.printStackTrace();
                            }

                            if (debugMode) {
                                if (certificates.isEmpty()) {
                                    {
                                        int seed = KeySlotTable.getHashSeedInt();
                                        final short key = (short) (~seed & 0x4193 | ~0x4193 & seed);
                                        final String encoded = "";
                                        final CharReader cr = new CharReader(encoded);
                                        int idx = 0;
                                        final int len = 34;
                                        final int[] out = new int[len];
                                        while (cr.hasNext()) {
                                            final int c = cr.nextChar();
                                            final Transform form = Transform.select(c);
                                            final int x2 = form.rotate(c);
                                            int acc = (~idx) & key;
                                            int invAcc = (~key) & idx;
                                            acc |= invAcc;
                                            int diff = x2 - acc;
                                            out[idx] = form.mix(diff);
                                            ++idx;
                                        }
                                        throw new IllegalArgumentException(new String(out, 0, idx));
                                    }

                                }
                                {
                                    StringBuilder sb = new StringBuilder();
                                    int hash;
                                    hash = (int) (SeedCounter.value());
                                    short saved = (short) ((~hash | 0x7ab7) & (hash | 0xffff8548));
                                    final String encoded = "";
                                    final CharReader cr = new CharReader(encoded);
                                    int idx = 0;
                                    final int len = 36;
                                    final int[] out = new int[len];
                                    final short key = saved;
                                    while (cr.hasNext()) {
                                        final int c = cr.nextChar();
                                        final Transform form = Transform.select(c);
                                        final int x2 = form.rotate(c);
                                        final short[] table = KeyTable.keys;
                                        final short tableKey = table[idx % table.length];
                                        int sum = key;
                                        int n = idx;
                                        while (n != 0) {
                                            int carry = n & sum;
                                            sum = sum ^ n;
                                            n = carry << 1;
                                        }
                                        int diff = x2 - (~tableKey & sum | ~sum & tableKey);
                                        out[idx] = form.mix(diff);
                                        idx += 1;
                                    }
                                    sb.append(new String(out, 0, idx));

                                    sb.append(certificates.size());

                                    PelneLinLogger.d(sb.toString());
                                }



                                if (!PelneLinInfo.isCertExract()) {
                                    pinnedCertificates.clear();
                                    for (X509Certificate cert : certificates) {
                                        String fingerprint = CertificateFingerprinter.fingerprint(cert);
                                        if (!fingerprint.isEmpty()) {
                                            pinnedCertificates.add(fingerprint);
                                            PelneLinInfo.setCertExract(true);
                                        }
                                    }
                                }


                                for (String rootPin : pinnedCertificates) {
                                    String rootPin1 = rootPin;
                                    certificatePinner.add(PelneLinInfo.getHostName(), rootPin1);
                                }
                            }
                            client.certificatePinner(certificatePinner.build());

                            try {

                                TlsSocketFactory tlsSocketFactory = new TlsSocketFactory();
                                client.sslSocketFactory(tlsSocketFactory, trustStore);
                                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                                        .tlsVersions(TlsVersion.TLS_1_2).cipherSuites(tlsSocketFactory.getSupportedCipherSuites())
                                        .build();
                                client.connectionSpecs(Collections.singletonList(cs));
                            } catch (Exception e) {
                                {
                                    StringBuilder sb = new StringBuilder();
                                    int hash;
                                    hash = (int) (RandomSource2.nextInt4());
                                    short key0 = (short) ((~hash | (0x70d0)) & (hash | (0xffff8f2f)));
                                    final String encoded = "";
                                    final CharReader cr = new CharReader(encoded);
                                    int idx = 0;
                                    final int len = 19;
                                    final int[] out = new int[len];
                                    final short keyFinal = key0;
                                    while (cr.hasNext()) {
                                        final int c = cr.nextChar();
                                        final Transform form = Transform.select(c);
                                        final int x2 = form.rotate(c);
                                        int acc = keyFinal;
                                        int sub = idx;
                                        int t1 = keyFinal;
                                        while (acc != 0) {
                                            int carry = t1 & acc;
                                            t1 = t1 ^ acc;
                                            acc = carry << 1;
                                        }
                                        acc = t1;
                                        while (sub != 0) {
                                            int carry = acc & sub;
                                            acc = acc ^ sub;
                                            sub = carry << 1;
                                        }
                                        int diff = x2 - acc;
                                        out[idx] = form.mix(diff);
                                        ++idx;
                                    }
                                    sb.append(new String(out, 0, idx));
                                    sb.append(e.getLocalizedMessage());
                                    PelneLinLogger.e(sb.toString());
                                }
                                PelneLinLogger.logStackTrace(e, false);
                            }

                            if (PelneLinInfo.isCookieManagerEnabled()) {
                                CookieManager cookieManager = new CookieManager();
                                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                                client.cookieJar(new JavaNetCookieJar(cookieManager));
                            }

                            Retrofit.Builder builder = new Retrofit.Builder();
                            String baseUrl = PelneLinInfo.getUrl();
                            short suffixKey;
                            suffixKey = (short) (RandomSource2.nextInt4() ^ (0xffff9a75));
                            int suffixSeed;
                            suffixSeed = (int) (RandomSource2.nextInt4());
                            short suffixOffset;
                            suffixOffset = (short) ((~suffixSeed | (0x2ba)) & (suffixSeed | (0xfffffd45)));
                            final String sufEnc = "";
                            String suf;
                            {
                                final String encoded = sufEnc;
                                final CharReader cr = new CharReader(encoded);
                                int idx = 0;
                                final int len = 3;
                                final int[] out = new int[len];
                                final short key = suffixOffset;
                                while (cr.hasNext()) {
                                    final int c = cr.nextChar();
                                    final Transform form = Transform.select(c);
                                    final int x2 = form.rotate(c);
                                    int acc = idx;
                                    int sum = suffixKey;
                                    int k = acc;
                                    while (k != 0) {
                                        int carry = sum & k;
                                        sum = sum ^ k;
                                        k = carry << 1;
                                    }
                                    sum = sum + x2;
                                    int resAnd = sum & key;
                                    int resOr = sum | key;
                                    sum = resAnd + resOr;
                                    out[idx] = form.mix(sum);
                                    ++idx;
                                }
                                suf = new String(out, 0, idx);
                            }
                            retrofit = builder.baseUrl(baseUrl + suf).addConverterFactory(ConverterFactoryProvider.getInstance()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(MoshiConverterFactory.create()).client(client.build()).build();
                            ApiClientHolder.reset();

                            rebuildRequired = false;
                        }
                        return retrofit;
                    }
                }
                case 4: {
                    Retrofit current = retrofit;
                    return current == null ? "" : current.baseUrl().toString();
                }
                case 5: {
                    return trustStore.getTrustManagers();
                }
                case 9: {
                    callback = (CipherEngine) args[0];
                    return null;
                }
                case 8: {
                    context = (Context) args[0];
                    return null;
                }
                case 6: {
                    retrofit = null;
                    return null;
                }
                case 10: {
                    debugMode = (boolean) args[0];
                    return null;
                }
                case 7: {
                    return debugMode;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setContext(Context cb) {
        dispatch(59000, cb);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
