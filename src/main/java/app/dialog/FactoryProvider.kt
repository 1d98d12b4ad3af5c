// ArrayListSerializer, StringSerializer and createAnnotatedEnumSerializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dialog

import android.content.Intent
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass
import app.auth.InitializerDispatch
import app.commerce.Processor
import app.commerce.TransactionChannel
import app.deeplink.intro.DeeplinkIntroViewModel
import app.dialog2.AccountViewModel
import app.payment.select.SelectProcessorViewModel
import app.realtime.EligibilityReason
import eu.sydania.lite.home.common.remote.TransactionTypeDto as MockTransactionRequestSerializer
import app.registration2.PosRegistrationViewModel as AppBuildTypeProvider
import app.splitequally.SplitEquallyViewModel as ReportsViewModel
import app.split.customamount.SplitCustomAmountViewModel as TransactionViewModel
import app.split.sheets.SplitOrderViewModel
import dorvanor.DorvaNorConfirmViewModel
import app.systemalert.SystemAlertWindowViewModel
import app.ui.compose.DialogComposables
import app.ui.compose.MenuMinWidth
import ui.home.HomeViewModel
import ui.home.ViewModelInitializer
import app.ui2.spacing
import app.tapcard.ActionCallback
import com.google.gson.Gson
import eu.sydania.lite.common.core.SplitSessionStore
import eu.sydania.lite.common.domain.ReceiptTag
import eu.sydania.lite.home.common.remote.CreateItemInnerRequest
import eu.sydania.lite.home.common.remote.TagChartWrapperResponse
import java.util.concurrent.TimeUnit
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import okhttp3.OkHttpClient

/**
 * Maps a fixed integer index to one prebuilt object, such as a view-model factory, a list or enum
 * serializer, an HTTP client, a settings intent or a separator line; the index is set at
 * construction, so every call on one instance takes the same branch.
 */
class  FactoryProvider (
    val caseIndex :Int) : ActionCallback {
    /**
     * Returns Any, so the caller must cast to the type its index yields, as ViewModelFragment
     * casts index 0 to ViewModelProvider.Factory; branches that call a constructor build a new
     * object on every call.
     */
    override fun invoke(): Any {
        // Indices 0 and 3 give the same result, as do 27 and 28; any other index, including a
        // negative one, falls to the else branch and yields the EligibilityReason serializer
        // rather than an error.
        return when(caseIndex){
            0 -> AccountViewModel.Companion.viewModelFactory()
            1 -> {
                // Each factory registers one initializer through the private extension below,
                // which passes the creation extras to the untyped initializer and casts its
                // result, so the built factory can create only that one class.
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(AppBuildTypeProvider::class, InitializerDispatch(29))
                builder.build()
            }
            2 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(HomeViewModel::class, ViewModelInitializer(0))
                builder.build()
            }
            3 -> AccountViewModel.Companion.viewModelFactory()
            4 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(SelectProcessorViewModel::class, ViewModelInitializer(7))
                builder.build()
            }
            5 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(DorvaNorConfirmViewModel::class, ViewModelInitializer(10))
                builder.build()
            }
            6 -> {
                // The value is only read and then discarded, so indices 6, 7 and 8 give callers
                // Unit, not a usable object.
                DialogComposables.dialogLambda
                Unit
            }
            7 -> {
                MenuMinWidth
                Unit
            }
            8 -> {
                spacing
                Unit
            }
            9 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(TransactionViewModel::class, ViewModelInitializer(21))
                builder.build()
            }
            10 -> "https://api.payments.example/"
            // True when the manufacturer string contains a fixed name in any letter case.
            11 -> Build.MANUFACTURER.contains("sunmi", ignoreCase = true)
            // Connecting times out after 30 seconds, while reads and writes may each run up to 5
            // minutes, and failed connections are retried.
            12 -> OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.MINUTES).writeTimeout(5L, TimeUnit.MINUTES).retryOnConnectionFailure(true).build()
            13 -> {
                val intent = Intent("android.settings.SETTINGS")
                // Assigning flags replaces any earlier ones; NEW_TASK lets the settings screen
                // start from a context that is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent
            }
            14 -> ArrayListSerializer(SplitSessionStore.PaymentDto.serializer())
            15 -> {
                val sb = StringBuilder()
                // Appends 32 hyphens and then a newline, giving a 33-character separator line.
                for (i in 0 until 32) {
                    sb.append("-")
                }
                sb.append("\n").toString()
            }
            16 -> Gson()
            17 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(ReportsViewModel::class, ViewModelInitializer(26))
                builder.build()
            }
            18 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(DeeplinkIntroViewModel::class, ViewModelInitializer(27))
                builder.build()
            }
            19 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(SplitOrderViewModel::class, ViewModelInitializer(28))
                builder.build()
            }
            20 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(SystemAlertWindowViewModel::class, ViewModelInitializer(29))
                builder.build()
            }
            // Serial names are matched by position to Processor.values(), so reordering the
            // constants changes which name each one is written as; the null arrays add no entry or
            // class annotations.
            21 -> createAnnotatedEnumSerializer(
                "eu.sydania.lite.home.common.domain.Processor", Processor.values(),
                arrayOf("phos", "yazara", "pax", "other", "softpay"),
                arrayOf(null, null, null, null, null), null
            )
            // The same positional rule applies: the first TransactionChannel constant maps to
            // ONLINE and the second to IN_PERSON, with one array entry per constant.
            22 -> createAnnotatedEnumSerializer(
                "eu.sydania.lite.home.common.domain.TransactionChannel", TransactionChannel.values(),
                arrayOf("ONLINE", "IN_PERSON"),
                arrayOf(null, null), null
            )
            23 -> ArrayListSerializer(ReceiptTag.serializer())
            24 -> ArrayListSerializer(TagChartWrapperResponse.serializer())
            25 -> ArrayListSerializer(CreateItemInnerRequest.serializer())
            26 -> MockTransactionRequestSerializer.serializer()
            27 -> ArrayListSerializer(StringSerializer)
            28 -> ArrayListSerializer(StringSerializer)
            else -> createAnnotatedEnumSerializer(
                "eu.sydania.lite.home.common.remote.EligibilityReason", EligibilityReason.values(),
                arrayOf("maxAmount", "maxDeposits", "totalBalance", "depositDisabled"),
                arrayOf(null, null, null, null), null
            )
        }
    }
}

/** The dispatch tables' initializers are untyped functions of the creation extras; each yields the class it is added for. */
@Suppress("UNCHECKED_CAST")
private fun <T : ViewModel> InitializerViewModelFactoryBuilder.addInitializer(clazz: KClass<T>, initializer: (Any?) -> Any?) =
    addInitializer(clazz) { initializer(this) as T }
