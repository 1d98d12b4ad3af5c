/*
 * Checks X.509 certificate chains by pairing the platform's default trust managers with extra
 * per-certificate checks. The constructor fills the delegate array once, and every client check,
 * server check and issuer query walks that array. Server checks decode class, method and text
 * names at runtime and read each certificate's validity dates and subject through reflection. They
 * compare a subject attribute with the host of a configured URL and then run every delegate on the
 * whole chain. Any throwable raised inside a check leaves unchanged through sneakyThrow, and the
 * four Boolean fields are written during server checks and kept across calls on the same instance.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Delegates all real chain validation to the platform trust managers held in delegates, so a chain
 * fails whenever any X509TrustManager delegate rejects it.
 */
public class ValidatingTrustManager implements X509TrustManager {
    private Boolean trusted = true;
    private Boolean dateValid = true;
    private Boolean hostMismatch = true;
    private Boolean messageMatched = true;
    /**
     * Set once by the constructor and then only read; it holds every manager the default factory
     * returns, including any that are not X509TrustManager, which the loops below skip.
     */
    private TrustManager[] delegates = null;
    
    /**
     * Passing a null KeyStore to a TrustManagerFactory initialises it from the platform's default
     * trust store. Any factory or key store failure escapes as one of the declared checked
     * exceptions, so no instance exists without delegates.
     */
    public ValidatingTrustManager() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, java.io.IOException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        // The factory's array is copied through a list into a new array, so later changes to the
        // array returned by the factory do not reach delegates.
        ArrayList<TrustManager> managers = new ArrayList<>(Arrays.asList(tmf.getTrustManagers()));
        this.delegates = managers.toArray(new TrustManager[managers.size()]);
    }

    // Routes an operation code to the matching member; unknown codes yield null.
    public Object dispatch(int operation, Object... args) {
        // Java's remainder keeps the sign of the dividend, so a negative operation gives a zero or
        // negative remainder and lands in the default branch. For the two check codes, args[0]
        // must be an X509Certificate array and args[1] a String. A missing element throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException before any
        // check runs.
        switch (operation % (BaseKey.value() ^ 0x3ab574e5)) {
            case 1:
                return delegates;
            case 183:
                checkClientTrusted((X509Certificate[]) args[0], (String) args[1]);
                return null;
            case 185:
                checkServerTrusted((X509Certificate[]) args[0], (String) args[1]);
                return null;
            case 332:
                return getAcceptedIssuers();
            default:
                return null;
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            for (TrustManager tm : delegates) {
                if (tm instanceof X509TrustManager) {
                    ((X509TrustManager)tm).checkClientTrusted(chain,authType);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
    {
        try {
            // Class, method and message names are decoded at runtime and resolved through reflection.
            String tag = StringDecoder.decode("", (short) (BaseKey.value() ^ 0x29a6));
            // Every step below runs once per certificate in the chain, so with a chain of three
            // certificates the delegate loop at the end validates the whole chain three times.
            for (X509Certificate cert : chain) {
                Class<?> rangeStartClass;
                {
                    // Each decoding block reads characters from its encoded literal and maps each
                    // one to a numeric value. It offsets that value by a key built from a runtime
                    // key, a constant and the index n, then maps it back. The codes array has a
                    // fixed capacity, here 34, so an encoded literal longer than that throws
                    // ArrayIndexOutOfBoundsException.
                    short key = (short) (BaseKey.value() ^ 0x51a7);
                    int[] codes = new int[34];
                    CharReader reader = new CharReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharMapper mapper = CharMapper.of(c);
                        int value = mapper.toValue(c);
                        codes[n] = mapper.fromValue((key ^ n) + value);
                        n++;
                    }
                    rangeStartClass = a_2.k(codes, 0, n);
                }
                Method rangeStartMethod = rangeStartClass.getMethod(
                        DualKeyDecoder.decode("", (short) (MaskKey.value() ^ 0x6684),
                                (short) (MaskKey.value() ^ 0x2d50)));

                Date rangeStart;
                try {
                    // Reflection wraps any exception thrown by the invoked method in
                    // InvocationTargetException. Unwrapping it with getCause lets the
                    // certificate's own exception reach the outer catch unchanged.
                    rangeStartMethod.setAccessible(true);
                    Object returnObject = rangeStartMethod.invoke(cert);
                    rangeStart = (Date)returnObject;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                Class<?> rangeEndClass;
                {
                    short key = (short) (SaltKey.value() ^ 0xffffa39b);
                    int[] codes = new int[34];
                    CharReader reader = new CharReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharMapper mapper = CharMapper.of(c);
                        int value = mapper.toValue(c);
                        short[] table = KeyTable.values;
                        // Unlike the first block, this decoding also mixes in an entry from
                        // KeyTable.values. It picks the entry by n modulo the table length, so a
                        // 34-character name cycles through the table whenever the table is
                        // shorter.
                        codes[n] = mapper.fromValue(value - (table[n % table.length] ^ (key + n)));
                        n++;
                    }
                    rangeEndClass = a_2.k(codes, 0, n);
                }
                Method rangeEndMethod;
                {
                    short key = (short) (ShiftKey.value() ^ 0x436a);
                    int[] codes = new int[12];
                    CharReader reader = new CharReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharMapper mapper = CharMapper.of(c);
                        codes[n] = mapper.fromValue(mapper.toValue(c) - (key ^ n));
                        n++;
                    }
                    rangeEndMethod = a_2.y(codes, 0, n, rangeEndClass, null);
                }

                Date rangeEnd;
                try {
                    rangeEndMethod.setAccessible(true);
                    Object returnObject = rangeEndMethod.invoke(cert);
                    rangeEnd = (Date)returnObject;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // This instant is taken separately from checkDate below, so the reflective date
                // check and the range comparison can use times a few milliseconds apart.
                Date date = new Date();

                // Make sure that it hasn't expired.
                try {
                    Date checkDate = new Date();
                    String checkClassName;
                    {
                        short key = (short) (OffsetKey.value() ^ 0xffffe10a);
                        int[] codes = new int[34];
                        CharReader reader = new CharReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int c = reader.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.toValue(c);
                            int doubled = key + key;
                            codes[n] = a_2.A(doubled & n, doubled | n, value, mapper);
                            n++;
                        }
                        // The String constructor that takes an int array reads its values as
                        // Unicode code points and throws IllegalArgumentException if any decoded
                        // value is not a valid code point.
                        checkClassName = new String(codes, 0, n);
                    }
                    Class<?> checkClass = Class.forName(checkClassName);

                    String parameterClassName;
                    {
                        short key = (short) (PadKey.value() ^ 0x4a38);
                        short mask = (short) (PadKey.value() ^ 0x7ff0);
                        int[] codes = new int[14];
                        CharReader reader = new CharReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int c = reader.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.toValue(c);
                            int shifted = key + n;
                            codes[n] = a_2.C(shifted & value, shifted | value, mask, mapper);
                            n++;
                        }
                        parameterClassName = new String(codes, 0, n);
                    }
                    Class<?>[] parameterTypes = new Class<?>[] {
                            Class.forName(parameterClassName)
                    };

                    String checkMethodName;
                    {
                        short key = (short) (MixKey.value() ^ 0x5bde);
                        int[] codes = new int[13];
                        CharReader reader = new CharReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int c = reader.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.toValue(c);
                            short[] table = KeyTable.values;
                            codes[n] = mapper.fromValue((table[n % table.length] ^ (key + key + n)) + value);
                            n++;
                        }
                        checkMethodName = new String(codes, 0, n);
                    }
                    Method dateCheckMethod = checkClass.getMethod(checkMethodName, parameterTypes);

                    try {
                        dateCheckMethod.setAccessible(true);
                        // The resolved method is invoked on the certificate with the current date
                        // as its only argument. Only the expired and not-yet-valid exceptions are
                        // caught below, so any other CertificateException from this call ends the
                        // whole check.
                        dateCheckMethod.invoke(cert,
                                new Object[] {
                                        checkDate
                                }
                        );
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (CertificateExpiredException e) {
                    trusted = true;
                    PelneLinLogger.e(tag,e.getMessage() + "");
                } catch (CertificateNotYetValidException e) {
                    dateValid = true;
                    PelneLinLogger.logStackTrace(e, false);
                }

                //check certificate expiry dates.
                trusted = (rangeStart.compareTo(date) * date.compareTo(rangeEnd) <= 0);

                Class<?> principalClass;
                {
                    short key = (short) (BaseKey.value() ^ 0x5018);
                    int[] codes = new int[34];
                    CharReader reader = new CharReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharMapper mapper = CharMapper.of(c);
                        int value = mapper.toValue(c);
                        codes[n] = a_2.A(key + key + key, n, value, mapper);
                        n++;
                    }
                    principalClass = a_2.k(codes, 0, n);
                }
                Method principalCheckMethod;
                {
                    short mask = (short) (MaskKey.value() ^ 0xe5f);
                    short step = (short) (MaskKey.value() ^ 0x4abc);
                    int[] codes = new int[12];
                    CharReader reader = new CharReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharMapper mapper = CharMapper.of(c);
                        int value = mapper.toValue(c);
                        codes[n] = mapper.fromValue(((n * step) ^ mask) + value);
                        n++;
                    }
                    principalCheckMethod = a_2.y(codes, 0, n, principalClass, null);
                }

                Principal principal;
                try {
                    principalCheckMethod.setAccessible(true);
                    Object returnObject = principalCheckMethod.invoke(cert);
                    principal = (Principal)returnObject;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // If the decoded attribute is absent from the distinguished name and getValue
                // returns null, the call to equalsIgnoreCase further down throws
                // NullPointerException, which leaves through sneakyThrow.
                String principalName = principal.getName();
                String attributeName;
                {
                    short key = (short) (SaltKey.value() ^ 0xffffba7a);
                    int[] codes = new int[3];
                    CharReader reader = new CharReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharMapper mapper = CharMapper.of(c);
                        int value = mapper.toValue(c);
                        codes[n] = mapper.fromValue(key + key + n + value);
                        n++;
                    }
                    attributeName = new String(codes, 0, n);
                }
                String expectedHost = DistinguishedNameParser.getValue(principalName, attributeName);

                String authority;
                try{
                    // The authority keeps any user-info and port, so the port is removed before
                    // the comparison with expectedHost. With no explicit port, getPort returns -1,
                    // and the text "-1" is normally absent, so nothing is replaced.
                    URL url = new URL(PelneLinInfo.getUrl());
                    authority = url.getAuthority();
                    // Removing port number from the authority.
                    if(authority.contains(String.valueOf(url.getPort()))) {
                        String separator;
                        {
                            short key = (short) (BaseKey.value() ^ 0x22e4);
                            short mask = (short) (BaseKey.value() ^ 0x6930);
                            int[] codes = new int[1];
                            CharReader reader = new CharReader("");
                            int n = 0;
                            while (reader.hasNext()) {
                                int c = reader.next();
                                CharMapper mapper = CharMapper.of(c);
                                int value = mapper.toValue(c);
                                codes[n] = a_2.E(value, key + n, mask, mapper);
                                n++;
                            }
                            separator = new String(codes, 0, n);
                        }
                        // Removes the one-character decoded separator followed by the port. For an
                        // authority of host, separator and 8443, this leaves just host. The
                        // replacement is text-based, so every occurrence of separator plus port is
                        // removed, not only the trailing one.
                        authority = authority.replace( (separator + url.getPort()), "");
                    }
                }catch (MalformedURLException e) {
                    PelneLinLogger.e(tag, e.getMessage()+"");
                    String message;
                    {
                        short key = (short) (BaseKey.value() ^ 0x703e);
                        short step = (short) (BaseKey.value() ^ 0x64ae);
                        int[] codes = new int[17];
                        CharReader reader = new CharReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int c = reader.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.toValue(c);
                            short[] table = KeyTable.values;
                            short entry = table[n % table.length];
                            codes[n] = mapper.fromValue(value - (entry ^ (n * step + key)));
                            n++;
                        }
                        message = new String(codes, 0, n);
                    }
                    Class<?> exceptionClass;
                    {
                        short key = (short) (OffsetKey.value() ^ 0xffffa091);
                        int[] codes = new int[39];
                        CharReader reader = new CharReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int c = reader.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.toValue(c);
                            codes[n] = mapper.fromValue(key + key + key + n + value);
                            n++;
                        }
                        exceptionClass = a_2.k(codes, 0, n);
                    }
                    Class<?> parameterClass;
                    {
                        short key = (short) (ShiftKey.value() ^ 0x751c);
                        short step = (short) (ShiftKey.value() ^ 0x117);
                        int[] codes = new int[16];
                        CharReader reader = new CharReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int c = reader.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.toValue(c);
                            short[] table = KeyTable.values;
                            short entry = table[n % table.length];
                            // This decoder multiplies n by a step and doubles the key before the
                            // XOR with the table entry. Each decoding block uses its own formula,
                            // so a block's constants only work with its own formula.
                            codes[n] = mapper.fromValue((entry ^ (key + key + n * step)) + value);
                            n++;
                        }
                        parameterClass = a_2.k(codes, 0, n);
                    }
                    Constructor<?> constructor = exceptionClass.getConstructor(parameterClass);
                    Object exception;
                    try {
                        constructor.setAccessible(true);
                        exception = constructor.newInstance(message);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    // The cast assumes the reflectively built object is a CertificateException.
                    // Any other type throws ClassCastException, which the outer catch still
                    // rethrows.
                    throw (CertificateException) exception;
                }

                // The host comparison ignores case, so a subject value in upper case still matches
                // the lower-case host from the URL.
                if(expectedHost.equalsIgnoreCase(authority)) {
                    hostMismatch = false;
                } else {
                    hostMismatch = true;
                }

                // Every X509TrustManager delegate must accept the full chain. The first rejection
                // is logged and rethrown, which ends both this loop and the loop over
                // certificates.
                for (TrustManager tm : delegates) {
                    if (tm instanceof X509TrustManager) {
                        try {
                            ((X509TrustManager)tm).checkServerTrusted(chain,authType);

                        }catch (CertificateException e){
                            // A CertificateException can carry a null message, so the marker check
                            // is guarded before contains is called.
                            if(e.getMessage() != null) {
                                String message = e.getMessage();
                                String marker;
                                {
                                    short key = (short) (OffsetKey.value() ^ 0xffffe470);
                                    // The marker capacity is 46 code points. Its decoding adds the
                                    // key and the index to each value, the simplest of the
                                    // formulas here.
                                    int[] codes = new int[46];
                                    CharReader reader = new CharReader("");
                                    int n = 0;
                                    while (reader.hasNext()) {
                                        int c = reader.next();
                                        CharMapper mapper = CharMapper.of(c);
                                        int value = mapper.toValue(c);
                                        codes[n] = mapper.fromValue(key + n + value);
                                        n++;
                                    }
                                    marker = new String(codes, 0, n);
                                }
                                if (message.contains(marker))
                                    messageMatched = true;
                            }
                            PelneLinLogger.logStackTrace(e, false);
                            throw e;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Issuers from all X509TrustManager delegates are concatenated in delegate order.
        // Duplicates appearing in more than one delegate are kept, and with no X509 delegates the
        // result is an empty array.
        java.util.List<X509Certificate> issuers = new ArrayList<>();
        for (TrustManager tm : delegates) {
            if (tm instanceof X509TrustManager) {
                issuers.addAll(Arrays.asList(((X509TrustManager)tm).getAcceptedIssuers()));
            }
        }
        return (X509Certificate[]) issuers.toArray(new X509Certificate[issuers.size()]);
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes the delegates
     * used by later checks.
     */
    public TrustManager[] getTrustManagers() {
        return delegates;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
