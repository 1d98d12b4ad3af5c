package eu.sydania.lite.common.core

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.datastore.AppSettingsRepository
import app.datastore.appSettingsDataStore
import eu.sydania.lite.common.data.domain.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import woyou.aidlservice.jiuiv5.WoyouPrinter

@RunWith(RobolectricTestRunner::class)
class PrinterServiceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun receiptLinesReachTheBoundSunmiPrinter() {
        val printer = WoyouPrinter()
        val intent = Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), printer
        )
        // The settings DataStore lives for the whole test process: start from stored defaults.
        runBlocking { context.appSettingsDataStore.updateData { AppSettings.getDefaultInstance() } }
        val service = PrinterService(context, AppSettingsRepository(context))
        service.bindPrinterService()
        shadowOf(Looper.getMainLooper()).idle()

        service.printTextDefault("Demo Coffee Bar\n")
        service.printTwoColumnsDefault("Total", "12.50")
        service.cutPaper()

        val lines = printer.printed()
        assertTrue(lines.first().contains("Demo Coffee Bar"))
        assertTrue(lines[1].startsWith("Total") && lines[1].endsWith("12.50"))
        assertEquals(true, lines.last().endsWith("(cut)"))
    }
}
