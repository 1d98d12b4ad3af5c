/*
 * Implements a set of unrelated callback interfaces in one class, with the constructor's type
 * value stored for callers to branch on. It picks between local and remote resource versions and
 * skips analytics events while only writing a debug line. It builds live transaction searches from
 * a query string and parses crash-reporting settings from JSON with defaults. It also works out
 * tab indicator bounds during tab animations, adds a trailing wildcard to text, routes tagged
 * entries to their targets and builds file paths. The methods share no mutable state, so none of
 * them must be called before another.
 */
package app.compose.lambdas

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import app.anim.AnimationMath
import app.factory.ProvidedValue
import app.http.outgoing.Logger2
import app.io.FilePath
import app.io.TextBuffer
import app.listener.EventLogger
import logging.Logger2 as AppLog
import app.login.InstanceProvider
import app.pathsupport.PathSupport
import app.settings.CrashSettings
import app.settings.FeatureFlags
import app.settings.SettingsJsonParser
import app.storage.TaggedEntry
import app.storage.TransactionQueryCallable
import app.support.ModuleVersions
import app.support.ResourceState
import app.support.ResourceStateResolver
import app.support.SessionSettings
import app.support.util.MultiHelper
import app.tabs.ViewVisibilityHandler
import app.tagging.TaggedTarget
import app.text.AppBuildTypeProvider
import app.ui.DisplayUtils
import app.util.key.MessageLogger
import headers.EntryDispatcher
import typeutil.TypeUtils
import org.json.JSONObject
import org.slf4j.spi.MDCAdapter
import java.io.File

/**
 * Shared implementation of several small callback interfaces; [type] selects the variant where it matters.
 */
