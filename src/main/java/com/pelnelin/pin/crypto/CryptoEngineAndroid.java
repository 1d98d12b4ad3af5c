package com.pelnelin.pin.crypto;

import android.content.Context;

import java.security.KeyPair;
import java.security.KeyStoreException;

import vela.fornax.lupus.trace.KeystoreKeyManager;
import vela.fornax.lupus.trace.AppLog;
import vela.fornax.lupus.trace.RsaCipher;

public class CryptoEngineAndroid {
    private KeystoreKeyManager keyManager;
    private static String masterKeyAlias = "MASTER_KEY";
    private static CryptoEngineAndroid instance;

    public CryptoEngineAndroid(Context context) throws Throwable {
        try {
            keyManager = new KeystoreKeyManager(context);
            // instance is set only when the key manager is created; otherwise the exception is
            // logged and rethrown to the caller.
            instance = this;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logException(e, false);
            throw e;
        }
    }

    /**
     * Uses the most recently constructed engine and throws NullPointerException if none has been
     * created.
     */
    public static byte[] getMasterPublicKey() throws Throwable {
        instance.ensureMasterKey();
        KeyPair keyPair = instance.keyManager.getKeyPair(masterKeyAlias);
        return keyPair.getPublic().getEncoded();
    }

    public void createMasterKey() throws Throwable {
        keyManager.generateKeyPair(masterKeyAlias);
    }

    public void deleteMasterKey() throws Throwable {
        keyManager.deleteKey(masterKeyAlias);
    }

    /**
     * Neither decrypt nor encrypt creates the key, so ensureMasterKey must have run first.
     */
    public byte[] decrypt(byte[] data) throws Throwable {
        KeyPair masterKeyPair = keyManager.getKeyPair(masterKeyAlias);
        return new RsaCipher(RsaCipher.TRANSFORMATION).decrypt(data, masterKeyPair
                .getPrivate());
    }

    public byte[] encrypt(byte[] data) throws Throwable {
        KeyPair masterKeyPair = keyManager.getKeyPair(masterKeyAlias);
        return new RsaCipher(RsaCipher.TRANSFORMATION).encrypt(data, masterKeyPair
                .getPublic());
    }

    // Creates the master key pair when none is stored.
    public void ensureMasterKey() throws Throwable {
        KeyPair masterKeyPair = null;
        boolean keyIsProtected = false;
        try {
            masterKeyPair = keyManager.getKeyPair(masterKeyAlias);
            // Reached only when the lookup returned without throwing.
            keyIsProtected = true;
        } catch (KeyStoreException e) {
        }

        // A new pair is generated only when the lookup found no pair; any other error of the lookup
        // goes to the caller, and a lookup that returns normally never triggers creation.
        if (masterKeyPair == null && keyIsProtected == false) {
            this.createMasterKey();
        }
    }
}
