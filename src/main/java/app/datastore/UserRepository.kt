/*
 * Keeps the signed-in user's details in a DataStore and refreshes them from the server, at most
 * once per 30 minutes unless forced. syncUserData fetches the user together with the server time,
 * passes the time to checkTimeSync, then hands the payload to saveUserData. saveUserData maps the
 * DTO enums by ordinal and mirrors the business catalog tree into the menu and item tables. It
 * then writes the mapped details to the DataStore. Readers get those details through a StateFlow
 * whose current value backs every getter, so they see the new details once the DataStore emits
 * them.
 */
package app.datastore

import android.content.Context
import android.media.AudioManager
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.database.CatalogDatabase as CatalogRepositoryImpl
import logging.Logger2 as Logger
import app.model.CatalogItemEntry
import app.model.CatalogMenuEntry
import app.model.DevicePlatform
import app.realtime.RemoteApiClient as UserApi
import app.nfc.CalculatorAction
import app.nfc.NfcStickerPosition
import app.util2.TimeUtils.orFalse
import eu.sydania.lite.common.core.AppSettings
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.CoreStateHolder as DeviceTimeSyncChecker
import eu.sydania.lite.common.data.domain.AccountType
import eu.sydania.lite.common.data.domain.AuthTokens
import eu.sydania.lite.common.data.domain.BusinessStatus
import eu.sydania.lite.common.data.domain.DeviceDetails
import eu.sydania.lite.common.data.domain.DeviceType
import eu.sydania.lite.common.data.domain.Role
import eu.sydania.lite.common.data.domain.SelectionTag
import eu.sydania.lite.common.data.domain.SelectionTagOption
import eu.sydania.lite.common.data.domain.TipsType
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.SelectionTransactionTag
import eu.sydania.lite.common.remote.BusinessCatalogMenuDto
import eu.sydania.lite.common.remote.UserDataDto
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class UserRepository(
    private val api: UserApi,
    private val options: List<*>,
    private val tokenStore: AuthTokensRepository,
    private val settings: AppSettings,
    private val analytics: AnalyticsTracker,
    private val timeSyncPolicy: DeviceTimeSyncChecker,
    private val catalogSource: CatalogRepositoryImpl,
    val deviceIdProvider: DeviceInfoProvider,
    context: Context
) {
    /**
     * Starts in the distant past so the first non-forced sync is never throttled, and it is only
     * advanced after a sync has saved its data, so failed attempts do not delay the next one.
     */
    private var lastSyncTime: Instant = Instant.DISTANT_PAST
    /**
     * Guards syncUserData against overlapping runs: a second caller that finds it already set
     * returns at once without waiting.
     */
    private val syncInProgress = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Receives every write made by saveUserData and clearUserData, and is the source that
     * userDetailsFlow mirrors.
     */
    internal val userDataStore: DataStore<UserDetails> = context.userDetailsDataStore
    /**
     * Only the application context is kept, so the repository holds no reference to the context
     * object it was given.
     */
    internal val context = context.applicationContext
    /**
     * The initial value is read synchronously with runBlocking, so constructing the repository
     * blocks the calling thread until the DataStore has produced its first value; after that,
     * value is always available without suspending.
     */
    private val userDetailsFlow = userDataStore.data
        .onEach { }
        .stateIn(
            scope = ProcessLifecycleOwner.get().lifecycleScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = runBlocking { userDataStore.data.first() }
        )
    /**
     * Public read-only view of the same flow that getUserDetails reads.
     */
    val userDetailsState: StateFlow<UserDetails> = userDetailsFlow

    /**
     * Compares the device clock with the server time and publishes the verdict through the
     * time-sync policy's enabled state; with no server time it only records an analytics event and
     * leaves that state unchanged.
     */
    fun checkTimeSync(serverDateTime: Instant?) {
        if (serverDateTime == null) {
            analytics.track("time_accuracy_check_failed_no_server_time")
            return
        }

        val timeSyncAnalytics = timeSyncPolicy.analytics
        timeSyncAnalytics.track(
            "time_accuracy_check_requested",
            "reference_time_utc" to serverDateTime.toString()
        )

        // getConfigBlocking is called on the caller's thread, so this check waits for the config
        // before comparing.
        val allowedOffset = timeSyncPolicy.dataSource.getConfigBlocking().timeAccuracyAllowedOffsetInSeconds
        val deviceTime = Clock.System.now()
        // Whole seconds on both sides, and the sign is dropped, so a device that is ahead and one
        // that is behind by the same amount are treated alike. Example: device at 1000 s, server
        // at 1090 s, allowed offset 60 gives a delta of 90 and isInSync false.
        val actualDiffSeconds = abs(deviceTime.epochSeconds - serverDateTime.epochSeconds)
        val isInSync = actualDiffSeconds <= allowedOffset

        timeSyncAnalytics.track(
            "time_accurarcy_check_result",
            "allowed_offset_seconds" to allowedOffset.toString(),
            "reference_time_utc" to serverDateTime.toString(),
            "device_local_time" to deviceTime.toString(),
            "delta_seconds" to actualDiffSeconds.toString(),
            "is_synced" to isInSync.toString(),
        )

        Logger.i(
            """
        Device Time Sync Check
        ┌────────────────────────────────────────────────────
        │ Server Time (UTC)     : $serverDateTime
        │ Device Time (UTC)     : $deviceTime
        │ Actual Time Difference: $actualDiffSeconds sec
        │ Allowed Difference    : $allowedOffset sec
        │ Is Synced (valid)?    : $isInSync
        └────────────────────────────────────────────────────
        """.trimIndent()
        )
        // Written on every call that has a server time, so a later check can turn the state back
        // on or off.
        timeSyncPolicy.enabledState.update { isInSync }
    }

    /**
     * Resets the stored details to the proto default instance; userDetailsFlow then emits that
     * default to readers.
     */
    suspend fun clearUserData() {
        userDataStore.updateData { UserDetails.getDefaultInstance() }
        Logger.i("User details cleared")
    }

    /**
     * An admin code that getUserDetails returns as null becomes an empty string.
     */
    fun getAdminCode2() = fetchUserDetails().adminCode.orEmpty()

    /**
     * Uses the branding logo and falls back to the receipt logo only when the branding one is null
     * or empty, which is the same precedence saveUserData applies; returns empty when both are
     * missing.
     */
    fun getBusinessLogoUrl2(): String {
        val userDetails = getUserDetails()
        val logoUrl = userDetails.brandingSettings.businessLogoUrl.orEmpty().ifEmpty {
            userDetails.receiptSettings.logoUrl.orEmpty()
        }
        return logoUrl
    }

    /**
     * Finds this device's entry in the stored devices list by matching its device id. Only the
     * exact value "device" selects CalculatorAction.Device; any other value, a missing entry or a
     * null id gives External.
     */
    fun getNfcMode(): CalculatorAction {
        val deviceId = deviceIdProvider.getDeviceInfo()?.id
        val deviceDetails = getUserDetails()
            .devicesList
            .firstOrNull { it.deviceId == deviceId }
        var modeValue = deviceDetails?.nfcLinkMode.orEmpty()
        Logger.i("modeValue: $modeValue")
        return if (modeValue == "device") CalculatorAction.Device else CalculatorAction.External
    }

    /**
     * Same device lookup as getNfcMode; only the exact value "top" gives Top, everything else,
     * including no matching device, gives Bottom.
     */
    fun getNfcStickerPosition(): NfcStickerPosition {
        val deviceId = deviceIdProvider.getDeviceInfo()?.id
        val deviceDetails = getUserDetails()
            .devicesList
            .firstOrNull { it.deviceId == deviceId }
        var modeValue = deviceDetails?.nfcStickerPosition.orEmpty()
        return if (modeValue == "top") NfcStickerPosition.Top else NfcStickerPosition.Bottom
    }

    /**
     * Returns the latest value of userDetailsFlow without suspending.
     */
    fun getUserDetails(): UserDetails = userDetailsFlow.value

    /** The stored details as the screens read them. */
    @get:JvmName("userDetailsValue")
    val userDetails: UserDetails get() = getUserDetails()

    /**
     * runBlocking wraps a read that does not suspend, so the result is the same value
     * getUserDetails returns.
     */
    fun fetchUserDetails(): UserDetails {
        return runBlocking {
            return@runBlocking getUserDetails()
        }
    }

    /**
     * Unless force is set, returns when the last successful sync is 30 whole minutes old or less:
     * 30 min 59 s elapsed still skips, 31 min proceeds. It also returns when the stored tokens
     * equal the default instance. Any exception is logged and swallowed here.
     */
    suspend fun syncUserData(force: Boolean) {
        // Set before any early return; the finally block clears it on every exit path, including
        // the returns inside try.
        if (syncInProgress.getAndSet(true)) return
        try {
            if (!force) {
                val elapsedDuration = Clock.System.now().minus(lastSyncTime)
                if (elapsedDuration.inWholeMinutes <= 30) return
            }
            if (tokenStore.getAuthTokens() == AuthTokens.getDefaultInstance()) return
            analytics.track("sync_user_data_started")
            val response = api.getUserWithServerTime()
            val userData = response.userData
            val serverDateTime2 = response.serverTime
            // Runs before saveUserData, so the time-sync state is updated even when saving the
            // user data later throws.
            checkTimeSync(serverDateTime2)
            saveUserData(userData)
            lastSyncTime = Clock.System.now()
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // A ratio from 0 to 1, not a percentage: 7 of 15 steps gives about 0.47. A max of 0
            // reports 0 instead of dividing by zero.
            val volumePercent = if (maxVolume > 0) currentVolume.toFloat() / maxVolume else 0f
            analytics.track(
                "sync_user_data_successful",
                "current_media_volume_percent" to volumePercent.toString()
            )
        } catch (e: Exception) {
            Logger.e("Error syncing user data", e)
            // The toast is shown only when isNotDefault() returns false for the stored details,
            // and is posted on the main dispatcher; any failure while showing it is discarded by
            // runCatching.
            if (fetchUserDetails().isNotDefault().not())
                withContext(Dispatchers.Main) { runCatching { context.showLastToast("nie udalo sie pobrać danych") } }
        } finally {
            syncInProgress.set(false)
        }
    }

    /**
     * Converts the server payload into stored details, reads only the first business, and syncs
     * that business's catalog tables before writing to the DataStore. It returns the value that
     * updateData stores. An empty businesses list or an enum ordinal outside the listed branches
     * throws before the DataStore is written.
     */
    suspend fun saveUserData(userData: UserDataDto): UserDetails {
        // Every mapping in this method depends on the declaration order of the DTO enums:
        // reordering one changes the result, and an added constant throws
        // NoWhenBranchMatchedException.
        val accountType = when (userData.accountType.ordinal) {
            0 -> AccountType.ServiceAccount
            1 -> AccountType.UserAccount
            else -> throw NoWhenBranchMatchedException()
        }
        val businessDataWrapperDto = userData.businesses.first()
        val businessStatus = when (businessDataWrapperDto.business.status.ordinal) {
            0 -> BusinessStatus.Pending
            1 -> BusinessStatus.SentToAcquirer
            2 -> BusinessStatus.VerifiedByAcquirer
            3 -> BusinessStatus.RejectedByAcquirer
            else -> throw NoWhenBranchMatchedException()
        }
        val role = when (businessDataWrapperDto.role.ordinal) {
            0 -> Role.CUSTOMER_SERVICE
            1 -> Role.FINANCE
            2 -> Role.OPERATION
            3 -> Role.User
            4 -> Role.Admin
            5 -> Role.Owner
            else -> throw NoWhenBranchMatchedException()
        }
        val businessData = businessDataWrapperDto.business
        val businessSettings = businessData.settings
        val reviews = businessSettings.reviews
        val payments = businessSettings.payments
        val tipsEnabled = payments.tipsEnabled
        val optionalTips = payments.optionalTipping

        // Only selection-type transaction tags are kept, each copied into a proto with its
        // options; a null tag list becomes empty.
        val selectionTags = businessData.transactionTags
            ?.filterIsInstance<SelectionTransactionTag>()
            ?.map { tag ->
                SelectionTag.newBuilder()
                    .setId(tag.id)
                    .setShortId(tag.shortId)
                    .setName(tag.name)
                    .addAllOptions(
                        tag.options.map { option ->
                            SelectionTagOption.newBuilder()
                                .setId(option.id)
                                .setShortId(option.shortId)
                                .setLabel(option.label)
                                .setValue(option.value)
                                .build()
                        }
                    )
                    .build()
            }
            ?: emptyList()

        // Each device's platform is converted by ordinal as well; a missing settings object or
        // missing strings become empty strings in the proto.
        val devices = businessData.devices.map { device ->
            val platform = DevicePlatform.fromValue(device.type)
            val deviceSettings = device.deviceSettings
            DeviceDetails.newBuilder()
                .setId(device.id)
                .setShortId(device.shortId)
                .setDeviceId(device.deviceId)
                .setDeviceName(device.deviceName)
                .setManufacturer(device.manufacturer.orEmpty())
                .setModel(device.model.orEmpty())
                .setType(
                    when (platform.ordinal) {
                        0 -> DeviceType.Android
                        1 -> DeviceType.IOS
                        2 -> DeviceType.Sunmi
                        3 -> DeviceType.Pax
                        4 -> DeviceType.UNRECOGNIZED
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                .setPaymentResultScreenType(deviceSettings?.paymentResultScreen.orEmpty())
                .setNfcStickerPosition(deviceSettings?.nfcStickerPosition.orEmpty())
                .setNfcLinkMode(deviceSettings?.nfcLinkMode.orEmpty())
                .setShortDisplayId(device.shortDisplayId.orEmpty())
                .build()
        }

        val receipt = businessSettings.receipt
        val businessLogoUrl = businessSettings.branding?.businessLogoUrl.orEmpty()
        // Same branding-first, receipt-fallback rule as getBusinessLogoUrl2.
        val logoUrl = businessLogoUrl.ifEmpty { receipt.logoUrl.orEmpty() }
        if (logoUrl.isNotEmpty()) {
            scope.launch { }
        }

        // The result is None unless tips are enabled. Otherwise it is Optional when tipping is
        // optional, and Mandatory in the remaining case.
        val tipsType = if (tipsEnabled) {
            if (optionalTips) TipsType.Optional
            else TipsType.Mandatory
        } else TipsType.None

        val catalog = businessData.catalog
        val businessId = businessData.id
        val hasCatalogItems: Boolean
        // With a catalog present, both tables are reconciled by id; with none, all rows of this
        // business are deleted from both tables.
        if (catalog != null) {
            // Stored menus that are no longer in the catalog are removed, the rest is written in catalog order
            val menuQueries = catalogSource.menuQueries
            // The ids stored for this business before the write, used to find the rows that must
            // be deleted.
            val storedMenuIds = menuQueries.selectMenusByBusinessId(businessId).executeAsList().map { it.id }.toSet()
            val menuEntries = LinkedHashSet<CatalogMenuEntry>()
            // Walks the tree depth-first, each menu before its submenus. Example: root R with
            // submenus A (holding A1) and B yields R, A, A1, B, so they get positions 0 to 3, with
            // A and B recorded under parent R and A1 under A.
            collectMenus(menuEntries, catalog, "")
            val currentMenuIds = menuEntries.map { it.menu.id }.toSet()
            for (id in storedMenuIds - currentMenuIds) {
                menuQueries.driver.execute(1784774094, "DELETE FROM CatalogMenus\nWHERE id = ?", 1) {
                    bindString(0, id)
                }
                menuQueries.notifyQueries(1784774094) { emit -> emit("CatalogMenus") }
            }
            // INSERT OR REPLACE overwrites existing rows with the same id, so a menu that moved or
            // was renamed is updated in place.
            menuEntries.forEachIndexed { index, entry ->
                val position = index.toLong()
                menuQueries.driver.execute(
                    -1984102008,
                    "INSERT OR REPLACE INTO CatalogMenus(\n  id,\n  businessId,\n  parentId,\n  name,\n  position\n)\nVALUES (?, ?, ?, ?, ?)",
                    5
                ) {
                    bindString(0, entry.menu.id)
                    bindString(1, businessId)
                    bindString(2, entry.parentId)
                    bindString(3, entry.menu.name)
                    bindLong(4, position)
                }
                menuQueries.notifyQueries(-1984102008) { emit -> emit("CatalogMenus") }
            }

            val itemQueries = catalogSource.itemQueries
            val storedItemIds = itemQueries.selectItemsByBusinessId(businessId).executeAsList().map { it.id }.toSet()
            val itemEntries = LinkedHashSet<CatalogItemEntry>()
            // Items are gathered in the same depth-first order, each carrying the id of the menu
            // that directly contains it, and that id is stored as its menuId.
            collectItems(itemEntries, catalog)
            val currentItemIds = itemEntries.map { it.item.id }.toSet()
            for (id in storedItemIds - currentItemIds) {
                itemQueries.driver.execute(1427127862, "DELETE FROM CatalogItems\nWHERE id = ?", 1) {
                    bindString(0, id)
                }
                itemQueries.notifyQueries(1427127862) { emit -> emit("CatalogItems") }
            }
            itemEntries.forEachIndexed { index, entry ->
                // Prices are stored in cents
                val depositPrice = entry.item.depositPrice?.toDoubleOrNull()?.let { (it * 100).roundToLong() }
                val item = entry.item
                // Rounded rather than truncated, because 19.99 times 100 is 1998.9999999999998 in
                // floating point; roundToLong gives 1999.
                val price = (item.price.toDouble() * 100).roundToLong()
                // Position is the index across the whole flattened list, not within the item's own
                // menu.
                val position = index.toLong()
                itemQueries.driver.execute(
                    328191472,
                    "INSERT OR REPLACE INTO CatalogItems(\n  id, businessId, menuId, name, price, vat, imageUrl, position, depositPrice\n)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    9
                ) {
                    bindString(0, item.id)
                    bindString(1, businessId)
                    bindString(2, entry.menuId)
                    bindString(3, item.name)
                    bindLong(4, price)
                    bindDouble(5, item.vat)
                    bindString(6, item.imageUrl)
                    bindLong(7, position)
                    bindLong(8, depositPrice)
                }
                itemQueries.notifyQueries(328191472) { emit -> emit("CatalogItems") }
            }
            // Only the root is checked: a root with no items but a single empty submenu still
            // counts as having catalog items.
            hasCatalogItems = !(catalog.items.isEmpty() && catalog.subMenus.isEmpty())
        } else {
            val itemQueries = catalogSource.itemQueries
            // Items are deleted before menus, and each delete is followed by a notification for
            // its table.
            itemQueries.driver.execute(-1033446741, "DELETE FROM CatalogItems\nWHERE businessId = ?", 1) {
                bindString(0, businessId)
            }
            itemQueries.notifyQueries(-1033446741) { emit -> emit("CatalogItems") }
            val menuQueries = catalogSource.menuQueries
            menuQueries.driver.execute(1544638711, "DELETE FROM CatalogMenus\nWHERE businessId = ?", 1) {
                bindString(0, businessId)
            }
            menuQueries.notifyQueries(1544638711) { emit -> emit("CatalogMenus") }
            hasCatalogItems = false
        }

        val posRtDto = businessData.fiscalization?.posRT
        // UserDetailsMapper builds the stored value from everything derived above; updateData
        // writes it, and the result reaches readers through userDetailsFlow.
        return userDataStore.updateData(
            UserDetailsMapper(
                hasCatalogItems, catalog, userData, businessDataWrapperDto, businessStatus,
                payments.ataRawTransactionId.orFalse(), role, accountType, payments.adminCode.orEmpty(), payments,
                reviews, tipsType, tipsEnabled, optionalTips, payments.enableTipsInPerson.orFalse(),
                payments.forceShowResultScreen.orFalse(), receipt, logoUrl, businessSettings.zenneMex,
                businessLogoUrl, posRtDto, selectionTags, devices
            )
        )
    }

    companion object {
        @JvmStatic
        fun collectItems(
            out: LinkedHashSet<CatalogItemEntry>,
            catalog: BusinessCatalogMenuDto,
        ) {
            // Items of this menu are added before descending into its submenus; the LinkedHashSet
            // keeps that order and drops any entry equal to one already added.
            catalog.items.forEach { out.add(CatalogItemEntry(it, catalog.id)) }
            catalog.subMenus.forEach { collectItems(out, it) }
        }

        @JvmStatic
        fun collectMenus(
            out: LinkedHashSet<CatalogMenuEntry>,
            catalog: BusinessCatalogMenuDto,
            parentId: String,
        ) {
            // The menu is added before its children, and each child is passed this menu's id as
            // its parent.
            out.add(CatalogMenuEntry(catalog, parentId))
            catalog.subMenus.forEach { collectMenus(out, it, catalog.id) }
        }
    }
}
