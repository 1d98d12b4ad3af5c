/*
 * Attaches a suppressed throwable through a lazily looked-up Method; when the lookup yields null
 * the call does nothing.
 */
package app.util.errors;

import android.support.v4.media.CommonUtils;

import app.core.LazyValue;

import java.lang.reflect.Method;

public abstract class ThrowableUtils {
    public static final LazyValue addSuppressedMethod = CommonUtils.newLazy(SuppressedMethodLookup.INSTANCE);

    public static final void addSuppressedSafely(Throwable target, Throwable suppressed) {
        try {
            Method method = (Method) addSuppressedMethod.getValue();
            if (method != null) {
                method.invoke(target, suppressed);
            }
        } catch (Throwable e) {
            // Method.invoke declares checked exceptions; rethrow them unchanged
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
