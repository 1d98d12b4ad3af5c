package orion.acquila.libra.net;

/** The acquirer's answer to a nonce request: the nonce to attest and whether Play Integrity is to be used. */
public class AttestationRequest {
    private String nonce;
    private boolean safetynetSupported;

    public String getNonce() {
        return nonce;
    }

    public boolean isSafetynetSupported() {
        return safetynetSupported;
    }
}
