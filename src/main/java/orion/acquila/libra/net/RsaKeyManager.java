package orion.acquila.libra.net;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStoreException;

import javax.crypto.Cipher;

/**
 * The SDK's RSA key pair in the device key store (made and deleted by KeyPairManager). Values the
 * terminal store keeps are sealed with its public key (sign) and opened with its private key (encrypt).
 */
public class RsaKeyManager {
    private static final String ALIAS = RsaKeyManager.class.getName();
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final KeyPairManager keys;
    private KeyPair keyPair;

    public RsaKeyManager(Context context) throws Exception {
        this.keys = new KeyPairManager(context);
    }

    public void ensureKeyPair() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        if (keyPair == null) {
            keyPair = keys.generateKeyPair(ALIAS);
        }
    }

    /** Seals a value with the public key. */
    public byte[] sign(byte[] data) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        ensureKeyPair();
        return run(Cipher.ENCRYPT_MODE, data);
    }

    /** Opens a sealed value with the private key. */
    public byte[] encrypt(byte[] data) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        ensureKeyPair();
        return run(Cipher.DECRYPT_MODE, data);
    }

    /** The encoded public key. */
    public byte[] getPublicKey() throws Exception {
        ensureKeyPair();
        return keyPair.getPublic().getEncoded();
    }

    public void deleteKeyPair() throws Exception {
        keys.deleteKeyPair(ALIAS);
        keyPair = null;
    }

    private byte[] run(int mode, byte[] data) throws KeyStoreException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, mode == Cipher.ENCRYPT_MODE ? keyPair.getPublic() : keyPair.getPrivate());
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new KeyStoreException(e);
        }
    }
}
