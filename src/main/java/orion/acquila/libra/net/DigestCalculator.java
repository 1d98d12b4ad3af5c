package orion.acquila.libra.net;

/** The digest of a host certificate, computed by the native crypto engine as the certificate check expects it. */
public class DigestCalculator {
    public byte[] digest(byte[] data, boolean first, boolean second) {
        return new orion.acquila.libra.nk.CipherEngine().transform(data, first, second);
    }
}
