package vela.fornax.lupus.trace

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLogTest {
    @Test
    fun linesGoToTheFileNamedByTheSdk() {
        val dir = Files.createTempDirectory("pinlog").toFile()
        AppLog.configure(RequestBuilder(dir.path).build())
        AppLog.setFileNameId("session-7")
        AppLog.log("PIN pad opened")

        val file = File(dir, "session-7.log")
        val deadline = System.currentTimeMillis() + 60_000
        while (!(file.exists() && file.readText().contains("PIN pad opened")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(file.readText().contains("|PelneLinPIN|PIN pad opened"))
    }
}