open class AppCallbacks(@JvmField val type: Int) : InstanceProvider, ResourceStateResolver, EventLogger,
    Continuation<Any?, Any?>, Logger2, SettingsJsonParser, Function<Any?, Any?>,
    VisualTransformation, MDCAdapter, MessageLogger, EntryDispatcher {

    /**
     * Fills a ResourceState with both versions and a selection code that the comment below
     * explains; a zero local version changes the boolean passed when the remote version is
     * requested.
     */
    override fun resolveResourceState(context: Context, resourceName: String, versions: ModuleVersions): ResourceState {
        val result = ResourceState()
        val localVersion = versions.getLocalVersion(context, resourceName)
        result.localVersion = localVersion

        val remoteVersion = if (localVersion != 0) {
            versions.getRemoteVersion(context, resourceName, false)
        } else {
            versions.getRemoteVersion(context, resourceName, true)
        }
        result.remoteVersion = remoteVersion

        // 0 = none available, -1 = prefer local, 1 = prefer remote
        val selection = if (result.localVersion == 0 && remoteVersion == 0) 0 else if (result.localVersion >= remoteVersion) -1 else 1
        result.selection = selection

        return result
    }

    override fun logEvent(bundle: Bundle) {
        // Only a debug line is written, and only when that level is loggable for the tag; the
        // bundle itself is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    /**
     * Throws IllegalStateException when TypeUtils.sink is unset, even for a null or blank query.
     */
    override fun apply(input: Any?): Any? {
        val query = input as String?
        val provider = TypeUtils.sink
            ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")

        val data: LiveData<*> = if (query != null && !query.isBlank()) {
            // A digits-only query goes in the first search argument and any other text goes in the
            // second, with an empty string filling the unused slot.
            if (TextUtils.isDigitsOnly(query)) provider.searchTransactions(
                query,
                ""
            ) else provider.searchTransactions("", query)
        } else {
            // All transactions, newest first.
            val dao = provider.database.transactionDao()
            val roomQuery = RoomSQLiteQuery.acquire(
                "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC",
                0
            )
            (dao.database as RoomDatabase).invalidationTracker
                .createLiveData(arrayOf("transactions"), false, TransactionQueryCallable(dao, roomQuery, 2))
        }

        return data
    }

    /**
     * Moves the indicator horizontally between the two tabs' indicator rectangles by fraction and
     * keeps the drawable's current top and bottom. A null tab yields an empty rectangle, so that
     * edge is interpolated from zero.
     */
    fun updateIndicatorBounds(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        fraction: Float,
        indicator: Drawable,
    ) {
        val startRect = tabIndicatorRect(tabLayout, startTab)
        val endRect = tabIndicatorRect(tabLayout, endTab)
        indicator.setBounds(
            AnimationMath.lerp(startRect.left.toInt(), endRect.left.toInt(), fraction),
            indicator.bounds.top,
            AnimationMath.lerp(startRect.right.toInt(), endRect.right.toInt(), fraction),
            indicator.bounds.bottom
        )
    }

    /**
     * Appends a wildcard unless the text is blank.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // "abc" becomes "abc%" while "   " stays as it is.
        val transformed = if (text.isBlank()) text.text else text.text + "%"
        return TransformedText(
            AnnotatedString(transformed),
            AppBuildTypeProvider(text, 18)
        )
    }

    /**
     * Any key left out falls back to the default written beside it. "features" is required, since
     * getJSONObject throws JSONException when it is absent.
     */
    override fun parseSettings(timeProvider: MultiHelper, json: JSONObject): CrashSettings {
        json.optInt("settings_version", 0)
        val expirationDurationSec = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without a "session" object, the empty JSONObject makes optInt return the default of 8.
        val maxCustomExceptionEvents = if (json.has("session")) json.getJSONObject("session")
            .optInt("max_custom_exception_events", 8) else JSONObject().optInt(
            "max_custom_exception_events",
            8
        )
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds =
            features.optBoolean("collect_build_ids", false)

        return CrashSettings(
            (if (json.has("expires_at")) json.optLong("expires_at") else expirationDurationSec * 1000L +
                System.currentTimeMillis()), SessionSettings(maxCustomExceptionEvents), FeatureFlags(
                collectReports,
                collectAnrs,
                collectBuildIds
            ), onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds
        )
    }

    override fun dispatch(entry: TaggedEntry) {
        val target = entry.target
        if (target is TaggedTarget) {
            val name = target.toString()
            // Only runs when the tag matches the target's toString(); a tag that is not a String
            // makes the cast throw.
            if ((entry.tag as String) == name) {
                target.handle(entry)
            }
        }
    }

    override fun log(message: String) {
        when (type) {
            5 -> AppLog.log(message)
            else -> AppLog.log(message)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return null
    }

    override fun get(): Any? {
        return ProvidedValue(1)
    }

    companion object {

        /**
         * Bounds of the tab indicator for [tab]: the content width (at least 24dp) around the tab's
         * center, or the whole tab when the indicator spans the full width.
         */
        @JvmStatic
        fun tabIndicatorRect(tabLayout: TabLayout, tab: View?): RectF {
            if (tab == null) {
                return RectF()
            }
            // Tab views that are not ViewVisibilityHandler expose no content size, so they fall
            // back to their full bounds.
            if (tabLayout.isTabIndicatorFullWidth || tab !is ViewVisibilityHandler) {
                return RectF(
                    tab.left.toFloat(),
                    tab.top.toFloat(),
                    tab.right.toFloat(),
                    tab.bottom.toFloat()
                )
            }
            val tabView = tab
            val contentWidth = tabView.contentWidth
            val contentHeight = tabView.contentHeight
            val minIndicatorWidth = DisplayUtils.dpToPx(
                tabView.context,
                24
            ).toInt()
            val tabWidth = if (contentWidth < minIndicatorWidth) minIndicatorWidth else contentWidth
            val centerX = (tabView.left + tabView.right) / 2
            val centerY = (tabView.top + tabView.bottom) / 2
            val halfTabWidth = tabWidth / 2
            val left = centerX - halfTabWidth
            val right = halfTabWidth + centerX
            val halfTabHeight = contentHeight / 2
            return RectF(
                left.toFloat(),
                (centerY - halfTabHeight).toFloat(),
                right.toFloat(),
                (centerY + halfTabHeight).toFloat()
            )
        }

        @JvmStatic
        fun fromUrl(path: String, normalize: Boolean): FilePath {
            val separator = PathSupport.separator
            val buffer = TextBuffer()
            buffer.writeUtf8(path)
            return PathSupport.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            val directorySeparator = FilePath.directorySeparator
            val pathString = file.toString()
            return fromUrl(pathString, false)
        }
    }
}
