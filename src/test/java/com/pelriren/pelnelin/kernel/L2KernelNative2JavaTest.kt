package com.pelriren.pelnelin.kernel

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowIsoDep

/** The native kernel's callbacks into Java; the kernel library itself is a device that is absent here. */
@RunWith(RobolectricTestRunner::class)
class L2KernelNative2JavaTest {
    @Test
    fun kernelCommandGoesToTheCardAndItsAnswerComesBack() {
        val card = ShadowIsoDep.newInstance()
        shadowOf(card).setTransceiveResponse(byteArrayOf(0x6F, 0x00, 0x90.toByte(), 0x00))
        val bridge = L2KernelNative2Java()
        bridge.setIsoDep(card)
        val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x00)
        assertArrayEquals(byteArrayOf(0x6F, 0x00, 0x90.toByte(), 0x00), bridge.JNIRfCardSendReceive(select))
    }
}
