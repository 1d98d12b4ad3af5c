package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.IOException;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class TlsLoggingInterceptor implements Interceptor {

    private Object process(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 1: {
                Chain chain = (Chain) args[0];
                Response r;
                try {
                    r = chain.proceed(chain.request());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                this.logHandshake(r);
                return r;
            }
            case 3: {
                Response response = (Response) args[0];
                if (response != null) {
                    Handshake h = response.handshake();
                    if (h != null) {
                        CipherSuite cipher = h.cipherSuite();
                        TlsVersion version = h.tlsVersion();
                        StringBuilder builder = new StringBuilder();

                        // label printed before the TLS version
                        short base = (short) (KeySeed.nextInt() ^ 0x2C0F);
                        short step = (short) (KeySeed.nextInt() ^ 0x853);
                        int[] versionLabel = new int[5];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        short[] keys = KeyTable.KEYS;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(cp);
                            int value = mapper.decode(cp);
                            int key = keys[n % keys.length] ^ (base + base + n * step);
                            versionLabel[n] = mapper.encode(key + value);
                            n++;
                        }
                        builder.append(new String(versionLabel, 0, n)).append(version);

                        // label printed before the cipher suite
                        short mask = (short) (NoiseSeed.nextInt() ^ 0x54FB);
                        short factor = (short) (NoiseSeed.nextInt() ^ 0x6DCF);
                        int[] cipherLabel = new int[15];
                        CodePointReader cipherReader = new CodePointReader("");
                        int m = 0;
                        while (cipherReader.hasNext()) {
                            int cp = cipherReader.next();
                            GlyphMapper mapper = GlyphMapper.of(cp);
                            cipherLabel[m] = mapper.encode(mapper.decode(cp) - ((m * factor) ^ mask));
                            m++;
                        }

                        PelneLinLogger.v(builder
                                .append(new String(cipherLabel, 0, m))
                                .append(cipher).toString());
                    }
                }
                break;
            }
        }
        return null;
    }

    private void logHandshake(Response r) {
        process(93407, r);
    }
    public Object dispatch(int fi, Object... args) {
        return process(fi, args);
    }

    @Override
    public Response intercept(Chain chain) {
        return (Response) process(31955, chain);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
