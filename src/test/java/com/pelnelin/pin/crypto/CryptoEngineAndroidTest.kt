package com.pelnelin.pin.crypto

import androidx.test.core.app.ApplicationProvider
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoEngineAndroidTest {
    /** A key store whose stored master key cannot be read this time. */
    class BusyKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key = throw UnrecoverableKeyException("key store busy")
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {}
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) {}
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {}
        override fun engineDeleteEntry(alias: String) {}
        override fun engineAliases(): Enumeration<String> = Collections.emptyEnumeration()
        override fun engineContainsAlias(alias: String) = true
        override fun engineSize() = 1
        override fun engineIsKeyEntry(alias: String) = true
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class CountingGenerator : KeyPairGeneratorSpi() {
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {}
        override fun generateKeyPair(): KeyPair {
            generated++
            return KeyPair(null, null)
        }
    }

    @Test
    fun masterKeyThatCannotBeReadIsNotReplaced() {
        val provider = object : Provider("AndroidKeyStore", 1.0, "") {}
        provider["KeyStore.AndroidKeyStore"] = BusyKeyStore::class.java.name
        provider["KeyPairGenerator.RSA"] = CountingGenerator::class.java.name
        Security.insertProviderAt(provider, 1)
        try {
            val engine = CryptoEngineAndroid(ApplicationProvider.getApplicationContext())
            assertThrows(UnrecoverableKeyException::class.java) { engine.ensureMasterKey() }
            assertEquals(0, generated)
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }

    companion object {
        var generated = 0
    }
}
