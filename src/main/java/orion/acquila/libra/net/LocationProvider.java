package orion.acquila.libra.net;

import android.location.Location;

public interface LocationProvider {
    void setListener(LocationCallback locationCallback);

    boolean isAvailable();

    boolean isEnabled();

    Location getCurrentLocation();

    Location getLastKnownLocation();

    void start();

    void stop();
}
