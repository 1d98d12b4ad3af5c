package orion.acquila.libra.net;

public interface CipherEngine {
    byte[] encrypt(byte[] plaintext);
    byte[] wrapKey(int length, byte[] iv, byte[] key);
    KeyMaterial getParameters();
    byte[] unwrapKey(int length, byte[] iv, byte[] data);
    boolean matchesDigest(byte[] a, byte[] b, int bLen);
    byte[] generateBytes(int length);
    byte[] deriveKey(int iterations, byte[] salt, byte[] password, byte[] dkey, int dkeyLen);
    byte[] createBuffer(int size);
    byte[] transform(byte[] input, boolean base127, boolean wideRange);
    byte[] xorWithMask(int offset, byte[] data);
    String getAlgorithmName();
    String getVersion();
    void update(byte[] data, byte[] iv, int isFinal);
    void initialize();
    byte[] mac(byte[] key, byte[] data);
    byte[] hash(byte[] input);
    byte[] compress(byte[] input, boolean deflate);
    byte[] sign(byte[] input);
    byte[] padBlock(int size, byte[] input);
    byte[] processBlock(byte[] a, byte[] b, int offset, byte[] out);
    void setIv(byte[] iv);
    void setKey(byte[] key);
    byte[] unpad(byte[] input);
    void setProvider(String provider);
    byte[] doFinal(byte[] input);
    void clearState();
    boolean verifySignature(byte[] sig,
                     byte[] message,
                     byte[] N,
                     byte[] p,
                     byte[] q,
                     byte[] G,
                     byte[] y,
                     byte[] r,
                     byte[] s,
                     byte[] r1,
                     byte[] s1,
                     byte[] r2,
                     byte[] s2);
}
