/*
 * Constructs a NativeUiLib for a non-null activity without keeping the instance, then always calls
 * NativeUiLib.LoadLib, even when the activity is null.
 */
package vela.fornax.lupus.trace;

import com.pelnelin.pin.ui.MainActivity;
import com.pelnelin.pin.ui.NativeUiLib;

public class NativeUiLoader {
    public static void initialize(MainActivity activity) {
        if (activity != null) {
            new NativeUiLib(activity);
        }
        NativeUiLib.LoadLib();
    }

}
