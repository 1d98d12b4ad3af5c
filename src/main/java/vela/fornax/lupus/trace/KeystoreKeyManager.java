/*
 * Creates, looks up and deletes RSA key pairs held in the Android key store by alias.
 * generateKeyPair stores a new 2048-bit pair for encryption and decryption with PKCS#1 padding.
 * getKeyPair rebuilds the pair from the stored private key and the public key of the entry's
 * certificate.
 */
package vela.fornax.lupus.trace;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * RSA key pairs of the PIN app in the Android key store, by alias.
 */
public final class KeystoreKeyManager {
    private static final String PROVIDER = "AndroidKeyStore";
    private final KeyStore keyStore;

    public KeystoreKeyManager(Context context) throws GeneralSecurityException, IOException {
        keyStore = KeyStore.getInstance(PROVIDER);
        // The key store must be loaded before any lookup; the Android key store takes a null
        // parameter and no password.
        keyStore.load(null);
    }

    public KeyPair generateKeyPair(String alias)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Generating through the key-store provider stores the pair under the alias, so getKeyPair
        // can find it later.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, PROVIDER);
        generator.initialize(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(2048)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build());
        return generator.generateKeyPair();
    }

    /** Throws KeyStoreException when the alias holds no key pair. */
    public KeyPair getKeyPair(String alias) throws GeneralSecurityException {
        // The null password fits this key store; the cast throws ClassCastException if the alias
        // holds a secret key.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
        Certificate certificate = keyStore.getCertificate(alias);
        if (privateKey == null || certificate == null) {
            throw new KeyStoreException("No key pair under " + alias);
        }
        return new KeyPair(certificate.getPublicKey(), privateKey);
    }

    public void deleteKey(String alias) throws KeyStoreException {
        keyStore.deleteEntry(alias);
    }
}
