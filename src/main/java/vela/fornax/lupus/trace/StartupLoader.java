package vela.fornax.lupus.trace;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Steps of the obfuscator's decoy code in Bootstrap and ReflectiveLauncher3, and a string helper
 * whose payloads stay as they are (nothing is decoded).
 */
public final class StartupLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static String decodeString(String data, short key1, short key2) {
        return data;
    }

    public static void runOnExecutor(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void adjustLimit(int limit) {
        StepHolder.step = Math.max(0, limit);
    }

    public static void setTag(String tag) {
        SettingsHolder.label = tag;
    }

    public static boolean isSupported(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
