package com.pelriren.pelnelin

import com.pelriren.pelnelin.interfaces.CheckPOSServiceListener
import com.pelriren.pelnelin.interfaces.CustomUpdateListener
import com.pelriren.pelnelin.interfaces.InitializeListener
import com.pelriren.pelnelin.interfaces.RegisterListener
import com.pelriren.pelnelin.results.PelneLinError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK's public calls as the app makes them: each runs on the SDK's worker and answers its listener. */
@RunWith(RobolectricTestRunner::class)
class PelneLinServiceTest {
    private val answers = LinkedBlockingQueue<String>()
    private val noUi = CustomUpdateListener { }

    private fun next() = answers.poll(20, TimeUnit.SECONDS)

    @Test
    fun initializeReachesTheEngineAndAnswersItsFailure() {
        // The engine is made on this first call; its key store is looked up by a hidden class
        // name, so the engine fails there and initialize answers E100.
        PelneLinService(RuntimeEnvironment.getApplication()).initialize(object : InitializeListener {
            override fun onInitializeError(error: PelneLinError) { answers.add("error ${error.errorCode}") }
            override fun onPOSReady() { answers.add("ready") }
            override fun onPermissionNeed(missingPermissions: ArrayList<String>) { answers.add("permissions") }
            override fun onRegisterNeed() { answers.add("register") }
        }, noUi)
        assertEquals("error 100", next())
    }

    @Test
    fun registerAndCheckPOSWaitForTheServiceToBeReady() {
        val service = PelneLinService(RuntimeEnvironment.getApplication())
        service.register(object : RegisterListener {
            override fun onRegisterError(error: PelneLinError) { answers.add("register ${error.errorCode} ${error.errorMessage}") }
            override fun onRegisterSuccess() { answers.add("registered") }
        }, "device-1", "terminal-1", "activation-1")
        assertEquals("register 120 Service is not ready", next())
        service.checkPOS(object : CheckPOSServiceListener {
            override fun onCheckPOSError(error: PelneLinError) { answers.add("checkPOS ${error.errorCode}") }
            override fun onCheckPOSSuccess() { answers.add("checked") }
        }, noUi)
        assertEquals("checkPOS 120", next())
    }
}
