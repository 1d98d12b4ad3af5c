/*
 * Keeps a paged list of past shifts for the signed-in user's business and publishes each loading,
 * success and failure step through stateFlow. loadShiftsIfNeeded decides whether a fresh load is
 * due and resets paging. loadShifts then fetches one page in a background coroutine and merges it
 * into the cached list. The mutable fields hold the paging position and the cached list between
 * calls. The suspend methods fetch, submit or email single shifts, and mapToShifts turns each
 * ShiftDto into a ShiftInfo with amounts in hundredths.
 */
package app.receipt2

import app.commerce.LoadState as LoadingState
import app.commerce.ShiftsRepositoryData
import app.datastore.UserRepository
import app.event.CurrentShift
import app.event.ShiftInfo
import app.event.ShiftInfoBreakdownItem
import app.event.ShiftInfoKeyValueData
import logging.Logger2
import app.realtime.RemoteApiClient
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.home.common.remote.EmailShiftRequest
import eu.sydania.lite.home.common.remote.ShiftDto
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class ShiftRepository(
    private val userDetailsStore: UserRepository,
    private val homeApi: RemoteApiClient,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads can still
     * start.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Set at the start of loadShifts and cleared when its coroutine finishes, on success or
     * failure; loadShiftsIfNeeded returns early while it is true.
     */
    internal var loading = false
    /**
     * True until a page loads successfully; it picks both the loading state emitted and whether
     * fetched shifts replace or extend the list.
     */
    private var firstPage = true
    internal var nextPageToken: String? = null
    /**
     * Starts at DISTANT_PAST, so the first staleness check always passes; only a successful load
     * moves it forward.
     */
    private var lastUpdatedTime = Instant.DISTANT_PAST
    private var shifts: List<ShiftInfo> = emptyList()

    /**
     * Starts as a first-page load with no shifts; the fourth argument is the flag set to true on
     * failure.
     */
    val stateFlow = MutableStateFlow(
        ShiftsRepositoryData(
            LoadingState.FirstPage,
            null,
            false,
            false,
        ),
    )

    fun loadShiftsIfNeeded(ignoreStaleness: Boolean) {
        if (loading) return

        if (!ignoreStaleness) {
            val now = Clock.System.now()
            val diff = now - lastUpdatedTime
            // Whole minutes round down, so a load that finished 5 minutes 59 seconds ago gives 5
            // and still returns; the next load happens only from 6 minutes on.
            if (diff.inWholeMinutes <= FIVE_MINUTES) return
        }

        // Clearing the token and setting firstPage makes the next fetch start over and replace the
        // cached list rather than append to it.
        nextPageToken = null
        firstPage = true
        loadShifts()
    }

    /**
     * The lock covers only setting the flag, the emit and the launch; the fetch itself runs later
     * in the coroutine without the lock.
     */
    @Synchronized
    fun loadShifts(delay: Long = 0) {
        loading = true
        val previous = stateFlow.value
        // The shifts and page flag shown so far are kept while loading, so the list stays visible
        // during a page load.
        stateFlow.tryEmit(
            ShiftsRepositoryData(
                if (firstPage) LoadingState.FirstPage else LoadingState.NewPage,
                previous.shifts,
                previous.hasNextPage,
                false,
            ),
        )

        scope.launch {
            // The delay parameter shadows kotlinx delay only as a value; the call still goes to
            // the suspend function and waits that many milliseconds before fetching.
            delay(delay)
            try {
                val userDetails = userDetailsStore.getUserDetails()
                val dto = homeApi.getShiftHistory(
                    businessId = userDetails.businessId,
                    nextPageToken = nextPageToken.orEmpty(),
                )

                // A first page replaces the list. Later pages go after existing shifts, and
                // distinctBy keeps the first occurrence of each id, so the already loaded copy
                // wins.
                shifts =
                    if (firstPage) {
                        dto.shifts.map { it.mapToShifts(userDetails) }
                    } else {
                        (shifts + dto.shifts.map { it.mapToShifts(userDetails) }).distinctBy {
                            it.id
                        }
                    }

                // A null token from the server marks the last page, and the emit below turns it
                // into hasNextPage false.
                nextPageToken = dto.nextPageToken
                stateFlow.tryEmit(
                    ShiftsRepositoryData(
                        LoadingState.None,
                        shifts,
                        nextPageToken != null,
                        false,
                    ),
                )
                // Cleared only after a successful emit, so a failed first page is retried as a
                // first page.
                firstPage = false
                lastUpdatedTime = Clock.System.now()
            } catch (e: Exception) {
                Logger2.error("Error fetching shifts", throwable = e)
                // A failed first page shows no list and no next page. A failed later page keeps
                // the shifts loaded so far and the existing token.
                stateFlow.tryEmit(
                    ShiftsRepositoryData(
                        LoadingState.None,
                        if (firstPage) null else shifts,
                        !firstPage && nextPageToken != null,
                        true,
                    ),
                )
            }
            // Runs after both branches, so a failure does not leave later loads blocked.
            loading = false
        }
    }

    suspend fun emailShift(shift: ShiftInfo, email: String) {
        val userDetails = userDetailsStore.getUserDetails()
        homeApi.sessionStore.client.post {
            homeApi.config.applyShiftsUrl(this, "email")
            setBody(
                EmailShiftRequest(
                    businessId = userDetails.businessId,
                    shiftId = shift.id,
                    email = email,
                ),
            )
            contentType(ContentType.Application.Json)
        }
    }

    suspend fun fetchCurrentShift(): CurrentShift {
        val userDetails = userDetailsStore.getUserDetails()
        val dto = homeApi.getCurrentShift(
            businessId = userDetails.businessId,
            userId = userDetails.userId,
            deviceId = deviceInfoProvider.getDeviceInfo()?.id ?: "",
        )
        return CurrentShift(dto.shift.mapToShifts(userDetails), dto.hasTransactions)
    }

    suspend fun postShift(): ShiftInfo {
        val userDetails = userDetailsStore.getUserDetails()
        val dto = homeApi.submitShift(
            businessId = userDetails.businessId,
            userId = userDetails.userId,
        )
        return dto.shift.mapToShifts(userDetails)
    }

    /** The user's details as the backend has them now; the stored copy takes them. */
    suspend fun fetchUserDetails(): UserDetails = userDetailsStore.saveUserData(homeApi.getUser())

    /** Stores the user's details fresh from the backend. */
    suspend fun saveUserDetails() = userDetailsStore.syncUserData(true)

    companion object {
        // Compared against whole minutes in loadShiftsIfNeeded.
        private const val FIVE_MINUTES = 5
        // Each decimal amount is multiplied by 100 and rounded rather than truncated, so a product
        // such as 1998.9999999999998 becomes 1999, not 1998. A missing id becomes an empty string.
        // The tag breakdown is built twice: once for tips and once for tag totals.
        fun ShiftDto.mapToShifts(userDetails: UserDetails): ShiftInfo {
            return ShiftInfo(
                id = id ?: "",
                businessName = userDetails.businessName,
                startTimeUtc = startTimeUTC,
                endTimeUtc = endTimeUTC,
                totalIncVat = (totalIncVat * 100).roundToLong(),
                totalSalesIncVat = (totalSalesIncVat * 100).roundToLong(),
                totalRefundsIncVat = (totalRefundsIncVat * 100).roundToLong(),
                tipsBreakdown = ShiftInfoBreakdownItem(
                    currentItemData = ShiftInfoKeyValueData("", (totalTips * 100).roundToLong()),
                    items = tagBreakdown.map { tag ->
                        ShiftInfoBreakdownItem(
                            currentItemData = ShiftInfoKeyValueData(tag.name, null),
                            items = tag.values.mapNotNull {
                                // Values without a tip are left out of the tips breakdown, while
                                // the tags breakdown below keeps every value.
                                val tip = it.tip
                                if (tip == null) {
                                    return@mapNotNull null
                                }

                                ShiftInfoBreakdownItem(
                                    currentItemData = ShiftInfoKeyValueData(
                                        it.name,
                                        (tip.toDouble() * 100).roundToLong(),
                                    ),
                                )
                            },
                        )
                    },
                ),
                numberOfSales = numberOfSales,
                numberOfRefunds = numberOfRefunds,
                averageSaleAmount = (averageSaleAmount * 100).roundToLong(),
                cardTypeBreakdown = ShiftInfoBreakdownItem(
                    currentItemData = ShiftInfoKeyValueData(),
                    items = cardTypeBreakdown.map {
                        ShiftInfoBreakdownItem(
                            currentItemData = ShiftInfoKeyValueData(
                                name = it.name,
                                value = (it.total * 100).roundToLong(),
                            ),
                        )
                    },
                ),
                deviceBreakdown = ShiftInfoBreakdownItem(
                    currentItemData = ShiftInfoKeyValueData(),
                    items = deviceBreakdown.map {
                        ShiftInfoBreakdownItem(
                            currentItemData = ShiftInfoKeyValueData(
                                name = it.name,
                                value = (it.total * 100).roundToLong(),
                            ),
                        )
                    },
                ),
                tagsBreakdown = ShiftInfoBreakdownItem(
                    currentItemData = ShiftInfoKeyValueData("", null),
                    items = tagBreakdown.map { tag ->
                        ShiftInfoBreakdownItem(
                            currentItemData = ShiftInfoKeyValueData(tag.name, null),
                            items = tag.values.map {
                                ShiftInfoBreakdownItem(
                                    currentItemData = ShiftInfoKeyValueData(
                                        it.name,
                                        (it.total * 100).roundToLong(),
                                    ),
                                )
                            },
                        )
                    },
                ),
                email = user.email,
                isAutoClosed = isAutoClosed,
            )
        }
    }
}
