/*
 * Carries an acquirer id with an identifier and a version string as a plain mutable holder.
 */
package orion.acquila.libra.net;

/** The app version the engine asks the acquirer about. */
public class AppVersionInfo {
    /**
     * The id defaults to zero and both strings to null until their setters run.
     */
    private long acquirerId;
    private String identifier;
    private String version;

    public long getAcquirerId() { return acquirerId; }
    public void setAcquirerId(long acquirerId) { this.acquirerId = acquirerId; }
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
