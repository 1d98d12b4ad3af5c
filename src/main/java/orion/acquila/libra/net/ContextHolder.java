package orion.acquila.libra.net;

import android.content.Context;

/** The application context the SDK runs in, set when the kernel controller is made. */
public final class ContextHolder {
    public static Context appContext;
}
