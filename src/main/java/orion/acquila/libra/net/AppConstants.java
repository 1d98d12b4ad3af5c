package orion.acquila.libra.net;

import java.util.UUID;

/** The Widevine DRM scheme, whose device unique id DeviceInfo4 reads through MediaDrm. */
public final class AppConstants {
    public static final UUID APP_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
}
