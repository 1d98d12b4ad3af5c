package orion.acquila.libra.net;

/** The request the PIN app takes: the version of the PIN SDK that makes it. */
public class PinRequest {
    private final AppVersionInfo versionInfo = new AppVersionInfo();

    public AppVersionInfo getVersionInfo() {
        return versionInfo;
    }
}
