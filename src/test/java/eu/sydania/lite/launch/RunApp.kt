package eu.sydania.lite.launch

import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.sessions.SessionLifecycleService
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.Result
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.shadows.ShadowSettings
import stubs.backend.AnalyticsStub
import stubs.backend.BackendStub
import stubs.backend.RemoteConfigStub
import stubs.backend.SALE
import stubs.backend.cents
import stubs.backend.createUploadUrl
import stubs.backend.str
import woyou.aidlservice.jiuiv5.WoyouPrinter
import java.io.File
import java.lang.reflect.Method
import java.nio.file.Files
import java.security.Permission
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app the way Android does, with Robolectric as the host: the backend stand-in first (the
 * app's endpoint setting pointed at it), then the manifest's content providers, the Application and
 * the launcher activity. Prints what the screen shows and writes a PNG after the start and after
 * each step of -Dlaunch.actions (separated by ';'); each step waits up to 30 s for its target, and
 * the app runs after it until the screen settles. The user's steps:
 *   deeplink:<uri>       hands the activity a VIEW Intent (as the first step: the app starts with it)
 *   click:<text>         taps the shown, enabled, clickable holder of <text> (a text, a link in a text,
 *                        a content description or a #view-id; the toolbar's menu icon is #toolbar_navigation),
 *                        in any window (dialogs, popups, lists)
 *   longclick:<text>     the same, held;  doubleclick:<text>  taps it twice in a row
 *   tap:<x>,<y>          a finger's touch at that point of the PNG, to the topmost window;  longtap:<x>,<y>  held
 *   swipe:<x1>,<y1>,<x2>,<y2>  a finger's drag between those points of the PNG (scrolls a list), to the topmost window
 *   back                 the system back;  drawer  opens the navigation drawer, as the edge swipe does
 *   home                 the Home press and the return to the app: the activity is stopped, the app is in the
 *                        background for a second (until the screen settles), then the activity starts and resumes again
 *   type:<text>          types into the focused field (else the first one; a {code:} waits for an empty one)
 *   type:<label>=<text>  replaces what the field showing or hinting <label> holds
 *   wait:<text>          waits until <text> shows
 * In typed text, {code:<email>} stands for the one-time code the backend stand-in mailed there after
 * the previous step began (waited for). After a type: step Compose's clock runs too while the screen settles. The hosts' steps:
 *   backend:<move>[=<arguments>]  a dashboard or customer move of the backend stand-in (see [HostMoves])
 *   grant:overlay                 the user allows "display over other apps" in the system settings
 *   grant:install                 the user allows the app to install packages (unknown app sources)
 *                                 (grants as the first steps: allowed before the start)
 *   display                       connects a second display, as a device with a customer screen has
 *                                 (as a first step: connected at the start); its windows print with the screens
 *   firestore:<path>=<json>       writes a Firestore document, as the console does ({uploadUrl} in it stands
 *                                 for a new upload URL of the backend stand-in, as for a log extraction request)
 *   remoteconfig:<key>=<value>    sets one value of Remote Config's stand-in for the run (applied before the start)
 * The network is connected, the Sunmi printer service is bound to its stand-in (printed lines are shown),
 * and when the app ends its process to restart (AppRestarter), the launcher starts it again with the
 * data it stored and goes on with the next step. Each service the app starts is created and started after
 * the step (printed as --- service:, with the notification it posts), and destroyed when the app stops it.
 *   mvn -q test-compile exec:exec@launch -Dlaunch.actions="click:Log in"
 * -Dlaunch.activity=<class> starts that activity of the manifest instead of the launcher (the PIN app's MainActivity);
 * -Dsydania.environment=<EnvironmentType> sets the app's environment; -Dlaunch.model=<model> the device's model (Build.MODEL).
 * -Dlaunch.androidId=<id> is the device's ANDROID_ID, the app's device id (printed at the start).
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        if (System.getProperty("sydania.environment") == "") System.clearProperty("sydania.environment")
        val backend = BackendStub.start()
        println("[device] ANDROID_ID ${launchAndroidId()}")
        System.setProperty("sydania.endpoint", backend.baseUrl)
        System.setProperty("sydania.gateway", backend.wsUrl)
        System.setProperty("sydania.storage", backend.baseUrl)
        // Robolectric loads the steps' classes anew in its sandbox; the stand-in's moves are handed over
        // as a function in the process-wide properties.
        System.getProperties()["launch.host"] = HostMoves(backend)
        val analytics = AnalyticsStub.start()
        val remoteConfig = RemoteConfigStub.start()
        launchSteps().filter { it.startsWith("remoteconfig:") }.forEach { it.substringAfter(':').split('=', limit = 2).let { (k, v) -> remoteConfig.set(k, v) } }
        // The app ends its process to restart: the launcher turns the exit down and starts the app again
        // in a new sandbox (a new process), with the data it stored.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                if (System.getProperties().put("launch.exit", status) == null) throw SecurityException("the app ended its process")
            }
        })
        var result: Result
        do {
            System.getProperties().remove("launch.exit")
            result = JUnitCore().run(Request.runner(AppRunner(AppSession::class.java, newProcess = true)))
        } while (System.getProperties()["launch.exit"] != null && result.failures.all { it.exception is SecurityException }) // Compose's test rule also reports the exit it saw
        result.failures.forEach { System.err.println(it.trace) }
        System.setSecurityManager(null)
        analytics.close()
        remoteConfig.close()
        backend.close()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The steps of -Dlaunch.actions. */
