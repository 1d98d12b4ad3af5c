package app.receipt

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.receipt2.PrintAdaptersHolder
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.flow.MutableSharedFlow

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
}
