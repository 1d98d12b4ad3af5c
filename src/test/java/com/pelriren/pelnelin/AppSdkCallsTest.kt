package com.pelriren.pelnelin

import android.app.Activity
import android.os.Looper
import app.bootstrap.ServiceApplication
import app.build.AppBuildTypeProvider
import app.model.CalculatorData
import app.model.InternalReferenceId
import app.model.Reading
import app.model.SaleRequest
import eu.sydania.lite.MainActivity
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.FailedResult
import eu.sydania.lite.common.core.GeneralError
import eu.sydania.lite.common.core.OtpLoginRequest
import eu.sydania.lite.common.core.PelneLinManager
import eu.sydania.lite.common.core.TerminalMode
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/**
 * The SDK's calls as the started app makes them, through its container's PelneLinManager, with the
 * signed-in owner of a business the acquirer verified. The engine is made on the first call that
 * needs it and stops where its key store's class is looked up by a hidden name (E100).
 */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class AppSdkCallsTest {
    companion object {
        lateinit var backend: BackendStub

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStub.start()
            System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, backend.baseUrl)
            System.setProperty(AppBuildTypeProvider.GATEWAY_PROPERTY, backend.wsUrl)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val container = (RuntimeEnvironment.getApplication() as ServiceApplication).serviceLocator
    private val sdk: PelneLinManager = container.transactionModule.homeService
    private val sale = SaleRequest(CalculatorData(1250, 0), InternalReferenceId("t", "yazara", "1001", "d1", "0", ""), 0)

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun signInAndInitialize() = runBlocking {
        val email = "owner@example.com"
        val session = container.profileRepository.signIn(email, "Owner-pass-1").session
        container.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        // The home screen's start (HomeViewModel) configures the SDK and initializes it for the verified business.
        sdk.initialize()
        until { (sdk.initState.value as? FailedResult)?.errorCode == 100 }
    }

    /** A process's end: the next test's app starts its Koin anew. */
    @After
    fun endProcess() = stopKoin()

    @Test
    fun initializeAnswersTheEnginesFailure() {
        val state = sdk.initState.value as FailedResult
        assertEquals(100, state.errorCode)
        assertEquals("Request to the server failed", state.errorMessage)
        assertEquals("", sdk.pelnelinService.version)
    }

    @Test
    fun registerTakesTheBackendsTerminalToTheSdk() = runBlocking {
        // The SDK's onRegisterNeed: the backend issues this device's terminal, the SDK is not ready for it.
        sdk.handleInitState(TerminalMode.ALTERNATE, sdk.userRepository.getUserDetails())
        assertEquals(1, backend.terminals.size)
        val state = sdk.initState.value as FailedResult
        assertEquals(120, state.errorCode)
        assertEquals("Service is not ready", state.errorMessage)
    }

    @Test
    fun checkPOSAnswersThatTheServiceIsNotReady() = runBlocking {
        assertEquals(120, (sdk.checkPosService() as GeneralError).error.errorCode)
    }

    @Test
    fun voidListRequestWithoutEngineIsNotVoidable() = runBlocking {
        assertFalse(sdk.isVoidable(sale))
    }

    @Test
    fun cardTransactionWithoutEngineEndsAsCanceled() {
        sdk.mainActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = ArrayList<Any?>()
        val job = sdk.scope.launch { sdk.startTransactionFlow(sale, false, false).collect { states.add(it) } }
        // The canceled outcome brings MainActivity back, as none is running.
        until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        sdk.pelnelinService.cancelTransaction()
        job.cancel()
        assertTrue(states.first() is Reading)
        assertEquals(MainActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
