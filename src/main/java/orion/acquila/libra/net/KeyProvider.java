package orion.acquila.libra.net;

/** The public key of the SDK's key pair that the device key exchange sends; also an obfuscator seed. */
public final class KeyProvider {
    private static KeyProvider instance;

    public static synchronized KeyProvider getInstance() {
        if (instance == null) {
            instance = new KeyProvider();
        }
        return instance;
    }

    /** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
    public static int nextKey() {
        return SeedMixer.nextInt();
    }

    public byte[] getPublicKey() throws Exception {
        return new RsaKeyManager(PelneLinController.appContext).getPublicKey();
    }
}
