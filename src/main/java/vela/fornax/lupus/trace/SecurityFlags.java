package vela.fornax.lupus.trace;

import java.util.LinkedHashMap;

/**
 * The security object of the device profile JSON, kept whole (Gson reads and writes it as a map);
 * the PIN app sets its own modes in it.
 */
public class SecurityFlags extends LinkedHashMap<String, Object> {
    public void setVerboseMode(boolean verboseMode) {
        put("verboseMode", verboseMode);
    }

    public void setTestMode(boolean testMode) {
        put("testMode", testMode);
    }

    public void setDebugMode(boolean debugMode) {
        put("debugMode", debugMode);
    }

    public void setSandboxMode(boolean sandboxMode) {
        put("sandboxMode", sandboxMode);
    }
}