fun launchSteps() = System.getProperty("launch.actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }

/** The user presses Home and returns to the app: the activity is paused and stopped, the app is in the background while [away] runs, then it starts and resumes again. */
fun ActivityController<out Activity>.homeAndBack(away: () -> Unit) { pause().stop(); away(); restart().resume() }

/** The device's ANDROID_ID (-Dlaunch.androidId), which the app takes as its device id. */
fun launchAndroidId() = System.getProperty("launch.androidId").orEmpty().ifEmpty { "5e7d1c2b3a4f6789" }

/**
 * The backend stand-in's moves for the launcher's steps, called from the app's sandbox:
 *   mail                           how many mails were sent;  code:<from>:<email>  the newest code mailed since
 *   backend:initiatePayment=<amount>[,<tip>,<type>,<original sale id>]   the dashboard asks for a payment
 *   backend:refundPayment=<amount>[,<sale id>]   a WTA refund of the sale (the newest transaction when no id)
 *   backend:abortPayment[=<payment id>]          aborts the payment (the newest when no id)
 *   backend:payOnlineSession[=refused][,<session id>]  the customer pays the session (the newest when no id)
 *   backend:invite=<email>[,<role>]   backend:issueEasySignInCode=<email>   backend:publishCatalog=<json>
 *   uploadUrl                      a new pre-signed upload URL
 * Amounts are in the currency's major unit (12.50).
 */
class HostMoves(private val backend: BackendStub) : java.util.function.Function<String, Any?> {
    override fun apply(step: String): Any? = with(backend) {
        val (verb, rest) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        if (verb == "mail") return sentMail.size
        if (verb == "uploadUrl") return synchronized(backend) { createUploadUrl("log", "zip").str("uploadUrl") }
        if (verb == "code") return sentMail.drop(rest.substringBefore(':').toInt()).lastOrNull { it.to.equals(rest.substringAfter(':'), true) && it.code != null }?.code
        val (move, arg) = rest.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val a = arg.split(',').map { it.trim() }
        fun id(i: Int, newest: () -> String?) = a.getOrNull(i)?.ifEmpty { null } ?: synchronized(backend) { newest() } ?: error("no $move target")
        when (move) {
            "initiatePayment" -> initiatePayment(cents(a[0]), cents(a.getOrNull(1)), a.getOrNull(2) ?: SALE, a.getOrNull(3))
            "refundPayment" -> refundPayment(id(1) { txns.values.lastOrNull { it.str("transactionType") == SALE }?.str("_id") }, cents(a[0]))
            "abortPayment" -> abortPayment(id(0) { payments.keys.lastOrNull() })
            "payOnlineSession" -> payOnlineSession(id(1) { sessions.keys.lastOrNull() }, a[0] != "refused")
            "invite" -> invite(a[0], a.getOrNull(1) ?: "User")
            "issueEasySignInCode" -> issueEasySignInCode(a[0])
            "publishCatalog" -> publishCatalog(Json.parseToJsonElement(arg).jsonObject)
            else -> error("unknown backend move $move")
        }
    }
}

/**
 * The host's part of a start, as Android does it: installs the manifest's content providers before
 * Application.onCreate and binds the services the libraries bind ([SessionServiceHost]). Tests of the started
 * app name the manifest's Application and this host's service binding:
 * `@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])`.
 */
class AppRunner : RobolectricTestRunner {
    /**
     * The app's uncaught-exception handlers (CrashReportHandler, Crashlytics, Mixpanel) hand an exception on to the default
     * one the host installs; a test JVM has none, so Crashlytics ends the process with System.exit(1) (Mixpanel with 10)
     * and prints nothing, also after all tests passed. The default given here prints it, as the JVM does.
     */
    constructor(klass: Class<*>) : super(klass) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }
    }

    /** The app in a sandbox of its own, as in a new process (the launcher's starts and restarts). */
    constructor(klass: Class<*>, newProcess: Boolean) : super(klass, defaultInjector().build()) { check(newProcess) }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass(ProcessReset::class.java.name).getMethod("run").invoke(null)
        if (System.getProperty("firebase.server") == null) RemoteConfigStub.start()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** Firebase's servers are reached at their stand-in (FirebaseServerHost.kt). */
    override fun getExtraShadows(method: FrameworkMethod) = super.getExtraShadows(method) + arrayOf(RemoteConfigServerHost::class.java, InstallationsServerHost::class.java)
}

