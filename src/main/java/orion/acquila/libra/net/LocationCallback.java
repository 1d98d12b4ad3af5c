/*
 * Receives a location fix together with a long time value.
 */
package orion.acquila.libra.net;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location, long time);
}
