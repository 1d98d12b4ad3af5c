package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.PelneLinInfo;

import okhttp3.HttpUrl;

public class ApiClientHolder {

    public static Object dispatch(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 3:
                synchronized (ApiClientHolder.class) {
                    ChainWalker.posApi = null;
                }
                return null;
            case 2:
                synchronized (ApiClientHolder.class) {
                    String serverUrl0 = ApiClientHolder2.getBaseUrl();
                    StringBuilder sb2 = new StringBuilder();
                    String baseUrl = PelneLinInfo.getUrl();
                    sb2.append(baseUrl);
                    int resolved2 = SeedProvider.intSeed(); short resolved3 = (short) ((~resolved2 | 0xffffe302) & (resolved2 | 0x1cfd));
                    int resolved4 = SeedProvider.intSeed(); short resolved5 = (short) ((~resolved4 | 0xffff865b) & (resolved4 | 0x79a4));
                    int[] out = new int[3];
                    CharReader reader = new CharReader("");
                    int writeIndex = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextChar();
                        Transform strategy = Transform.select(codePoint);
                        int rotated = strategy.rotate(codePoint);
                        int shifted = resolved3 + writeIndex;
                        int carry = rotated;
                        int mixed = shifted;
                        while (carry != 0) {
                            int s = mixed ^ carry;
                            carry = (carry & mixed) << 1;
                            mixed = s;
                        }
                        int removed = mixed - resolved5;
                        out[writeIndex] = strategy.mix(removed);
                        writeIndex = (writeIndex | 1) + (writeIndex & 1);
                    }
                    String serverUrl2 = new String(out, 0, writeIndex);
                    sb2.append(serverUrl2);
                    StringBuilder sb1 = sb2;
                    HttpUrl parsed = HttpUrl.parse(sb1.toString());
                    HttpUrl.Builder idx1 = parsed.newBuilder();
                    String serverUrl1 = idx1.toString();
                    boolean sameUrl = serverUrl0.equalsIgnoreCase(serverUrl1);
                    if (!sameUrl) {
                        ChainWalker.posApi = null;
                        ApiClientHolder2.rebuildRequired = true;
                    } else {
                        ApiClientHolder2.rebuildRequired = false;
                    }
                    if (ChainWalker.posApi == null) {
                        retrofit2.Retrofit retrofit = ApiClientHolder2.getRetrofit();
                        Class<PosApi> apiClass = PosApi.class;
                        java.lang.Object api = retrofit.create(apiClass);
                        ChainWalker.posApi = PosApi.class.cast(api);
                    }
                    PosApi handler1 = ChainWalker.posApi;
                    java.lang.Object handler = handler1;
                    return handler;
                }
        }
        return null;
    }

    public static synchronized PosApi getClient() { return (PosApi) dispatch(18437, new Object[]{  }); }

    public static synchronized void reset() { dispatch(87262, new Object[]{  }); }
}
