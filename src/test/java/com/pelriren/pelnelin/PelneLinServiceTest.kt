package com.pelriren.pelnelin

import com.pelriren.pelnelin.interfaces.CheckAppVersionListener
import com.pelriren.pelnelin.interfaces.CustomRequestListener
import com.pelriren.pelnelin.interfaces.ReceiptDataListener
import com.pelriren.pelnelin.interfaces.SettleListener
import com.pelriren.pelnelin.model.response.SettleResponse
import com.pelriren.pelnelin.results.PelneLinError
import com.pelriren.pelnelin.utils.PelneLinInfo
import eu.sydania.lite.common.core.ListResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The SDK's public calls that the app does not make itself (those it makes run in AppSdkCallsTest):
 * each runs on the SDK's worker and answers its listener.
 */
@RunWith(RobolectricTestRunner::class)
class PelneLinServiceTest {
    private val answers = LinkedBlockingQueue<String>()
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val service = PelneLinService(RuntimeEnvironment.getApplication())

    private fun next() = answers.poll(20, TimeUnit.SECONDS)

    /** The SDK's crash handler stays for the JVM otherwise. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun receiptDataWaitsForTheServiceToBeReady() {
        service.getReceiptData(object : ReceiptDataListener {
            override fun onGetReceiptDataError(error: PelneLinError) { answers.add("error ${error.errorCode}") }
            override fun onGetReceiptData(receiptData: MutableMap<String, String>) { answers.add("data") }
        }, "tx-1", "")
        assertEquals("error 120", next())
    }

    @Test
    fun settleWaitsForTheServiceToBeReady() {
        service.settle(object : SettleListener {
            override fun onError(error: PelneLinError) { answers.add("error ${error.errorCode}") }
            override fun onSuccess(response: SettleResponse) { answers.add("settled") }
        }, "batch-1", "1234")
        assertEquals("error 120", next())
    }

    @Test
    fun appVersionCheckReachesTheEngineAndAnswersItsFailure() {
        service.checkAppVersion(object : CheckAppVersionListener {
            override fun onCheckAppVersionError(error: PelneLinError) { answers.add("error ${error.errorCode}") }
            override fun onValid() { answers.add("valid") }
            override fun onUpdateRequired() { answers.add("update") }
            override fun onForceUpdateRequired() { answers.add("force") }
        })
        assertEquals("error 100", next())
    }

    @Test
    fun customResponseWithItsTaggedFieldAnswersItsListener() {
        val listener = object : CustomRequestListener<ListResponse> {
            override fun onCustomRequestError(error: PelneLinError) { answers.add("error ${error.errorCode}") }
            override fun onGetCustomResponse(response: ListResponse) { answers.add("total ${response.total}") }
        }
        `PelneLinService$8`(service, ListResponse::class.java, listener)
            .onSuccess2("""{"": [{"tag": "", "value": "1"}], "total": 4}""")
        assertEquals("total 4", answers.poll())
    }

    @Test
    fun hostResponseTimeoutTakesALongerValue() {
        PelneLinInfo.setL2HostResponseTimeoutMs(240000)
        try {
            assertEquals(240000, PelneLinInfo.getL2HostResponseTimeoutMs())
        } finally {
            PelneLinInfo.setL2HostResponseTimeoutMs(180000)
        }
    }
}
