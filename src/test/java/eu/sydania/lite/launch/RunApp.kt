package eu.sydania.lite.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.firebase.sessions.SessionLifecycleService
import eu.sydania.lite.SydaniaApplication
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.backend.AnalyticsStub
import stubs.backend.BackendStub
import stubs.backend.RemoteConfigStub
import java.io.File
import java.lang.reflect.Method
import kotlin.system.exitProcess

/**
 * Starts the app the way Android does, with Robolectric as the host: the backend stand-in first (the
 * app's endpoint setting pointed at it), then the manifest's content providers, the Application and
 * the launcher activity. Prints what the screen shows and writes a PNG after the start and after
 * each step of -Dlaunch.actions (separated by ';'):
 *   deeplink:<uri>       hands the activity a VIEW Intent (as the first step: the app starts with it)
 *   click:<text>         taps the view or Compose node showing <text>
 *   type:<text>          types into the focused field (else the first one)
 *   type:<label>=<text>  types into the field showing or hinting <label>
 *   remoteconfig:<key>=<value>  sets one value of Remote Config's stand-in for the run (applied before the start)
 * In typed text, {code:<email>} stands for the newest one-time code the backend stand-in mailed there.
 *   mvn -q test-compile exec:exec@launch -Dlaunch.actions="click:Log in"
 * -Dlaunch.activity=<class> starts that activity of the manifest instead of the launcher (the PIN app's MainActivity).
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendStub.start()
        System.setProperty("sydania.endpoint", backend.baseUrl)
        System.setProperty("sydania.gateway", backend.wsUrl)
        System.setProperty("sydania.storage", backend.baseUrl)
        // Robolectric loads the steps' classes anew in its sandbox; the running stand-in is handed
        // over as an object in the process-wide properties.
        System.getProperties()["launch.backend"] = backend
        val analytics = AnalyticsStub.start()
        val remoteConfig = RemoteConfigStub.start()
        launchSteps().filter { it.startsWith("remoteconfig:") }.forEach { it.substringAfter(':').split('=', limit = 2).let { (k, v) -> remoteConfig.set(k, v) } }
        val result = JUnitCore().run(AppSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        analytics.close()
        remoteConfig.close()
        backend.close()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The steps of -Dlaunch.actions. */
fun launchSteps() = System.getProperty("launch.actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }

/**
 * The host's part of a start, as Android does it: installs the manifest's content providers before
 * Application.onCreate and binds the services the libraries bind ([SessionServiceHost]). Tests of the started
 * app name the manifest's Application and this host's service binding:
 * `@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])`.
 */
class AppRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class], qualifiers = "w360dp-h640dp-xhdpi")
class AppSession {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val outDir = File(System.getProperty("launch.out", "target/screens"))
    private var shot = 0

    @Test
    fun run() {
        val actions = launchSteps().filterNot { it.startsWith("remoteconfig:") }
        val first = actions.firstOrNull()?.takeIf { it.startsWith("deeplink:") }
        val controller = start(first?.substringAfter(':'))
        show(controller.get(), first ?: "start")
        for (action in actions.drop(if (first != null) 1 else 0)) {
            val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val activity = controller.get()
            when (verb) {
                "deeplink" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "click" -> findView(activity.window.decorView) { it is TextView && it.text.toString() == arg && it.isShown }
                    ?.performClick() ?: compose.onAllNodesWithText(arg).onFirst().performClick()
                "type" -> type(activity, arg)
                else -> error("unknown step $action (use deeplink:<uri>, click:<text>, type:[<label>=]<text>)")
            }
            idle()
            show(controller.get(), action)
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
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        idle()
        return controller
    }

    private fun type(activity: Activity, arg: String) {
        val (label, typed) = if ('=' in arg) arg.substringBefore('=') to arg.substringAfter('=') else null to arg
        val text = Regex("\\{code:([^}]+)}").replace(typed) { mailedCode(it.groupValues[1]) }
        val root = activity.window.decorView
        val field = if (label == null) activity.currentFocus as? EditText ?: findView(root) { it is EditText && it.isShown }
        else findView(root) { it is EditText && it.isShown && (it.hint?.toString() == label || it.text.toString() == label) }
        if (field is EditText) {
            field.requestFocus()
            field.append(text)
        } else {
            val node = if (label == null) compose.onAllNodes(hasSetTextAction()) else compose.onAllNodes(hasSetTextAction() and hasText(label))
            node.onFirst().performTextInput(text)
        }
    }

    private fun mailedCode(email: String): String {
        val backend = System.getProperties()["launch.backend"] ?: error("no backend stand-in running")
        return backend.javaClass.getMethod("lastCode", String::class.java).invoke(backend, email) as String?
            ?: error("no code mailed to $email")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    private fun show(activity: Activity, title: String) {
        val root = activity.window.decorView
        println("=== screen after: $title (${activity.javaClass.simpleName})")
        println("--- views")
        dumpViews(root, "")
        println("--- compose")
        println(runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }.getOrElse { "(no compose content: ${it.message})" })
        outDir.mkdirs()
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val f = File(outDir, "screen-%02d.png".format(shot++))
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("--- png: ${f.absolutePath} (${bmp.width}x${bmp.height})")
    }

    private fun dumpViews(v: View, indent: String) {
        if (!v.isShown) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.let { tv -> listOfNotNull(tv.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }, tv.hint?.let { "hint \"$it\"" }) }
            ?.joinToString(" ")?.takeIf { it.isNotEmpty() }
        println("$indent${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " $it" } ?: ""}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpViews(v.getChildAt(i), "$indent  ")
    }

    private fun findView(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), match)?.let { return it }
        return null
    }
}
