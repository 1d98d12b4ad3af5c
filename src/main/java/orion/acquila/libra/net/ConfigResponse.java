package orion.acquila.libra.net;

/** The acquirer's kernel configuration answer. */
public class ConfigResponse {
    private ConfigBundle bundle;

    public ConfigBundle getBundle() {
        return bundle;
    }
}
