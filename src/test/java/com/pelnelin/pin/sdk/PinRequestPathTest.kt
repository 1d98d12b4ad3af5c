package com.pelnelin.pin.sdk

import androidx.test.core.app.ApplicationProvider
import com.pelriren.pelnelin.kernel.L2KernelNative2Java
import orion.acquila.libra.net.PinAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PIN request path on the SDK's side (the PIN app's side: MessengerServiceTest). The kernel asks
 * for a PIN (JNIRequestPin); each PIN request of the engine (PelneLinController2.onCardRemovedCheck)
 * takes PinAppManager.getInstance(), which makes the PelneLinPinManager and inits it; init makes the
 * PelneLinPinClient that binds the PIN app. Each reads a hidden value or name first, so no request
 * reaches the PIN app.
 */
@RunWith(RobolectricTestRunner::class)
class PinRequestPathTest {
    @Test
    fun pinRequestStopsAtTheHiddenNames() {
        assertThrows(NumberFormatException::class.java) { L2KernelNative2Java().JNIRequestPin() }

        val manager = assertThrows(ClassNotFoundException::class.java) { PinAppManager.getInstance() }
        assertEquals(PinAppManager::class.java.name, manager.stackTrace.first { it.methodName == "<init>" }.className)

        assertThrows(UnsatisfiedLinkError::class.java) {
            PelneLinPinManager.init(ApplicationProvider.getApplicationContext(), "en", 30_000, "", OrientationType.Portrait, false, 0)
        }
    }

    @Test
    fun pinBlockThatDoesNotFitItsLayoutIsReportedAsAnError() {
        val errors = mutableListOf<Int>()
        val receiver = object : IPinSdkReceiver {
            override fun onSuccess(retData: Map<String, ByteArray>) {}
            override fun onError(errCode: Int, errMsg: String) { errors.add(errCode) }
        }
        `PelneLinPinManager$4`(PelneLinPinManager(), 8, 16, receiver).pushPinBlock(byteArrayOf(0, 1))

        assertEquals(1, errors.size)
    }
}
