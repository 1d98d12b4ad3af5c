/*
 * Bundles several screen callbacks into one Function1 whose branch is picked by kind, and each
 * branch casts the stored target, state and callback to the types it needs. Callers must therefore
 * put each value in the slot its branch reads, or the first call throws a ClassCastException.
 * Every branch except kind 1 changes Compose state, hides the keyboard, sends an event or launches
 * work, then returns Unit. Kind 1 instead builds and returns a view model from creation extras.
 */
package app.dispatch

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModelProvider
import app.otp.ForgotPasswordOtpViewModel
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.compose.CalendarState as ListStateHolder
import com.kizitonwose.calendar.core.CalendarMonth
import app.dispatch.TipAction as AddTipAction
import checkout2.DescriptionTextChanged
import app.cylazo.VerifyCodeChanged
import app.cylazo.VerifyCodeEntered
import app.cylazo.CylaZoAction as VerifyCodeEvent
import checkout3.BringIntoViewCoroutine
import app.model.Kind as OtpType
import app.ui.compose.MonthWrapper
import eu.sydania.lite.SydaniaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks of several screens; [kind] selects the one that [invoke] runs.
 */
internal class ScreenCallbacks(
    private val target: Any?,
    private val state: Any?,
    private val callback: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Takes callback first and a MutableState, then moves them into the primary constructor's
     * target, state, callback order; kind still picks the branch.
     */
    constructor(callback: Function1<*, *>, target: Any?, state: MutableState<*>, kind: Int) :
        this(target, state, callback, kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as KeyboardActionScope
            (target as SoftwareKeyboardController?)?.hide()
            // The keyboard is hidden above whatever the amount is; ConfirmTip is sent only for a
            // tipAmount above zero, so a zero amount just closes the keyboard.
            if ((state as TipState).tipAmount > 0) {
                @Suppress("UNCHECKED_CAST")
                (callback as (AddTipAction) -> Unit)(ConfirmTip)
            }
            Unit
        }
        1 -> {
            // The application comes from the view-model creation extras; a missing entry or an
            // application of another class makes this cast throw.
            val application = (p1 as androidx.lifecycle.viewmodel.CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
            val n = application.serviceLocator
            // target, state and callback become the OTP kind, a required string and an optional
            // string; every other argument comes from the application's service locator.
            ForgotPasswordOtpViewModel(
                target as OtpType,
                state as String,
                callback as String?,
                n.profileRepository,
                n.merchantRepository,
                n.appState,
                n.authTokenStore,
                n.notificationSyncService,
                n.syncQueue,
                n.taskScheduler,
                n.receiptManager,
                n.analyticsEventListeners,
                n.accountManager,
                n.notificationSyncService
            )
        }
        2 -> {
            val value = p1 as String
            // Input longer than 6 characters is dropped without touching the state, so typing a
            // seventh digit leaves a stored "123456" as it was.
            if (value.length <= 6) {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<String>).value = value
                @Suppress("UNCHECKED_CAST")
                val onEvent = callback as (VerifyCodeEvent) -> Unit
                // VerifyCodeChanged goes out for every accepted edit, deletions included, and
                // always before any completion event.
                onEvent(VerifyCodeChanged)
                // Exactly six characters counts as complete: the keyboard is hidden and
                // VerifyCodeEntered carries the whole code, while shorter values only update the
                // state.
                if (value.length == 6) {
                    (target as SoftwareKeyboardController?)?.hide()
                    onEvent(VerifyCodeEntered(value))
                }
            }
            Unit
        }
        3 -> {
            val value = p1 as String
            @Suppress("UNCHECKED_CAST")
            val pin = state as MutableState<String>
            // Unlike kind 2, the value is stored with no length check, and the second flag is
            // reset to false on every edit.
            pin.value = value
            @Suppress("UNCHECKED_CAST")
            val wasTooLong = callback as MutableState<Boolean>
            wasTooLong.value = false
            // Submission runs whenever the stored text has exactly 4 characters, e.g. typing the
            // fourth digit after "123"; a fifth character does not trigger it again.
            if (pin.value.length == 4) {
                @Suppress("UNCHECKED_CAST")
                val submitOnFullPin = target as () -> Unit
                submitOnFullPin()
            }
            Unit
        }
        4 -> {
            val item = p1 as MonthWrapper
            // Keeps the shown month's year and replaces only its month number with the picked one,
            // so a visible March with a picked month of 11 gives November of the same year;
            // withMonth throws for a month outside 1 to 12.
            val month = (target as CalendarMonth).yearMonth.withMonth((item as MonthWrapper).month)
            // scrollToMonth suspends, so it is launched in the given scope and this callback
            // returns before the scroll ends.
            val calendarState = callback as ListStateHolder
            (state as CoroutineScope).launch { calendarState.scrollToMonth(month) }
            Unit
        }
        5 -> {
            // The clicked date is split into day, month and year, stored in a nullable Int state
            // and two int states.
            val calendarDay = p1 as CalendarDay
            val date = calendarDay.date
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Int?>).value = date.dayOfMonth
            (state as androidx.compose.runtime.MutableIntState).intValue = date.monthValue
            (callback as androidx.compose.runtime.MutableIntState).intValue = date.year
            Unit
        }
        6 -> {
            // X and Y read the same scale state, so scaling stays uniform; Number values are
            // turned into Float, so either Int or Float states work.
            val scope = p1 as GraphicsLayerScope
            @Suppress("UNCHECKED_CAST")
            val scale = state as State<Number>
            scope.scaleX = scale.value.toFloat()
            scope.scaleY = scale.value.toFloat()
            @Suppress("UNCHECKED_CAST")
            val pressAlpha = callback as State<Number>
            scope.alpha = pressAlpha.value.toFloat()
            @Suppress("UNCHECKED_CAST")
            val transformOrigin = target as MutableState<TransformOrigin>
            scope.transformOrigin = transformOrigin.value
            Unit
        }
        7 -> {
            val focusState = p1 as FocusState
            // Only a change of focus acts: wasFocused keeps the last value, so repeated events
            // with the same hasFocus are ignored.
            val isFocused = focusState.hasFocus
            @Suppress("UNCHECKED_CAST")
            val wasFocused = target as MutableState<Boolean>
            if (isFocused != wasFocused.value) {
                wasFocused.value = focusState.hasFocus
                // Losing focus commits the current text by sending it in DescriptionTextChanged;
                // gaining focus only records the new state.
                if (!focusState.hasFocus) {
                    @Suppress("UNCHECKED_CAST")
                    val onDescriptionChange = callback as (DescriptionTextChanged) -> Unit
                    @Suppress("UNCHECKED_CAST")
                    onDescriptionChange(DescriptionTextChanged((state as MutableState<String>).value))
                }
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val numericValue = state as MutableState<String>
            // The text is stored as typed, then the bring-into-view work is launched in the given
            // scope, so the field scrolls into sight after each edit.
            numericValue.value = p1 as String
            val requester = callback as BringIntoViewRequester
            (target as CoroutineScope).launch { BringIntoViewCoroutine(requester) }
            Unit
        }
    }
}
