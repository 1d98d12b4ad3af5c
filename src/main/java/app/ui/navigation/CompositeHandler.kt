/*
 * Serves as an image target, a bitmap memory cache, a Play services remote call and a simple-stack
 * state changer at once, with each method casting target to the type its role needs. The secondary
 * constructors fix the pairings: a serial format with kind 6 for frame decoding, a navigation
 * handler with kind 5, and an empty map with kind 0 for the path index. navigate branches on kind:
 * kind 3 registers scopes on a BackstackCore before passing the change on, while every other kind
 * treats target as the main activity and redraws fragments, toolbar, app bar, drawer and system
 * bars. A method whose cast does not match target throws ClassCastException.
 */
package app.ui.navigation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.WindowInsets
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.backstack.BackstackCore
import app.backstack.NavigationHandler
import app.backstack.ScopeNode
import app.backstack.ScopeState
import app.calculator.CalculatorKey
import catalog.CatalogMenuKey
import app.checkdevice.CheckDeviceConfigDestination
import app.norvaNix.NorvaNixKey
import app.common.SharedUtils
import app.core.InsetsControllerHelper
import app.core.StoreSession
import app.data.path.ResourcePath
import app.datastore.displayName
import app.event3.NavigationEvent
import app.event3.SetPaymentFlag
import app.event3.ScreenView
import app.location.parcel.SelectTransactionTagsKey
import app.flow.actions.FragmentNavItem
import app.gms.ServiceClient
import app.gms.ServiceStub
import app.handle.EntryHandle
import imageview.animation.ImageTarget
import app.image.cache.BitmapMemoryCache
import imagecache.CacheKey
import imagecache.CacheValue as CachedBitmap
import app.image.cache.WeakBitmapCache
import app.image.compose.ImagePainter
import app.image.compose.LoadingState
import app.talmetix.TalmeTixKey
import app.login.LoginKey
import com.zhuinden.simplestack.StateChanger as NavigationStateHandler
import com.zhuinden.simplestack.StateChanger.Callback as CompletionCallback
import com.zhuinden.simplestack.StateChange as NavigationChange
import app.onlinepayment.OnlineQrKey
import io.ktor.util.reflect.TypeInfo
import app.scope.ServiceContainer
import app.serialization.FrameDecodeException
import app.splash.SplashKey
import app.parcel2.EmptyMarker as StartKey
import app.storage.Store
import app.storage.StoreConfig
import app.storage.StoreEntry
import app.systemalert.SystemAlertWindowInfo
import app.tapcard.TapCardKey
import app.task.DeferredAction
import app.transactionresult.TransactionResultKey
import app.util2.collapse
import app.util2.expand
import app.util2.getAppContainer
import app.util2.hideKeyboard
import app.util.check.Checks
import app.websocket.FrameReader
import app.dorvatia.PendingPaymentScreen
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.core.AuthManagerTask
import eu.sydania.lite.common.core.StateHolder as FirebaseAnonymousAuthManagerState
import io.ktor.websocket.Frame
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.StringFormat

