// Stand-in for simple-stack's Navigator (JitPack library, not served here): finds the backstack that an
// activity's navigator host fragment keeps.
package com.zhuinden.simplestack.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.zhuinden.simplestack.Backstack;

@SuppressWarnings("deprecation")
public final class Navigator {
    public static final String HOST_TAG = "NAVIGATOR_BACKSTACK_HOST";
    public static final String STATE_BUNDLE = "NAVIGATOR_STATE_BUNDLE";

    private Navigator() {
    }

    public static Backstack getBackstack(Context context) {
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (!(current instanceof Activity)) {
            throw new IllegalArgumentException("The context is not an activity's: " + context);
        }
        BackstackHost host = (BackstackHost) ((Activity) current).getFragmentManager().findFragmentByTag(HOST_TAG);
        if (host == null) {
            throw new IllegalStateException("The navigator was not installed in this activity.");
        }
        return host.backstack;
    }
}
