/*
 * Checks the auth token DataStore on Context and its serializer. A written proto reads back whole,
 * bytes that are not a valid message are reported as CorruptionException, and the serializer's
 * default is the proto's default instance.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.test.core.app.ApplicationProvider
import eu.sydania.lite.common.data.domain.AuthTokens
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class AuthTokensStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun tokensWrittenToTheStoreAreReadBack() = runBlocking {
        context.authTokensDataStore.updateData {
            it.toBuilder().setIdToken("id-1").setRefreshToken("refresh-1").setLoggedIn(true).build()
        }
        val read = context.authTokensDataStore.data.first()
        assertEquals("id-1", read.idToken)
        assertEquals("refresh-1", read.refreshToken)
        assertTrue(read.loggedIn)
        // Resetting to the default instance keeps later tests in this process from seeing id-1.
        context.authTokensDataStore.updateData { AuthTokens.getDefaultInstance() } // one store per process
        // runBlocking returns its last expression, and updateData returns AuthTokens. Ending with
        // Unit gives the test method the void return type that JUnit requires.
        Unit
    }

    @Test
    fun unreadableFileIsReportedAsCorruption() = runBlocking {
        // Two bytes that do not form a complete AuthTokens message.
        val failure = runCatching { AuthTokensSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x7f))) }
        assertTrue(failure.exceptionOrNull() is CorruptionException)
        // defaultValue is what DataStore returns when no file exists yet.
        assertEquals(AuthTokens.getDefaultInstance(), AuthTokensSerializer.defaultValue)
    }
}
