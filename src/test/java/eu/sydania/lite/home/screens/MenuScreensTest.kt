package eu.sydania.lite.home.screens

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.norvaNix.NorvaNixKey
import app.dispatch.CustomTipKey
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import eu.sydania.lite.MainActivity
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.R
import eu.sydania.lite.common.core.StartedApp
import eu.sydania.lite.common.core.StartedApp.backend
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import eu.sydania.lite.launch.textColor
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.view.Display
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import android.content.Intent
import android.content.ComponentName
import app.receipt2.PrintAdaptersHolder
import woyou.aidlservice.jiuiv5.WoyouPrinter
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import kotlinx.coroutines.runBlocking
import stubs.backend.obj
import stubs.backend.with
import app.home.PdfKey
import com.pdfview.PDFView
import html.HtmlKey
import android.webkit.WebView
import app.model.DpaType
import com.zhuinden.simplestack.navigator.Navigator
import app.payment.select.SelectProcessorDestination
import android.widget.ImageButton
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.model.DownloadedManually
import app.registration2.PosRegistrationFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import app.refund.admin.ActionDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.android.controller.ActivityController

/** The signed-in owner's screens of the home menu (the drawer from the menu icon: end of shift, reports, help, POS registration; the update banner; select processor), of a tagged sale with a tip, of sign-up's PDF link, of a deeplink and of a second display, against the backend stand-in. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class MenuScreensTest {
    companion object {
        @JvmStatic @BeforeClass
        fun hosts() = StartedApp.start()
    }
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var activity: Activity
    private lateinit var signedIn: ActivityController<MainActivity>

    /** End of shift (ZenneMexFeature) -> shift success (ObraVelKey) -> e-mail (and the error screen when it fails); history -> shift info (ShiftInfoKey) -> e-mail, print, close. */
    @Test
    fun endOfShiftThenShiftSuccessAndShiftInfo() {
        val printer = WoyouPrinter() // the Sunmi printer service, as the device has it
        val intent = Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
        shadowOf(StartedApp.app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("woyou.aidlservice.jiuiv5", "IWoyouService"), printer)
        (StartedApp.container.receiptDispatcher.printAdapters as PrintAdaptersHolder).adapters.forEach { it.bindPrinterService() }
        signIn()
        drawer(R.id.eighth_menu_item)
        until { text(R.id.shift_info_total_sales) == "€20.50" }
        click(R.id.end_of_shift_current_cta)
        until { text(R.id.obra_vel_total) == "€20.50" }
        click(R.id.obra_vel_btn_email)
        tap("Next")
        until { backend.sentMail.count { it.subject.startsWith("Shift report") } == 1 }
        // The backend no longer knows the shift: the e-mail fails and the error screen (ErrorKey) shows.
        val shifts = synchronized(backend) { backend.shifts.toList().also { backend.shifts.clear() } }
        click(R.id.obra_vel_btn_email)
        tap("Next")
        until { text(R.id.error_title) == "Something went wrong (10)" }
        synchronized(backend) { backend.shifts += shifts }
        click(R.id.eighth_menu_item)
        click(R.id.end_of_shift_tab_history)
        until { view(R.id.shift_container) != null }
        click(R.id.shift_container)
        until { view(R.id.closeButton)?.isShown == true }
        click(R.id.printButton)
        tap("Next")
        until { backend.sentMail.count { it.subject.startsWith("Shift report") } == 2 }
        click(R.id.printButton)
        tap("Print")
        until { "Demo Coffee Bar B.V." in printer.printed().joinToString("\n") }
        click(R.id.closeButton)
        until { view(R.id.closeButton) == null }
    }

    /** End of shift -> shift success -> Print: the slip gives the shift's start and end times as the screen shows them. */
    @Test
    fun theShiftSlipPrintsTheTimesAsTheScreenShowsThem() {
        val printer = shiftSuccessWithAPrinter()
        click(R.id.obra_vel_btn_print)
        until { "Total incl. VAT" in printer.printed().joinToString("\n") }
        // A value longer than its column goes on in that column on the next lines: each row read as one line.
        val rows = printer.printed().joinToString("\n").replace(Regex("\n +"), " ").lines()
        for ((label, id) in listOf("Start time" to R.id.obra_vel_start_time, "End time" to R.id.obra_vel_end_time)) {
            assertTrue(rows.joinToString("\n"), rows.any { it.startsWith(label) && it.endsWith(" " + text(id)) })
        }
    }

    /** End of shift -> shift success -> e-mail: the sheet's back arrow closes it and prints nothing. */
    @Test
    fun theEmailSheetsBackArrowClosesItWithoutPrinting() {
        val printer = shiftSuccessWithAPrinter()
        click(R.id.obra_vel_btn_email)
        until { compose.onAllNodesWithText("Print").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Next"))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle()
        until { compose.onAllNodesWithText("Next").fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<String>(), printer.printed())
    }

    /** The owner, signed in on a device with the Sunmi printer bound, ends the shift: the shift success screen, and the printer. */
    private fun shiftSuccessWithAPrinter(): WoyouPrinter {
        val printer = WoyouPrinter()
        val intent = Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
        shadowOf(StartedApp.app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("woyou.aidlservice.jiuiv5", "IWoyouService"), printer)
        (StartedApp.container.receiptDispatcher.printAdapters as PrintAdaptersHolder).adapters.forEach { it.bindPrinterService() }
        signIn()
        drawer(R.id.eighth_menu_item)
        until { text(R.id.shift_info_total_sales).isNotEmpty() }
        click(R.id.end_of_shift_current_cta)
        until { text(R.id.obra_vel_end_time).isNotEmpty() }
        return printer
    }

    /** A business that closes shifts with a code: end of shift first asks for it (the end-of-shift code sheet, login2.LoginFragment); the right code opens end of shift. */
    @Test
    fun endOfShiftAsksForTheBusinesssCode() {
        val business = synchronized(backend) { backend.businesses.getValue("biz-1") }
        val settings = business.obj("settings")!!
        synchronized(backend) { backend.businesses["biz-1"] = business.with("settings" to settings.with("zenneMex" to settings.obj("zenneMex")!!.with("requireZenneMexCode" to true, "zenneMexCode" to "4321"))) }
        try {
            signIn()
            // The app syncs the user's details at most every 30 minutes: a forced sync takes the changed settings now.
            runBlocking { StartedApp.container.userDetailsStore.syncUserData(true) }
            click(R.id.eighth_menu_item)
            until { compose.onAllNodesWithText("End of shift code").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("4321")
            tap("Continue")
            until { view(R.id.end_of_shift_current_cta)?.isShown == true }
        } finally {
            synchronized(backend) { backend.businesses["biz-1"] = business }
            runBlocking { StartedApp.container.userDetailsStore.syncUserData(true) }
        }
    }

    /** Reports (the reports intro) -> end of day report (CreateReportKey): the report is mailed to the stored address; an empty one is told in a popup. */
    @Test
    fun reportsIntroThenCreateReport() {
        signIn()
        drawer(R.id.seventh_menu_item)
        click(R.id.summaryReportView)
        assertEquals("owner@example.com", text(R.id.create_report_email_et))
        click(R.id.create_report_cta_btn)
        until { backend.sentMail.any { it.subject == "Your report of Demo Coffee Bar B.V." } }
        // Today has no transactions: the report is empty, and the popup (ViewModelFragment) says so.
        until { compose.onAllNodesWithText("No transactions").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Reports -> custom period: the start and end dates are picked on the calendar laid over the screen, and the report is made for them. */
    @Test
    fun aCustomReportTakesThePickedDates() {
        signIn()
        drawer(R.id.seventh_menu_item)
        click(R.id.summaryReportView)
        click(R.id.create_report_custom_date_btn)
        for (field in listOf(R.id.create_report_start_date, R.id.create_report_end_date)) {
            click(field)
            listOf("1", "Confirm").forEach(::tap)
        }
        val first = java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.SHORT).format(java.time.LocalDate.now().withDayOfMonth(1))
        assertEquals(first to first, text(R.id.create_report_start_date) to text(R.id.create_report_end_date))
        click(R.id.create_report_cta_btn)
        until { backend.sentMail.any { it.subject == "Your report of Demo Coffee Bar B.V." } }
    }

    /** A payment app's deeplink starts on the deeplink intro (DeeplinkIntroRoute), which moves on to the overlay permission screen it needs. */
    @Test
    fun deeplinkIntroThenOverlayPermission() {
        signIn()
        val link = Uri.parse("sydania://status?clientPackageName=com.example.pos&callback=example://result")
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        until { view(R.id.system_alert_window_button)?.isShown == true }
        click(R.id.system_alert_window_button)
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).nextStartedActivity?.action)
    }

    /** After the log-in from the launcher start, the toolbar names the business (by its trade name) and the drawer the user, their e-mail and the device (a business that has not named it: brand and model, and the id's last 6 characters). */
    @Test
    fun drawerNamesTheBusinessAndTheUser() {
        signIn()
        drawer(R.id.main_drawer_name)
        assertEquals(listOf("Olivia Owner", "owner@example.com"), listOf(text(R.id.main_drawer_name), text(R.id.main_drawer_email)))
        assertEquals("Demo Coffee Bar", (view(R.id.toolbar) as Toolbar).title)
        // The bar's title, subtitle ("Calculator") and menu icon take its on-primary colour.
        val toolbar = view(R.id.toolbar) as MaterialToolbar
        val onPrimary = MaterialColors.getColor(toolbar, com.google.android.material.R.attr.colorOnPrimary)
        assertEquals(listOf(onPrimary, onPrimary, onPrimary), listOf("Demo Coffee Bar", "Calculator").map { t -> (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<TextView>().single { it.text == t }.currentTextColor } + toolbar.navigationIconTint)
        val device = StartedApp.container.deviceInfoProvider.deviceInfoFlow.value!!
        assertEquals(listOf("${android.os.Build.MANUFACTURER}-${android.os.Build.MODEL}", device.id.takeLast(6)), listOf(text(R.id.home_device_info), text(R.id.home_device_id)))
    }

    /** A payment app's sale that asks for the admin code (extraAuthentication): the right code lets the sale go on, whose end (the SDK's start fails, E100) answers the caller. */
    @Test
    fun deeplinkSaleGoesOnAfterTheAdminCode() {
        signIn()
        ShadowSettings.setCanDrawOverlays(true)
        val callback = "https://caller.example/done"
        val link = Uri.parse("sydania://payment?amount=1250&extraAuthentication=true&clientPackageName=com.caller.app&callback=" + Uri.encode(callback))
        signedIn.newIntent(Intent(Intent.ACTION_VIEW, link)) // the running activity (singleTask) takes the link
        await { (activity as AppCompatActivity).supportFragmentManager.fragments.find { it is ActionDialog } }
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        val answer = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith(callback) == true } }
        assertEquals("1250", answer.data!!.getQueryParameter("amount"))
    }

    /** With a second display attached, the customer display (CustomerDisplayPresentation) shows on it, idle. */
    @Test
    fun customerDisplayOnTheSecondScreen() {
        ShadowDisplayManager.addDisplay("w480dp-h320dp")
        signIn()
        val presentation = (activity as MainActivity).presentationDialog!!
        assertTrue(presentation.isShowing)
        assertNotEquals(Display.DEFAULT_DISPLAY, presentation.display.displayId)
    }

    /** Two taps on the version label of a build that is not a release open select processor (SelectProcessorDestination). */
    @Test
    fun versionTapsOpenSelectProcessor() {
        signIn()
        System.setProperty("sydania.environment", "Dev")
        try {
            repeat(2) { click(R.id.version_label) }
            until { Navigator.getBackstack(activity).top<Any>() == SelectProcessorDestination }
            until { compose.onAllNodesWithText("Current processor:").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            System.clearProperty("sydania.environment")
        }
    }

    /** The drawer's help, and its help center entry, open the help center on the app's web page screen (HtmlKey), whose WebView loads it. */
    @Test
    fun helpOpensTheHelpCenterWebPage() {
        signIn()
        click(R.id.tenth_menu_item)
        val page = until<HtmlKey>()
        assertEquals("https://helpcenter.example/hc/en", page.url)
        assertEquals(page.url, await { shadowOf(view(R.id.webview) as? WebView ?: return@await null).lastLoadedUrl })
        activity.onBackPressed()
        until { Navigator.getBackstack(activity).top<Any>() !is HtmlKey }
        drawer(R.id.eleventh_menu_item)
        assertEquals(page.url, until<HtmlKey>().url)
    }

    /** A business with POS registration details (biz-2): the drawer's POS registration button opens them (PosRegistrationFragment). */
    @Test
    fun posRegistrationButtonOpensItsDialog() {
        signIn("tips@example.com", "Tips-pass-1")
        drawer(R.id.home_pos_registration)
        await { (activity as AppCompatActivity).supportFragmentManager.fragments.find { it is PosRegistrationFragment } }
        until { compose.onAllNodesWithText("https://pos-registration.example/portal").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Firestore's version document names a later version: the update banner's Download fetches the backend's APK file, and its Install hands the file to the package installer. */
    @Test
    fun updateBannerDownloadsTheLatestApkAndHandsItToTheInstaller() {
        signIn()
        FirebaseAuth.getInstance().signInAnonymously()
        FirebaseFirestore.getInstance().collection("global").document("version").set(mapOf("latestAppVersionManual" to 700))
        until { view(R.id.home_download_cta)?.isShown == true }
        click(R.id.home_download_cta)
        val path = await { (StartedApp.container.paymentProcessorHub.events.value as? DownloadedManually)?.filePath }
        assertArrayEquals(synchronized(backend) { backend.files.getValue("lite-latest.apk").second }, File(path).readBytes())
        until { text(R.id.home_download_cta) == "Install" }
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true) // the user lets the app install packages
        click(R.id.home_download_cta)
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).nextStartedActivity.type)
    }

    /** Sign-up's privacy policy link opens the PDF viewer (PdfKey) on that document, downloaded. */
    @Test
    fun signUpsPrivacyLinkOpensThePdfViewer() {
        runBlocking { StartedApp.container.authTokenStore.clearAuthTokens() }
        val launch = StartedApp.app.packageManager.getLaunchIntentForPackage(StartedApp.app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        span(R.id.intro_is_invited, 0)
        until { view(R.id.registration_email_toc_label)?.isShown == true }
        span(R.id.registration_email_toc_label, 1)
        until { view(R.id.pdf_view)?.isShown == true }
        assertEquals(DpaType.PrivacyPolicy, (Navigator.getBackstack(activity).top<Any>() as PdfKey).type)
        // The document comes from its server (the backend stand-in, setting sydania.storage) into the view.
        assertTrue(await { (view(R.id.pdf_view) as PDFView).file }.readText().startsWith("%PDF"))
        // The loading overlay goes once the document is in the view.
        assertEquals(View.GONE, view(R.id.progress)!!.visibility)
    }

    /** A sale of a business with tags and a tip screen: select tags (SelectTransactionTagsKey) -> choose tip (NorvaNixKey) -> custom tip (CustomTipKey). */
    @Test
    fun saleWithTagsThenChooseTipThenCustomTip() {
        signIn("tips@example.com", "Tips-pass-1")
        val menuIcon = navigationIconShape()
        listOf("2", "5", "Start creating a receipt").forEach(::tap)
        until { (view(R.id.rvTags) as? RecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val tag = (view(R.id.rvTags) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        (tag.getChildAt(1) as Spinner).setSelection(1)
        // The option shows its name; the total bar (of a catalog's cart) stays off this screen, clear of its Skip.
        assertEquals("Table 1" to View.GONE, (tag.getChildAt(1) as Spinner).selectedItem to view(R.id.checkout_bottom_bar)!!.visibility)
        click(R.id.btnConfirmTagSelection)
        val tip = until<NorvaNixKey>()
        assertEquals("1", tip.saleData.selectedTags.single().value)
        tap("Value")
        until<CustomTipKey>()
        // The app bar's back icon has a shape of its own, not the menu icon's.
        assertTrue("the back icon has the menu icon's shape", navigationIconShape() != menuIcon)
        // Rounding the €25.00 sale up to €30 makes a €5.00 tip.
        compose.onNode(hasSetTextAction()).performTextInput("30")
        compose.mainClock.advanceTimeBy(200) // the field is read after 150 ms without typing
        until { compose.onAllNodesWithText("€5.00").fetchSemanticsNodes().isNotEmpty() }
        // The banners name their amounts: the total with the tip, then the tip.
        val texts = compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertEquals(listOf("Total with tip:", "€30.00", "Tip received", "€5.00"), texts.dropWhile { it != "Total with tip:" }.take(4))
        assertTrue(compose.onNode(hasText("Save settings")).textColor().luminance() < 0.5f)
        tap("Save settings")
    }

    /** Opens the drawer from the toolbar's menu icon, as a user does, and taps its entry [id], which must show. */
    private fun drawer(id: Int) {
        val toolbar = view(R.id.toolbar) as Toolbar
        until { toolbar.isShown && toolbar.navigationIcon != null }
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        val drawer = view(R.id.drawer_layout) as DrawerLayout
        // The drawer slides in as the screen's frames are drawn.
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); screen.draw(frame); if (drawer.isDrawerOpen(GravityCompat.START)) Unit else null }
        assertTrue(view(id)!!.isShown)
        click(id)
    }

    /** Which pixels of the toolbar's navigation icon are drawn: its shape, whatever its colour. */
    private fun navigationIconShape(): List<Boolean> {
        val icon = await { (view(R.id.toolbar) as Toolbar).navigationIcon }.constantState!!.newDrawable().apply { setBounds(0, 0, 48, 48) }
        val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) }
        return (0 until 48 * 48).map { bitmap.getPixel(it % 48, it / 48) ushr 24 != 0 }
    }

    private inline fun <reified K> until(): K = await { Navigator.getBackstack(activity).top<Any>() as? K }

    private fun span(id: Int, index: Int) {
        val label = view(id) as TextView
        (label.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[index].onClick(label) }
        idle()
    }

    /** Starts the app afresh and logs [email] in as a user does (password, then the mailed code): the home screen follows. */
    private fun signIn(email: String = "owner@example.com", password: String = "Owner-pass-1") {
        runBlocking { StartedApp.container.authTokenStore.clearAuthTokens() }
        val launch = StartedApp.app.packageManager.getLaunchIntentForPackage(StartedApp.app.packageName)!!
        signedIn = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        activity = signedIn.get()
        idle()
        click(R.id.btn_intro_login)
        activity.findViewById<TextView>(R.id.login_email_et)!!.append(email)
        activity.findViewById<TextView>(R.id.login_password_et)!!.append(password)
        val earlier = backend.lastCode(email)
        click(R.id.login_cta)
        val code = await { backend.lastCode(email)?.takeIf { it != earlier } }
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(code)
        until { compose.onAllNodesWithText("Send again").fetchSemanticsNodes().isEmpty() }
        // The home screen is built again once the user's details have come.
        until { StartedApp.container.userDetailsStore.userDetails.email == email }
    }

    private fun view(id: Int): View? = activity.findViewById<View>(id) ?: ShadowDialog.getLatestDialog()?.findViewById(id)
    private fun text(id: Int) = (view(id) as? TextView)?.text?.toString().orEmpty()
    private fun click(id: Int) { view(id)!!.performClick(); idle() }
    private fun <T : Any> await(get: () -> T?): T = backend.waitFor(120_000) { idle(); get() }.also { idle() }
    private fun until(done: () -> Boolean) = await { if (done()) Unit else null }

    private fun tap(text: String) {
        until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }
}