// One handler class for several roles; `kind` selects the behaviour and `target` holds the role's state.
class CompositeHandler(
    val target: Any?,
    val kind: Int
) : ImageTarget, BitmapMemoryCache, RemoteCall<Any, TaskCompletionSource<Any?>>, NavigationStateHandler {

    /**
     * Only binary or string formats pass, because decodeFrame handles just those two; any other
     * format throws once the primary constructor has run.
     */
    constructor(format: SerialFormat) : this(format, 6) {
        if (format !is BinaryFormat && format !is StringFormat) {
            throw IllegalArgumentException(
                "Only binary and string formats are supported, " + format + " is not supported."
            )
        }
    }

    /**
     * A null handler throws NullPointerException before the object is built.
     */
    constructor(navigationHandler: NavigationHandler?) : this(
        navigationHandler ?: throw NullPointerException("navigationHandler should not be null!"),
        5
    )

    /**
     * Starts the empty index map that addPathEntry fills.
     */
    constructor() : this(HashMap<Any?, Any?>(), 0)

    /**
     * Lookups always miss; in this role bitmaps only flow into the weak cache through set.
     */
    override fun get(key: CacheKey): CachedBitmap? {
        return null
    }

    /**
     * Passes the telemetry data held in target through the service's parcel helpers, then
     * completes the task with a null result without reading any reply.
     */
    override fun accept(client: Any, completionSource: TaskCompletionSource<Any?>) {
        val serviceClient = client as ServiceClient
        val source = completionSource
        val service = serviceClient.getService() as ServiceStub
        val parcel = service.zaa()
        zac.zac(parcel, target as com.google.android.gms.common.internal.TelemetryData)
        service.zad(1, parcel)
        source.setResult(null)
    }

    override fun trimMemory(level: Int) {}

    override fun onSuccess(drawable: Drawable?) {}

    override fun onError(drawable: Drawable?) {}

    /**
     * A null placeholder still publishes a loading state, just with no painter.
     */
    override fun onStart(drawable: Drawable?) {
        val imagePainter = target as ImagePainter
        val painter = if (drawable != null) imagePainter.toPainter(drawable) else null
        imagePainter.updateState(LoadingState(painter))
    }

    /**
     * The bitmap's size is computed here and stored with the entry, so the weak cache gets it with
     * the key.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, map: Map<*, *>?) {
        val size = SharedUtils.bitmapSize(bitmap)
        (target as WeakBitmapCache).put(key, bitmap, map, size)
    }

    /**
     * Indexes a collection path by its last segment, the collection id, and records the parent
     * path under it; the result is true only when that parent was not yet recorded for the id.
     */
    fun addPathEntry(path: ResourcePath): Boolean {
        // An odd segment count marks a collection path: rooms/r1/messages has three segments and
        // stores rooms/r1 under "messages", while rooms/r1 has two and fails the check.
        Checks.verify(path.segments.size % 2 == 1, "Expected a collection path.")
        val collectionId = path.lastSegment()
        val parent = path.popLast() as ResourcePath
        val index = target as HashMap<String, HashSet<ResourcePath>>
        // The set for an id is created on first use, so ids without entries never appear in the
        // map.
        var set = index[collectionId]
        if (set == null) {
            set = HashSet()
            index[collectionId] = set
        }
        return set.add(parent)
    }

    /**
     * Takes one pending entry for the session's configured key, wrapped in a handle, or returns
     * null when the store has none.
     */
    fun pollPending(): EntryHandle? {
        val session = target as StoreSession
        val store = session.store as Store
        val entry: StoreEntry?
        synchronized(store) {
            session.ensureOpen(true)
            entry = store.take((session.config as StoreConfig).key)
        }
        return if (entry != null) EntryHandle(entry, 1) else null
    }

    /**
     * Decodes a websocket frame into the requested type with the format held in target. String
     * formats accept only text frames and binary formats only binary frames, and each mismatch
     * throws FrameDecodeException carrying the frame.
     */
    fun decodeFrame(typeInfo: TypeInfo, frame: Frame): Any? {
        val isText = frame is Frame.Text
        val frameType = frame.frameType
        // Any frame that is neither text nor binary is rejected before a serializer is looked up.
        if (!isText && frame !is Frame.Binary) {
            throw FrameDecodeException("Unsupported frame " + frameType.name)
        }
        val serialFormat = target as SerialFormat
        val serializer = SharedUtils.serializerFor(serialFormat.serializersModule, typeInfo)
        val result: Any?
        if (serialFormat is StringFormat) {
            if (!isText) {
                throw FrameDecodeException("Unsupported format " + serialFormat + " for " + frameType.name, frame)
            }
            result = serialFormat.decodeFromString(
                serializer as DeserializationStrategy<*>,
                FrameReader.readText(frame as Frame.Text)
            )
        } else {
            // The SerialFormat constructor already rejects other formats, so this throws only when
            // target was set through the primary constructor.
            if (serialFormat !is BinaryFormat) {
                throw IllegalStateException(("Unsupported format " + serialFormat).toString())
            }
            if (frame !is Frame.Binary) {
                throw FrameDecodeException("Unsupported format " + serialFormat + " for " + frameType.name, frame)
            }
            val format = serialFormat
            val strategy = serializer as DeserializationStrategy<*>
            val data = frame.data
            // The format decodes from a copy, never from the frame's own array.
            val bs = data.copyOf(data.size)
            result = format.decodeFromByteArray(strategy, bs)
        }
        return result
    }

    override fun navigate(stateChange: NavigationChange, callback: CompletionCallback) {
        when (kind) {
            // Scope branch: prepares the scope manager for the new history, then hands the change
            // itself to backstack.delegate.
            3 -> {
                val backstack = target as BackstackCore
                val scopeManager = backstack.scopeManager
                val history = NavigationChange.historyOf(stateChange.payload as List<*>)
                // The one-shot restorePending flag becomes restored on the first change that sees
                // it.
                if (scopeManager.restorePending) {
                    scopeManager.restorePending = false
                    scopeManager.restored = true
                }
                // The global scope node is added only when it is not ready and missing from the
                // registry, while globalScopeReady is set on every call.
                if (!scopeManager.globalScopeReady) {
                    val registry = scopeManager.registry
                    if (!registry.has("__SIMPLE_STACK_INTERNAL_GLOBAL_SCOPE__")) {
                        val services = scopeManager.globalServices.services as ServiceContainer
                        val node = ScopeNode(services, ScopeState())
                        registry.nodes.put(scopeManager.globalKey, node)
                        scopeManager.registerServices("__SIMPLE_STACK_INTERNAL_GLOBAL_SCOPE__", services)
                    }
                }
                scopeManager.globalScopeReady = true
                scopeManager.activeKeys.addAll(history)
                for (key in history.keys) {
                    // Fragment items register under their own toString() with false as the flag;
                    // other keys register under a generated tag with true.
                    if (key is FragmentNavItem) {
                        scopeManager.registerKey(key.toString(), false, key)
                        continue
                    }
                    // Keys that are not fragment items get a generated tag that is reused on later changes.
                    val tags = scopeManager.generatedTags
                    val tag: String = if (tags.containsKey(key)) {
                        tags[key] as String
                    } else {
                        UUID.randomUUID().toString()
                    }
                    tags[key] = tag
                    scopeManager.registerKey(tag, true, key)
                }
                // Delegation comes last, so every key in the new history already has a scope when
                // the change is applied.
                backstack.delegate.navigate(stateChange, callback)
                return
            }
            else -> {
                // When the top key stays the same, nothing visible changes, so the callback
                // completes at once and fragments and UI are left alone.
                if (stateChange.topNewKey() == stateChange.topPreviousKey()) {
                    callback.complete()
                } else {
                    val activity = target as MainActivity
                    val changer = activity.fragmentStateChanger
                    val fragmentManager = changer.payload as FragmentManager
                    run pending@{
                        try {
                            // Flushing pending transactions first lets applyChange start from
                            // settled fragments. If the flush throws IllegalStateException, the
                            // change is posted to the changer's handler unless the manager is
                            // destroyed, and the UI updates below still run.
                            fragmentManager.executePendingTransactions()
                        } catch (e: IllegalStateException) {
                            if (!fragmentManager.isDestroyed) {
                                (changer.handler as Handler).post { changer.applyChange(stateChange) }
                            }
                            return@pending
                        }
                        changer.applyChange(stateChange)
                    }
                    activity.toggleProgress(false, true)
                    activity.hideKeyboard()
                    val key = stateChange.topNewKey() as FragmentNavItem
                    val showsAppBar = key.showsAppBar()
                    val hiddenVisibility = 8
                    // Keys that show the app bar expand it, transaction results and system alert
                    // keys clear its animation and hide it, and every other key collapses it.
                    if (showsAppBar) {
                        val appBar = activity.binding().homeAppBar
                        expand(appBar)
                    } else if (key !is TransactionResultKey && key !is SystemAlertWindowInfo) {
                        val appBar = activity.binding().homeAppBar
                        collapse(appBar)
                    } else {
                        activity.binding().homeAppBar.clearAnimation()
                        val appBar = activity.binding().homeAppBar
                        appBar.visibility = 8
                    }
                    if (key.resetsNavigation()) {
                        activity.viewModel().dispatch(NavigationEvent.RESET)
                    }
                    val isCalculator = key is CalculatorKey
                    val label = activity.screenLabel
                    // Calculator and catalog menu keys get one label string and all other keys the
                    // other; the compare-and-set loop retries until the new label is written, even
                    // if another thread changes it meanwhile.
                    if (!isCalculator && key !is CatalogMenuKey) {
                        do {
                            val current = label.value
                        } while (!label.compareAndSet(current, activity.getString(2131952273)))
                    } else {
                        do {
                            val current = label.value
                        } while (!label.compareAndSet(current, activity.getString(2131952269)))
                    }
                    activity.viewModel().dispatch(SetPaymentFlag(key.showsBottomBar()))
                    activity.viewModel().dispatch(ScreenView(key.route, key.screenParams()))
                    // 1 when the new history holds exactly one key; this picks the root-screen
                    // branch for the drawer and navigation icon below.
                    val singleEntry = if (stateChange.getNewKeys<Any>().size == 1) 1 else 0
                    val titles = key.titleAndSubtitle(
                        activity,
                        activity.getAppContainer().userDetailsStore.getUserDetails().displayName()
                    )
                    val title = titles.first as String?
                    val subtitle = titles.second as String?
                    activity.binding().toolbar.setTitle(title)
                    activity.binding().toolbar.setSubtitle(subtitle)
                    if (key.showsNavigationBar()) {
                        // From API 31 the bar is shown through the insets controller with a white
                        // background; older versions set systemUiVisibility flags instead.
                        if (Build.VERSION.SDK_INT >= 31) {
                            activity.window.setNavigationBarColor(ContextCompat.getColor(activity, android.R.color.white))
                            val insetsController = activity.window.insetsController
                            if (insetsController != null) {
                                insetsController.show(WindowInsets.Type.navigationBars())
                                androidx.core.view.o_2.t(insetsController)
                            }
                        } else {
                            activity.window.decorView.systemUiVisibility = 8192
                        }
                    } else if (Build.VERSION.SDK_INT >= 31) {
                        val insetsController = activity.window.insetsController
                        if (insetsController != null) {
                            insetsController.hide(WindowInsets.Type.navigationBars())
                            InsetsControllerHelper.applyHiddenBehavior(insetsController)
                        }
                    } else {
                        activity.window.decorView.systemUiVisibility = 4098
                    }
                    val backListener = activity.backClickListener
                    // Single-entry screens also launch the anonymous auth task in the repository's
                    // scope. Start, login and splash keys then lock the drawer with no navigation
                    // icon, and the listed payment, device-check and partner screens lock it with
                    // a back icon. Every other key unlocks the drawer and wires the menu click
                    // listener.
                    if (singleEntry != 0) {
                        val manager = (activity.authManagerState.value as FirebaseAnonymousAuthManagerState).repository
                        val task = AuthManagerTask(manager, null)
                        manager.scope.launch(block = task)
                        val appBar = activity.binding().homeAppBar
                        appBar.visibility = if (key.showsAppBar()) 0 else hiddenVisibility
                        if (key !is StartKey && key !is LoginKey && key != SplashKey) {
                            if (key !is PendingPaymentScreen && key !is NorvaNixKey && key !is OnlineQrKey
                                && key !is TapCardKey && key !is TalmeTixKey && key !is CheckDeviceConfigDestination) {
                                activity.binding().drawerLayout.setDrawerLockMode(0, 8388611)
                                activity.binding().toolbar.setNavigationIcon(AppCompatResources.getDrawable(activity, 2131231049))
                                activity.binding().toolbar.setNavigationOnClickListener(activity.menuClickListener)
                            } else {
                                activity.binding().drawerLayout.setDrawerLockMode(1, 8388611)
                                activity.binding().toolbar.setNavigationIcon(AppCompatResources.getDrawable(activity, 2131231002))
                                activity.binding().toolbar.setNavigationOnClickListener(backListener)
                            }
                        } else {
                            activity.binding().drawerLayout.setDrawerLockMode(1, 8388611)
                            activity.binding().toolbar.setNavigationIcon(null)
                        }
                    } else {
                        // Deeper screens always lock the drawer. Transaction results and pending
                        // payment drop the navigation icon and clear its listener, and every other
                        // key gets the back icon wired to the back listener.
                        val showsBar = key.showsAppBar()
                        val appBar = activity.binding().homeAppBar
                        appBar.visibility = if (!showsBar) 8 else 0
                        activity.binding().drawerLayout.setDrawerLockMode(1, 8388611)
                        if (key !is TransactionResultKey && key !is PendingPaymentScreen) {
                            activity.binding().toolbar.setNavigationIcon(AppCompatResources.getDrawable(activity, 2131231002))
                            activity.binding().toolbar.setNavigationOnClickListener(backListener)
                        } else {
                            activity.binding().toolbar.setNavigationIcon(null)
                            activity.binding().toolbar.setNavigationOnClickListener(null)
                        }
                    }
                    // The callback completes here whether applyChange ran at once or was posted to
                    // the handler.
                    callback.complete()
                }
                return
            }
        }
    }

    /**
     * Runs a DeferredAction of kind 15 that wraps this handler inside the provider's "build
     * overlays" section.
     */
    fun scheduleOverlayBuild() {
        val action = DeferredAction(this, 15)
        (target as DeviceInfoProvider).runSection("build overlays", action)
    }
}
