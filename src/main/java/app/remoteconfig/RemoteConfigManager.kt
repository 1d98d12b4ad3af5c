/*
 * Connects app actions, dependency lookups, streamed config updates and connectivity timing around
 * a handful of untyped slots that each method casts to the type it needs. Most public entry points
 * wrap their argument in an action object and launch it on the coroutine scope held in scope,
 * returning at once. Dependency lookups check the requested key against a per-kind set of declared
 * keys before passing the call to the container in delegate. Config updates are read line by line
 * from an HTTP stream; a newer template version schedules a delayed fetch, and failures reach
 * listeners through notifyListeners.
 */
package app.remoteconfig

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.actions.CancelAction
import app.flow.actions.FragmentNavItem as CatalogKey
import app.actions.HandleRequestAction
import app.actions.NotificationAction
import app.actions.OpenUrlAction
import app.actions.PaymentUpdateAction
import app.actions.ProcessSaleAction
import app.actions.ProcessTransactionAction
import app.actions.RecordSaleAction
import app.actions.RefreshStateAction
import app.actions.RestoreAction
import app.actions.ResultAction
import app.actions.StartSyncAction
import app.actions.SubmitOrderAction
import app.actions.SyncAccountAction
import app.actions.VerifySaleAction
import app.calculator.CalculatorKey
import catalog.CatalogMenuKey
import app.channel.ConnectivityChange
import app.components.Deferred
import app.components.DependencyContainer
import app.components.DependencyKey
import app.components.RestrictedPublisher
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException as ConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException as ConfigParseException
import app.connectivity.ConnectivityCallback
import com.google.firebase.crashlytics.internal.persistence.FileStore as ContextProvider
import app.model.DeeplinkCancelData
import app.model.DeeplinkPayment
import android.net.Uri as ParcelableUri
import app.model.TransactionOutcome as PaymentResult
import app.model.SaleData
import app.model.TransactionOutcome
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignmentList as EntryList
import com.google.firebase.components.DependencyException as UndeclaredDependencyException
import app.events.Publisher
import app.grpc.GrpcLog
import app.holder.ContextHolder
import app.logging.ErrorLogger
import app.login.events.LoginAction
import app.payment.model.OnlinePaymentRequest
import app.commerce.Processor
import app.providers.Provider
import app.screens.QrCodeDialogFragment
import receipts.ReceiptHost as ReceiptDialogHost
import app.reporting.ErrorReporter
import app.retry.DelayedRetry
import app.tasks.TaskKind
import app.tasks.TaskQueue
import app.transport.ConnectivityState
import app.datastore.UserRepository
import app.commerce.Transaction
import app.flow.actions.RegistrationNavigationEffect
import app.flow.actions.SetRootBackstackEffect
import app.flow.actions.navigateBack
import app.flow.actions.send
import eu.sydania.lite.MainActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class RemoteConfigManager : DependencyContainer {

    /**
     * These slots are untyped: the constructor stores one kind of object in each, and other
     * methods cast the same slot to other types (scope, for example, is read as a CoroutineScope,
     * a ScheduledExecutorService and a Set), so each method depends on what was stored there
     * before it runs.
     */
    var timer: Any? = null
    var stopCallback: Any? = null
    var scope: Any? = null
    var delegate: Any? = null
    var configStore: Any? = null
    var container: Any? = null
    var connection: Any? = null

    // The slots the service container fills on its instances (source, store, provider, helper,
    // state); worker is the container's name for scope.
    var source: Any? = null
    var store: Any? = null
    var provider: Any? = null
    var helper: Any? = null
    var state: Any? = null
    var worker: Any?
        get() = scope
        set(value) { scope = value }

    /**
     * Fills the slots for config use: timer and stopCallback get DelayedRetry instances that
     * differ only by their flag, scope gets EntryList(3), and delegate starts as an unmarked
     * AtomicMarkableReference holding null.
     */
    constructor(configStore: String, contextProvider: ContextProvider, errorLogger: ErrorLogger) {
        this.timer = DelayedRetry(this, false)
        this.stopCallback = DelayedRetry(this, true)
        this.scope = EntryList(3)
        this.delegate = AtomicMarkableReference<Any?>(null, false)
        this.configStore = configStore
        this.container = ContextHolder(contextProvider)
        this.connection = errorLogger
    }

    /**
     * Leaves every slot null; the slots must be set before any method that casts them is called,
     * or that cast throws.
     */
    constructor()

    companion object {
        @JvmStatic
        fun openClientApp(
            activity: AppCompatActivity,
            uri: Uri,
            packageName: String?,
            appName: String?,
            showUri: Boolean,
            onOpened: () -> Unit
        ) {
            // The intent is handed to the target app by startActivity, and onOpened runs only
            // after startActivity has returned without throwing.
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setFlags(268435456)
            // A null packageName clears the package restriction, so any app that handles the uri
            // may open it.
            intent.setPackage(packageName)
            intent.addFlags(8388608)
            try {
                activity.startActivity(intent)
                if (showUri) {
                    Toast.makeText(activity, uri.toString(), 1).show()
                }
                onOpened.invoke()
            } catch (e: ActivityNotFoundException) {
                // A missing handler is reported and shown to the user with appName in the message;
                // onOpened is not called.
                ErrorReporter.report("No activity found for deeplink result callback", 4, e)
                Toast.makeText(activity, activity.getString(2131952147, appName), 1).show()
            } catch (e: Exception) {
                // Any other failure is only reported: no message is shown and onOpened is not
                // called.
                ErrorReporter.report("Error starting client app for deeplink result", 4, e)
            }
        }

        @JvmStatic
        fun launchPaymentUpdate(manager: RemoteConfigManager, id: String?, result: PaymentResult?) {
            val action = PaymentUpdateAction(manager, id, result, null)
            (manager.scope as CoroutineScope).launch(block = action)
        }
    }

    @Synchronized
    fun notifyListeners() {
        for (callback in container as Set<CatalogItem>) {
            callback.onError()
        }
    }

    /**
     * This method and the similar ones below build an action holding this manager and the
     * arguments, launch it on scope and return without waiting; the work and its errors happen
     * inside the action.
     */
    fun handleRequest(state: CatalogKey?) {
        val action = HandleRequestAction(this, state, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun refreshState() {
        val action = RefreshStateAction(this, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun cancelPurchase(uri: Uri?, cancelData: DeeplinkCancelData) {
        // A cancel answered by broadcast is not returned through the uri.
        if (cancelData.sendBroadcast) return
        val action = CancelAction(this, uri, cancelData, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun recordSale(uri: Uri?, saleData: DeeplinkPayment) {
        // A sale answered by broadcast is not returned through the uri.
        if (saleData.paymentData.sendBroadcast) return
        val action = RecordSaleAction(this, uri, saleData, null)
        (scope as CoroutineScope).launch(block = action)
    }

    /**
     * Each lookup kind checks its own declared-key set before delegating: container for plain
     * gets, configStore for Deferred, connection for Provider, stopCallback for Provider of Set
     * and timer for Set; an undeclared key throws instead of reaching delegate.
     */
    override fun get(anInterface: Class<*>): Any? {
        val key = DependencyKey.of(anInterface)
        if (!(container as Set<*>).contains(key)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency $anInterface.")
        }
        val value = (delegate as DependencyContainer).get(anInterface)
        // Only a request for Publisher itself is wrapped; every other type is returned exactly as
        // delegate gave it.
        if (anInterface != Publisher::class.java) {
            return value
        }
        value as Publisher
        // The delegate's value must be a Publisher; the caller gets it wrapped in a new
        // RestrictedPublisher limited by scope.
        return RestrictedPublisher(scope as Set<*>, value)
    }

    /**
     * The Class overloads turn the type into a DependencyKey and reuse the key overloads, so the
     * declared-key check lives in one place per lookup kind.
     */
    override fun getProvider(anInterface: Class<*>): Provider {
        return getProvider(DependencyKey.of(anInterface))
    }

    override fun getDeferred(key: DependencyKey): Deferred {
        if (!(configStore as Set<*>).contains(key)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Deferred<$key>.")
        }
        return (delegate as DependencyContainer).getDeferred(key)
    }

    override fun getProvider(key: DependencyKey): Provider {
        if (!(connection as Set<*>).contains(key)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<$key>.")
        }
        return (delegate as DependencyContainer).getProvider(key)
    }

    override fun get(key: DependencyKey): Any? {
        if (!(container as Set<*>).contains(key)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency $key.")
        }
        return (delegate as DependencyContainer).get(key)
    }

    override fun setOfProvider(key: DependencyKey): Provider {
        if (!(stopCallback as Set<*>).contains(key)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<Set<$key>>.")
        }
        return (delegate as DependencyContainer).setOfProvider(key)
    }

    override fun setOf(key: DependencyKey): Set<*> {
        if (!(timer as Set<*>).contains(key)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Set<$key>.")
        }
        return (delegate as DependencyContainer).setOf(key)
    }

    override fun getDeferred(anInterface: Class<*>): Deferred {
        return getDeferred(DependencyKey.of(anInterface))
    }

    /**
     * Picks the start screen: with the catalog enabled, a catalog menu key built from the business
     * id in source and the root menu id from the config's own repository; otherwise a calculator
     * key.
     */
    fun buildBusinessConfig(): CatalogKey {
        val config = store as ErrorLogger
        return if (config.isCatalogEnabled()) {
            val businessId = (source as UserRepository).getUserDetails().getBusinessId()
            // A missing root menu id becomes an empty string rather than stopping the catalog
            // screen from being built.
            val rootMenuId = (config.userRepository as UserRepository).getUserDetails().getCatalogRootMenuId() ?: ""
            CatalogMenuKey(businessId, rootMenuId, "", true)
        } else {
            CalculatorKey(false)
        }
    }

    /**
     * retryCount counts the attempts left: readConfigStream starts at 3, and at 0 listeners are
     * told through notifyListeners and nothing is scheduled.
     */
    fun scheduleTemplateFetch(retryCount: Int, sequenceNumber: Long) {
        if (retryCount == 0) {
            ConfigException("Unable to fetch the latest version of the template.")
            notifyListeners()
            return
        }

        // nextInt(4) yields 0 to 3, so the retry waits a whole number of seconds between 0 and 3,
        // which spreads out retries started together.
        val initialDelay = (delegate as Random).nextInt(4)
        val retryTask = RetryTask(this, retryCount, sequenceNumber)
        (scope as ScheduledExecutorService).schedule(retryTask, initialDelay.toLong(), TimeUnit.SECONDS)
    }

    fun startSync() {
        val action = StartSyncAction(this, null)
        (scope as CoroutineScope).launch(block = action)
    }

    /**
     * delegate is read here as a Lazy, so the first call creates the Context and later calls reuse
     * it.
     */
    fun getContext(): Context = (delegate as Lazy<*>).value as Context

    fun syncAccount() {
        val action = SyncAccountAction(this, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun processSale(saleData: SaleData, updateOnBackground: Boolean) {
        val action = ProcessSaleAction(this, updateOnBackground, saleData, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun openUrl(url: String) {
        val action = OpenUrlAction(this, url, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun handleNotification(loginAction: LoginAction?) {
        val action = NotificationAction(this, loginAction, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun handleResult(payment: OnlinePaymentRequest?) {
        val action = ResultAction(this, payment, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun restorePurchases() {
        val action = RestoreAction(this, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun verifySale(saleData: SaleData, updateOnBackground: Boolean) {
        val action = VerifySaleAction(this, updateOnBackground, saleData, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun submitOrder(orderPayloadUri: ParcelableUri?) {
        val action = SubmitOrderAction(this, orderPayloadUri, null)
        (scope as CoroutineScope).launch(block = action)
    }

    fun processTransaction(transactionWrapper: TransactionOutcome, updateOnBackground: Boolean) {
        val action = ProcessTransactionAction(this, transactionWrapper, updateOnBackground, null)
        (scope as CoroutineScope).launch(block = action)
    }

    /**
     * Collects lines into a buffer and tries a parse whenever a line contains '}', so an object
     * split over several lines is parsed once its closing line arrives.
     */
    @Throws(IOException::class)
    fun readConfigStream(stream: InputStream) {
        val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
        var jsonConfig = ""
        while (true) {
            val currentLine = reader.readLine() ?: break
            jsonConfig += currentLine

            if (!currentLine.contains("}")) {
                continue
            }

            // Keep only the part between the first '{' and the last '}'; drop everything if there is none.
            val beginIndex = jsonConfig.indexOf('{')
            var endIndex = jsonConfig.lastIndexOf('}')
            var completeJsonConfig = ""
            if (beginIndex >= 0 && endIndex >= 0 && beginIndex < endIndex) {
                endIndex++
                completeJsonConfig = jsonConfig.substring(beginIndex, endIndex)
            }
            jsonConfig = completeJsonConfig
            if (jsonConfig.isEmpty()) {
                continue
            }
            try {
                val config = JSONObject(jsonConfig)
                // A true featureDisabled flag reports through the stop callback and ends the
                // stream read; the later checks are skipped.
                if (config.has("featureDisabled") && config.getBoolean("featureDisabled")) {
                    val callback = stopCallback as CatalogItem
                    ConfigException("The server is temporarily unavailable. Try again in a few minutes.")
                    callback.onError()
                    break
                }
                // Holds the same lock as notifyListeners; once no listeners remain, reading stops
                // and the stream is closed.
                val noListeners = synchronized(this) {
                    (container as Set<*>).isEmpty()
                }
                if (noListeners) {
                    break
                }
                // Example: stored version 5 and message version 7 schedule a fetch for 7 with 3
                // attempts; 5 or lower does nothing. A missing stored version counts as 0.
                if (config.has("latestTemplateVersionNumber")) {
                    val currentVersionNumber =
                        (configStore as ConfigClient).metadata.preferences.getLong("last_template_version", 0L)
                    val templateVersion = config.getLong("latestTemplateVersionNumber")
                    if (templateVersion > currentVersionNumber) {
                        scheduleTemplateFetch(3, templateVersion)
                    }
                }
            } catch (e: JSONException) {
                // A message that is not valid JSON is reported to listeners and logged; the loop
                // keeps reading the next messages.
                ConfigParseException("Unable to parse config update message.", e.cause)
                notifyListeners()
                Log.e(
                    "FirebaseRemoteConfig",
                    "Unable to parse latest config update message.",
                    e
                )
            }
            // Clearing after every attempted parse, successful or not, keeps leftover text out of
            // the next message.
            jsonConfig = ""
        }
        // Reached at end of stream or after a break; both the reader and the underlying stream are
        // closed.
        reader.close()
        stream.close()
    }

    /**
     * Does nothing without a connection. An IOException while reading is logged at debug level and
     * swallowed, and the connection is always disconnected in finally.
     */
    fun consumeConnection() {
        val connection = this.connection as HttpURLConnection? ?: return

        try {
            val inputStream = connection.inputStream

            readConfigStream(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Stream was cancelled due to an exception. Retrying the connection...",
                e
            )
        } finally {
            connection.disconnect()
        }
    }

    fun showReceiptDialog(id: String, processor: Processor?, receiptVersion: String) {
        // Does nothing without a host (the main activity sets itself in container). The host must be a MainActivity.
        val host = container as ReceiptDialogHost? ?: return
        val activity: FragmentActivity = host as MainActivity
        val dialog = QrCodeDialogFragment().apply {
            arguments = Bundle().apply {
                putString("arg_id", id)
                // A null processor is passed as an empty string, so the dialog always receives all
                // three arguments.
                putString("arg_processor", processor?.name ?: "")
                putString("arg_receipt_version", receiptVersion)
            }
        }
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }

    /**
     * Logs the channel's current state, drops any pending attempt timer, starts a new one with
     * delay 15000 only while CONNECTING, then registers a callback for the next state change.
     */
    fun onConnectivityChanged(change: ConnectivityChange) {
        val connectivityState = change.channel.getState()
        GrpcLog.log(1, "GrpcCallProvider", "Current gRPC connectivity state: $connectivityState")
        // Cancelling first means a previous attempt timer never stays pending next to a newly
        // scheduled one.
        if (timer as TaskQueue? != null) {
            GrpcLog.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
            (timer as TaskQueue).cancel()
            timer = null
        }
        if (connectivityState == ConnectivityState.CONNECTING) {
            GrpcLog.log(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer")
            timer = (connection as TaskQueue).schedule(
                TaskKind.CONNECTIVITY_ATTEMPT_TIMER,
                15000L,
                ConnectivityCallback(this, change, 1)
            )
        }
        // The callback is registered again on every call, so this method keeps following each
        // state change.
        change.onStateChange(connectivityState, ConnectivityCallback(this, change, 2))
    }


    /** The details screen of a tapped transaction, pushed on the current history. */
    fun navigate(transaction: Transaction) {
        (scope as CoroutineScope).launch { send(transaction) }
    }

    /** The login screen for [loginAction]. */
    fun navigate(loginAction: LoginAction) = handleNotification(loginAction)

    /** A new sale: the history becomes the business's root screen alone. */
    suspend fun openNewSale() = SetRootBackstackEffect(this)()

    /** The mailed-code screen of a registration started for [email]. */
    fun openRegistrationPassword(email: String) {
        (scope as CoroutineScope).launch { RegistrationNavigationEffect(this@RemoteConfigManager, email)() }
    }

    /** Leaves the current flow's screen (the split order overview after a discard): one screen back. */
    fun exit() = navigateBack()
}
