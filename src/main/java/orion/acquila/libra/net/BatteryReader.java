/*
 * Reads a long battery property through a dispatcher. getLongProperty boxes its arguments and
 * passes them with a fixed id to dispatchProperty, which makes the BatteryManager call only for
 * remainder 2 and otherwise returns null.
 */
package orion.acquila.libra.net;

import android.os.BatteryManager;

public final class BatteryReader {
    public static Object dispatchProperty(int id, Object... args) {
        switch (id % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 2:
                return ((BatteryManager) args[0]).getLongProperty(((Integer) args[1]).intValue());
            default:
                return null;
        }
    }

    public static long getLongProperty(BatteryManager batteryManager, int property) {
        return ((Long) dispatchProperty(94635, batteryManager, Integer.valueOf(property))).longValue();
    }
}
