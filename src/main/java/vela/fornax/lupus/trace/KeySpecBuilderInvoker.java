package vela.fornax.lupus.trace;

import android.security.keystore.KeyGenParameterSpec;

import com.pelnelin.pin.sdk.PathUtils;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeySpecBuilderInvoker {

    public static KeyGenParameterSpec buildKeySpec(
            KeyGenParameterSpec.Builder spec) throws Throwable {
        Class clazz; {
            short value2 = (short) (StateCounter.getIntValue() ^ 0xFFFFc7b7);
            int[] arr = new int[53];
            int idx = 0;
            CharReader r = new CharReader("");
            while (r.hasNext()) {
                int charCode = r.nextChar(); ModeStrategy s = ModeStrategy.select(charCode); arr[idx] = PathUtils.applySubtractTwo(value2, idx, s.decodeStep(charCode), s);
                idx++;
            }
            clazz = a_2.k(arr, 0, idx);
        }
        Method method; {
            short value1 = (short) (SeedGenerator.nextSeed() ^ 0xFFFFfd77);
            int[] arr = new int[5];
            int idx = 0;
            CharReader r = new CharReader("");
            while (r.hasNext()) {
                int charCode = r.nextChar(); ModeStrategy s = ModeStrategy.select(charCode); arr[idx] = s.encodeStep((StringDecoder.keys[idx % StringDecoder.keys.length] ^ (idx + value1 + value1)) + s.decodeStep(charCode));
                idx++;
            }
            method = a_2.y(arr, 0, idx, clazz, null);
        }
        try {
            method.setAccessible(true);
            return (KeyGenParameterSpec) method.invoke(spec, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

}
