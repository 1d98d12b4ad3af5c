package orion.acquila.libra.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The PIN app's request payload: Base64 text of the request's JSON. */
public final class PayloadCodec {
    public static String encode(byte[] json) {
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
