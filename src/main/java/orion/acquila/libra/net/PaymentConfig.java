/*
 * Plain holder for a terminal's payment settings: two text blobs and five feature flags, each read
 * through its getter. Until something assigns them, the blobs are null and the flags false.
 */
package orion.acquila.libra.net;

/** Payment settings and key blobs of the terminal as the acquirer sends them. */
public class PaymentConfig {
    /**
     * Kept as the text received; this class neither decodes nor checks either blob.
     */
    private String encryptedDeviceIdBlob;
    private String masterAuthBlob;
    /**
     * The flags below are independent; none is derived from another or from the blobs, so each
     * must be set on its own.
     */
    private boolean issuerIdNumExtendedSupport;
    private boolean partialRefundSupport;
    private boolean forcePin;
    private boolean partialVoidSupport;
    private boolean pinEnabled;

    public String getEncryptedDeviceIdBlob() { return encryptedDeviceIdBlob; }
    public void setEncryptedDeviceIdBlob(String encryptedDeviceIdBlob) { this.encryptedDeviceIdBlob = encryptedDeviceIdBlob; }
    public String getMasterAuthBlob() { return masterAuthBlob; }
    public void setMasterAuthBlob(String masterAuthBlob) { this.masterAuthBlob = masterAuthBlob; }
    public boolean isIssuerIdNumExtendedSupport() { return issuerIdNumExtendedSupport; }
    public void setIssuerIdNumExtendedSupport(boolean issuerIdNumExtendedSupport) { this.issuerIdNumExtendedSupport = issuerIdNumExtendedSupport; }
    public boolean isPartialRefundSupport() { return partialRefundSupport; }
    public void setPartialRefundSupport(boolean partialRefundSupport) { this.partialRefundSupport = partialRefundSupport; }
    public boolean isForcePin() { return forcePin; }
    public void setForcePin(boolean forcePin) { this.forcePin = forcePin; }
    public boolean isPartialVoidSupport() { return partialVoidSupport; }
    public boolean isPinEnabled() { return pinEnabled; }
}
