package orion.acquila.libra.net;

/** What the acquirer's registration answer allows this terminal (ConfigSyncTask stores it). */
public class TerminalSettings {
    private boolean issuerIdNumExtendedSupport;
    private boolean partialRefundSupport;
    private boolean partialVoidSupport;
    private boolean pinEnabled;

    public void setIssuerIdNumExtendedSupport(boolean supported) {
        this.issuerIdNumExtendedSupport = supported;
    }

    public void setPartialRefundSupport(boolean supported) {
        this.partialRefundSupport = supported;
    }

    public void setVoidAndPinSupport(boolean partialVoidSupport, boolean pinEnabled) {
        this.partialVoidSupport = partialVoidSupport;
        this.pinEnabled = pinEnabled;
    }

    /** Card data is read with the extended issuer identification number (8 digits). */
    public boolean isExtendedDataEnabled() {
        return issuerIdNumExtendedSupport;
    }

    public boolean isOnlinePinEnabled() {
        return pinEnabled;
    }
}