/**
 * Binds Firebase Sessions' SessionLifecycleService as Android would (Robolectric hands a bound service's
 * connection no binder): creates the service in this process and hands its binder on on the main thread.
 */
@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl", isInAndroidSdk = false)
class SessionServiceHost {
    @Implementation
    fun bindToService(callback: Messenger, serviceConnection: ServiceConnection) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SessionLifecycleService::class.java).setAction(Process.myPid().toString())
            .putExtra("ClientCallbackMessenger", callback)
        Handler(Looper.getMainLooper()).post {
            val service = Robolectric.buildService(SessionLifecycleService::class.java, intent).create().get()
            serviceConnection.onServiceConnected(intent.component, service.onBind(intent))
        }
    }
}

@RunWith(AppRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class], qualifiers = "w360dp-h640dp-xhdpi")
class AppSession {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val outDir = File(System.getProperty("launch.out", "target/screens"))
    private val props = System.getProperties()
    @Suppress("UNCHECKED_CAST")
    private val host = props["launch.host"] as java.util.function.Function<String, Any?>
    private val printer = WoyouPrinter()
    private var printedLines = 0
    private lateinit var controller: ActivityController<Activity>
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private val customerDisplay = "w800dp-h480dp-mdpi"

    @Test
    fun run() {
        val actions = launchSteps().filterNot { it.startsWith("remoteconfig:") }
        // After a restart the app starts again with the data it stored, and the run goes on with the next step.
        val done = props["launch.done"] as Int? ?: 0
        (props["launch.data"] as File?)?.copyRecursively(RuntimeEnvironment.getTempDirectory().createIfNotExists(props["launch.dataDir"] as String).toFile(), true)
        // The device: its model, NFC with host card emulation; grant: and display steps before the first are its settings at the start.
        System.getProperty("launch.model", "").ifEmpty { null }?.let { ShadowBuild.setModel(it) }
        @Suppress("UNCHECKED_CAST")
        (ShadowPackageManager::class.java.getDeclaredField("systemFeatureList").apply { isAccessible = true }.get(null) as MutableMap<String, Boolean>)["android.hardware.nfc.hce"] = true
        var next = done
        while (actions.getOrNull(next)?.let { it.startsWith("grant:") || it == "display" } == true) { props["launch.${actions[next].substringAfter(':')}"] = true; next++ }
        if (props["launch.display"] != null) ShadowDisplayManager.addDisplay(customerDisplay)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, launchAndroidId())
        // The device's Sunmi printer service is there before the app binds it.
        ShadowInstrumentation::class.java.getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent", Intent::class.java, ComponentName::class.java, IBinder::class.java)
            .apply { isAccessible = true }.invoke(shadowOf(InstrumentationRegistry.getInstrumentation()),
                Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService"),
                ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), printer)
        listOf("overlay", "install").filter { props["launch.$it"] != null }.forEach(::grant)
        val first = actions.getOrNull(next)?.takeIf { done == 0 && it.startsWith("deeplink:") }?.also { next++ }
        controller = start(first?.substringAfter(':'))
        StartedApp.networkConnected()
        settle()
        show(if (done > 0) "restart" else first ?: "start")
        var mailMark = host.apply("mail") as Int
        for ((index, action) in actions.withIndex().drop(next)) {
            val mark = host.apply("mail") as Int
            try {
                step(action, mailMark)
                settle(clock = action.startsWith("type:"))
            } catch (e: SecurityException) {
                if (props["launch.exit"] == null) throw e
            }
            mailMark = mark
            show(action)
            if (props["launch.exit"] != null) {
                val dataDir = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir)
                props["launch.data"] = Files.createTempDirectory("launch-data").toFile().also { dataDir.copyRecursively(it, true) }
                props["launch.dataDir"] = dataDir.name
                props["launch.done"] = index + 1
                println("=== the app ended its process (${shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity}): started again")
                return
            }
        }
        props.remove("launch.exit")
    }

    private fun step(action: String, mailMark: Int) {
        val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "deeplink" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            "click", "longclick" -> click(arg, verb == "longclick")
            "doubleclick" -> waitFor(arg) { target(arg, false) }.let { it(); it() }
            "tap", "longtap" -> touch(arg, verb == "longtap")
            "swipe" -> swipe(arg)
            "type" -> type(Regex("\\{code:([^}]+)}").replace(arg) { m ->
                waitFor("a code mailed to ${m.groupValues[1]}") { host.apply("code:$mailMark:${m.groupValues[1]}") as String? }
            }, "{code:" in arg)
            "wait" -> waitFor(arg) { screen().takeIf { arg in it } }
            "back" -> windows().last { it.display?.displayId ?: 0 == 0 }.let { root ->
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "home" -> controller.homeAndBack { run(1000); settle() }
            "drawer" -> waitFor("the navigation drawer") { findView(controller.get().window.decorView) { it is DrawerLayout } as DrawerLayout? }.let {
                check(it.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) { "the navigation drawer is locked on this screen" }
                it.openDrawer(GravityCompat.START, false)
            }
            "backend" -> println("--- backend: $arg -> ${runCatching { host.apply(action) }.getOrElse { "refused: ${it.message}" }}")
            "grant" -> { grant(arg); props["launch.$arg"] = true }
            "display" -> { ShadowDisplayManager.addDisplay(customerDisplay); props["launch.display"] = true }
            "firestore" -> {
                val (path, text) = arg.split('=', limit = 2)
                val json = Regex("\\{uploadUrl}").replace(text) { host.apply("uploadUrl") as String }
                val document = FirebaseFirestore.getInstance().collection(path.substringBefore('/')).document(path.substringAfter('/'))
                val task = document.set(JSONObject(json).let { o -> o.keys().asSequence().associateWith { o.get(it).takeIf { v -> v != JSONObject.NULL } } })
                println("--- firestore: $path ${task.exception?.message ?: "written"}")
            }
            else -> error("unknown step $action (use deeplink:, click:, longclick:, doubleclick:, tap:, longtap:, swipe:, back, home, drawer, type:, wait:, backend:, grant:overlay, grant:install, display, firestore:)")
        }
    }

    /** The user allows it in the system settings. */
    private fun grant(what: String) = when (what) {
        "overlay" -> ShadowSettings.setCanDrawOverlays(true)
        "install" -> shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        else -> error("unknown grant $what")
    }

    /** As Android does: creates and starts each service the app started, destroys each it stopped. */
    private fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        fun nameOf(intent: Intent) = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name
        generateSequence { shadowOf(app).nextStoppedService }.forEach { services.remove(nameOf(it))?.destroy()?.let { s -> println("--- service stopped: ${s.get().javaClass.name}") } }
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            val name = nameOf(intent) ?: return@forEach // another app's service (the printer's is bound to its stand-in)
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            service.withIntent(intent).startCommand(0, services.size)
            val extras = intent.extras?.let { e -> e.keySet().joinToString(prefix = " ") { "$it=${e.get(it)}" } }.orEmpty()
            val notification = shadowOf(service.get()).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.let { " (notification \"$it\")" }.orEmpty()
            println("--- service: $name$extras$notification")
        }
    }

    /** The launcher activity of the manifest (or launch.activity), started by its launch Intent or by a deeplink. */
    private fun start(deeplink: String?): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val launch = System.getProperty("launch.activity", "").takeIf { it.isNotEmpty() }?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("The manifest names no launcher activity")
        val intent = if (deeplink == null) launch else Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setComponent(launch.component)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** What a tap on [name] reaches: a view's clickable holder, a link span, a list item or a Compose node; null while none shows. */
    private fun target(name: String, long: Boolean): (() -> Unit)? {
        var disabled = false
        for (v in windows().reversed().flatMap { views(it) }) {
            val text = (v as? TextView)?.text
            val span = (text as? Spanned)?.let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).find { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) == name } }
            if (span != null) return { span.onClick(v) }
            if (text?.toString() != name && v.contentDescription?.toString() != name && idName(v)?.let { it == name || "#$it" == name } != true) continue
            val holders = generateSequence(v) { it.parent as? View }
            holders.zipWithNext().find { it.second is AdapterView<*> }?.let { (row, list) ->
                if (list is Spinner) return { list.performClick() } // opens its list, as a tap does
                list as AdapterView<*>
                val at = list.getPositionForView(row)
                return { list.performItemClick(row, at, list.getItemIdAtPosition(at)) }
            }
            val holder = holders.find { if (long) it.isLongClickable else it.isClickable } ?: continue
            if (!holder.isEnabled) disabled = true
            else return if (long) ({ holder.performLongClick() }) else ({ holder.performClick() })
        }
        // A link inside a Compose text (a LinkAnnotation), named by its words.
        fun linkOf(t: AnnotatedString) = t.getLinkAnnotations(0, t.length).find { t.substring(it.start, it.end) == name }
        val linked = SemanticsMatcher("a link '$name'") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { linkOf(it) != null } }
        val link = runCatching { compose.onAllNodes(linked).fetchSemanticsNodes() }.getOrDefault(emptyList()).firstNotNullOfOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().firstNotNullOfOrNull(::linkOf) }
        if (link != null && !long) return { compose.onAllNodes(linked).onFirst().performFirstLinkClick { it.start == link.start && it.end == link.end } }
        val node = SemanticsMatcher("shown") { it.size.width > 0 && it.size.height > 0 } and (hasText(name) or hasContentDescription(name)) and
            (if (long) SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) else hasClickAction())
        val nodes = runCatching { compose.onAllNodes(node).fetchSemanticsNodes() }.getOrDefault(emptyList())
        check(!disabled || nodes.isNotEmpty()) { "'$name' is disabled" }
        if (nodes.isEmpty()) return null
        check(nodes.any { SemanticsProperties.Disabled !in it.config }) { "'$name' is disabled" }
        val enabled = compose.onAllNodes(node and isEnabled()).onFirst()
        return if (long) ({ enabled.performTouchInput { longClick() } }) else ({ enabled.performClick() })
    }

    private fun click(name: String, long: Boolean) = waitFor(name) { target(name, long) }.invoke()

    /** A finger's touch at [at] ("<x>,<y>" of the PNG) on the topmost window, held for a long press when [long]. */
    private fun touch(at: String, long: Boolean) {
        val (x, y) = at.split(',').map { it.trim().toFloat() }
        val root = windows().last()
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN)
        run(if (long) ViewConfiguration.getLongPressTimeout() + 100L else 50L, clock = true)
        send(MotionEvent.ACTION_UP)
    }

    /** A finger's drag from the first to the second point of [at] ("<x1>,<y1>,<x2>,<y2>" of the PNG) on the topmost window, in ten moves. */
    private fun swipe(at: String) {
        val (x1, y1, x2, y2) = at.split(',').map { it.trim().toFloat() }
        val root = windows().last()
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) { run(30L, clock = true); send(MotionEvent.ACTION_MOVE, i / 10f) }
        send(MotionEvent.ACTION_UP, 1f)
    }

    private fun type(arg: String, code: Boolean) {
        val (label, text) = if ('=' in arg) arg.substringBefore('=') to arg.substringAfter('=') else null to arg
        val field = waitFor(label ?: "a field") {
            val fields = windows().reversed().flatMap { views(it) }.filterIsInstance<EditText>().filter { !code || label != null || it.text.isEmpty() }
            (if (label == null) fields.find { it.isFocused } ?: fields.firstOrNull()
            else fields.find { f -> f.hint?.toString() == label || f.text.toString() == label || idName(f) == label.removePrefix("#") ||
                generateSequence(f.parent) { it.parent }.take(3).any { (it as? TextInputLayout)?.hint?.toString() == label } })
                ?: compose.onAllNodes(if (label != null) hasSetTextAction() and hasText(label) else if (code) hasSetTextAction() and
                    SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")) else hasSetTextAction())
                    .takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        }
        when (field) {
            is EditText -> { field.requestFocus(); if (label == null) field.append(text) else field.setText(text) }
            is SemanticsNodeInteraction -> if (label == null) field.performTextInput(text) else field.performTextReplacement(text)
        }
    }

    /** Runs the main looper and Compose's clock until [probe] gives a value, for up to 30 s. */
    private fun <T : Any> waitFor(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing shows '$what' after 30 s" }
            run(50)
        }
    }

    /** Lets the app (and Compose's clock, when [clock]) run until the screen stays the same for a second (30 s at most). */
    private fun settle(clock: Boolean = false) {
        val end = System.currentTimeMillis() + 30_000
        var last = ""
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && props["launch.exit"] == null) {
            run(50, clock)
            val now = screen()
            if (now != last) { last = now; since = System.currentTimeMillis() } else if (System.currentTimeMillis() - since > 1000) return
        }
    }

    private fun run(ms: Long, clock: Boolean = false) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        if (clock) compose.mainClock.advanceTimeBy(ms)
        windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } // a frame: views animating in draw (the drawer's close) go on
        Thread.sleep(ms)
    }

    /** The windows' root views, the topmost last: the activity's, dialogs, popups and spinners' lists. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        @Suppress("UNCHECKED_CAST")
        (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).filter { it.isShown }
    }.ifEmpty { listOf(controller.get().window.decorView) }

    private fun screen(): String = StringBuilder().apply {
        for (root in windows()) { append("--- window ${root.javaClass.simpleName}${root.display?.displayId?.takeIf { it != 0 }?.let { " (display $it)" }.orEmpty()}\n"); dumpViews(root, "", this) }
        append("--- compose\n")
        append(runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }.getOrElse { "(no compose content: ${it.message})" })
    }.toString()

    private fun show(title: String) {
        val activity = controller.get()
        val root = activity.window.decorView
        println("=== screen after: $title (${activity.javaClass.simpleName})")
        println(screen())
        printer.printed().drop(printedLines).takeIf { it.isNotEmpty() }?.let { println("--- printed\n" + it.joinToString("\n")); printedLines += it.size }
        // What the app opened outside itself (a deeplink's answer to its caller, a browser, the restart).
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { println("--- started: $it ${it.dataString.orEmpty()}") }
        runServices()
        outDir.mkdirs()
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        windows().filter { it.display?.displayId ?: 0 == 0 }.forEach { it.draw(Canvas(bmp)) }
        val f = File(outDir, "screen-%02d.png".format(props.compute("launch.shot") { _, n -> (n as Int? ?: -1) + 1 }))
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("--- png: ${f.absolutePath} (${bmp.width}x${bmp.height})")
    }

    private fun dumpViews(v: View, indent: String, out: StringBuilder) {
        if (!v.isShown) return
        val id = idName(v)
        val text = listOfNotNull((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }, (v as? TextView)?.hint?.let { "hint \"$it\"" },
            v.contentDescription?.let { "desc \"$it\"" }, "(disabled)".takeIf { !v.isEnabled && v.isClickable }).joinToString(" ").takeIf { it.isNotEmpty() }
        out.append("$indent${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " $it" } ?: ""}\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpViews(v.getChildAt(i), "$indent  ", out)
    }

    private fun findView(v: View, match: (View) -> Boolean): View? = views(v).find(match)

    /** The shown views under [root], in drawing order. */
    private fun views(root: View): List<View> = if (!root.isShown) emptyList()
    else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The view's id name; a toolbar's navigation button (the drawer's menu icon, no id) is named after its toolbar: #toolbar_navigation. */
    private fun idName(v: View): String? = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        else (v.parent as? androidx.appcompat.widget.Toolbar)?.takeIf { (v as? android.widget.ImageButton)?.drawable?.let { d -> d === it.navigationIcon } == true }?.let { idName(it)?.plus("_navigation") }
}
