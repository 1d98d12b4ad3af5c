package app.receipt

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.event.ShiftInfo
import app.receipt2.PrintAdaptersHolder
import app.util2.formatDate
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import eu.sydania.lite.common.core.printTwoColumnsDefault
import eu.sydania.lite.R
import receipt.FontSize

/**
 * One class for three helpers the app builds; the constructor used tells them apart:
 * - (analytics): the dispatcher of the messages the app sends to the web dashboard;
 * - (context, user, settings, formatter, adapters): the receipt dispatcher, which prints through
 *   the bound printers in the merchant's language and currency;
 * - (the five receipt typefaces, size): the fonts receipts are laid out with.
 * A field that the used constructor does not set stays null.
 */
class ReceiptPrinter {
    var analytics: AnalyticsTracker? = null
    private var appContext: Context? = null
    private var userRepo: UserRepository? = null
    private var languageRepo: AppSettingsRepository? = null
    private var formatter: CurrencyFormatter? = null
    var printAdapters: PrintAdaptersHolder? = null
    var robotoBoldTypeFace: Typeface? = null
    var robotoBoldTypeFaceItalic: Typeface? = null
    var robotoBoldTypeFaceDeco: Typeface? = null
    var robotoBoldTypeFaceItalicDeco: Typeface? = null
    var robotoBoldGotham: Typeface? = null
    var size: Int = 0

    constructor(analytics: AnalyticsTracker) {
        this.analytics = analytics
    }

    constructor(
        context: Context,
        userRepository: UserRepository,
        settings: AppSettingsRepository,
        currencyFormatter: CurrencyFormatter,
        printAdapters: PrintAdaptersHolder,
    ) {
        this.appContext = context
        this.userRepo = userRepository
        this.languageRepo = settings
        this.formatter = currencyFormatter
        this.printAdapters = printAdapters
    }

    constructor(
        robotoBoldTypeFace: Typeface?,
        robotoBoldTypeFaceItalic: Typeface?,
        robotoBoldTypeFaceDeco: Typeface?,
        robotoBoldTypeFaceItalicDeco: Typeface?,
        robotoBoldGotham: Typeface?,
        size: Int,
    ) {
        this.robotoBoldTypeFace = robotoBoldTypeFace
        this.robotoBoldTypeFaceItalic = robotoBoldTypeFaceItalic
        this.robotoBoldTypeFaceDeco = robotoBoldTypeFaceDeco
        this.robotoBoldTypeFaceItalicDeco = robotoBoldTypeFaceItalicDeco
        this.robotoBoldGotham = robotoBoldGotham
        this.size = size
    }

    /** WTA: the dashboard payment being served (set when its init request arrives). */
    var currentPayment: DorvaTiaInitiatePaymentData? = null

    /** WTA: the messages for the dashboard, in order; DorvaTiaManager sends each on the socket. */
    val fifth = MutableSharedFlow<WtaSocketOutgoingMessage>(extraBufferCapacity = 64)

    /** WTA: queues [message] for the dashboard. */
    fun dispatchMessage(message: WtaSocketOutgoingMessage) {
        fifth.tryEmit(message)
    }

    fun send(message: WtaSocketOutgoingMessage) = dispatchMessage(message)

    fun getAppContext(): Context = appContext!!

    fun getUserRepository(): UserRepository = userRepo!!

    fun getAppCurrentLanguageRepo(): AppSettingsRepository = languageRepo!!

    fun getCurrencyFormatter(): CurrencyFormatter = formatter!!

    /** Whether a terminal printer service is bound to print on. */
    fun hasSunmiPrinter(): Boolean = printAdapters?.adapters?.any { it.printerService != null } ?: false

    /** Prints the shift's summary, labelled as the shift info screen labels it, on every bound printer. */
    fun printShiftReceipt(shift: ShiftInfo) {
        val context = getAppContext()
        val money = { cents: Long -> getCurrencyFormatter().format(cents).toString() }
        val dateFormat = DateFormat.getDateFormat(context)
        val rows = listOf(
            R.string.ShiftInfo_startTime_label to shift.startTime.formatDate(dateFormat),
            R.string.ShiftInfo_endTime_label to shift.endTime.formatDate(dateFormat),
            R.string.ShiftInfo_numberOfSales_label to shift.numberOfSales.toString(),
            R.string.ShiftInfo_averageSaleAmount_label to money(shift.averageSaleAmount),
            R.string.ShiftInfo_totalRefunds_label to money(shift.totalRefundsIncVat),
            R.string.ShiftInfo_totalIncVat_label to money(shift.totalIncVat),
        )
        for (printer in printAdapters?.adapters.orEmpty()) {
            printer.printText(shift.businessName, true, FontSize.SIZE_24)
            rows.forEach { (label, value) -> printer.printTwoColumnsDefault(context.getString(label), value) }
            printer.feedLines(3)
            printer.cutPaper()
        }
    }
}
