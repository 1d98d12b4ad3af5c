package com.pelriren.pelnelin

import android.os.Parcel
import com.pelriren.pelnelin.constants.CardType
import com.pelriren.pelnelin.results.CardlessTransactionResult
import com.pelriren.pelnelin.results.PelneLinError
import com.pelriren.pelnelin.utils.InternalErrorCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import orion.acquila.libra.net.BytesUtil
import orion.acquila.libra.net.CardTransactionProcessor
import orion.acquila.libra.net.CipherEngine
import java.lang.reflect.Proxy

/** Results that the SDK hands to the app cross process boundaries as parcels. */
@RunWith(RobolectricTestRunner::class)
class EngineResultsTest {

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun errorCarriesTheNumberAndDescriptionOfItsInternalCode() {
        val error = PelneLinError(InternalErrorCodes.E123)
        error.internalErrorCode = 7
        val read = roundTrip({ error.writeToParcel(it, 0) }, { PelneLinError.CREATOR.createFromParcel(it) })
        assertEquals(123, read.errorCode)
        assertEquals(InternalErrorCodes.E123.desc, read.errorMessage)
        assertEquals(7, read.internalErrorCode)
    }

    @Test
    fun engineDispatchReadsCardTypesAndResultsBackFromParcels() {
        // CardType's creator and CardlessTransactionResult route every call through the engine's
        // dispatch, reduced by the runtime seed.
        val type = roundTrip({ CardType.Rupay.writeToParcel(it, 0) }, { CardType.CREATOR.createFromParcel(it) })
        assertSame(CardType.Rupay, type)
        assertEquals(4, CardType.CREATOR.newArray(4).size)

        val result = CardlessTransactionResult()
        result.refusalCode = "05"
        result.transactionId = "tx-1"
        val read = roundTrip({ result.writeToParcel(it, 0) }, { CardlessTransactionResult(it) })
        assertEquals("05", read.refusalCode)
        assertEquals("tx-1", read.transactionId)
        assertEquals(0, result.describeContents())
    }

    @Test
    fun keyFromAResponseIsInstalledButNotLogged() {
        var installed: ByteArray? = null
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CipherEngine::class.java)) { _, method, args ->
            if (method.name == "setKey") installed = args[0] as ByteArray
            null
        } as CipherEngine
        val response = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, 0x88.toByte())
        assertTrue(CardTransactionProcessor(engine).isValidResponse(response))
        val key = BytesUtil.bytesToText(installed)
        assertTrue(ShadowLog.getLogs().none { it.msg.contains(key) })
    }
}
