/*
 * Renders one transaction's receipt into a bitmap. It loads the business logo, resolves localized
 * labels and builds print data. It then fills a DeclineHandler document with rows through
 * textBuilder, addImageRow and printSeparator. A second pass turns each row into a horizontal
 * LinearLayout of text or image views inside a 400-pixel-wide white container, and measures, lays
 * out and draws that container onto a canvas. LookupTable.instance is a lazily created shared
 * object: it serves as the document's lookup and also supplies the context for every created view.
 */
package app.receipt2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.support.v4.media.CommonUtils.Companion.languageCode
import app.bitmap.BitmapLoader
import app.commerce.TransactionType2
import app.model.TransactionOutcome
import app.ui.text.TextDocument as DeclineHandler
import app.receipt.mapper.createPrintData
import app.receipt.util.addImageRow
import app.receipt.util.printSeparator
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.appSettingsRepository
import app.remoteconfig.context
import app.remoteconfig.currencyFormatter
import app.remoteconfig.deviceInfoProvider
import app.remoteconfig.printContext
import app.remoteconfig.settingsRepository
import app.ui.text.ItemSource
import app.ui.text.LookupTable
import app.ui.text.TextItem as RowItem
import app.ui.text.TextItem
import app.ui.text.TextItemBuilder
import app.util2.withLocale
import analytics.ReceiptStatus
import eu.sydania.lite.common.data.domain.UserDetails
import java.util.Locale
import eu.sydania.lite.R

/**
 * Keeps no mutable state of its own. Each pageToBitmap call builds a fresh document and view tree
 * from store and userDetails, sharing only the LookupTable singleton with other code.
 */
class ReceiptPageRenderer(
    internal val dependencies: RemoteConfigManager,
    private val store: TransactionOutcome,
    private val userDetails: UserDetails
) {

    /**
     * Suspends while the logo loads. It returns a bitmap exactly 400 pixels wide whose height is
     * whatever the laid-out rows measure to.
     */
    suspend fun pageToBitmap(): Bitmap {
        val logoUri = dependencies.settingsRepository.getBusinessLogoUrl2()

        // When the loader yields null, nothing is scaled and null goes to createPrintData. A
        // loaded logo is forced to 150 by 150 with filtering, whatever its original aspect ratio.
        val receiptLogo = BitmapLoader.loadBitmap(dependencies.context, logoUri).let {
            val w = 150
            val h = 150
            it?.let { Bitmap.createScaledBitmap(it, w, h, true) }
        }

        val settings = userDetails.receiptSettings

        // Falls back to an empty string when the device info provider has nothing, so
        // createPrintData never receives null here.
        val businessId = dependencies.deviceInfoProvider.getDeviceInfo()?.id ?: ""

        val tipsEnabled = userDetails.tipSettings.tipsEnabled


        // Wraps the context in the locale of the app's language setting, so the registration label
        // follows the user's chosen language rather than the system one. An English-wrapped
        // context produces a second copy of the same label, and createPrintData receives both.
        val contextCustomLanguage = dependencies.context.withLocale(
            Locale(
                dependencies.appSettingsRepository
                    .currentSettings()
                    .language
                    .languageCode()
            )
        )

        val registrationLabel = contextCustomLanguage.getString(R.string.card_emv_create_title_nip)
        val contextCustomLanguageEn =
            dependencies.context.withLocale(Locale.ENGLISH)
        val registrationLabelEn: String =
            contextCustomLanguageEn.getString(R.string.card_emv_create_title_nip)

        // Every field printed below (timestamp, business name, card number, status, formatted
        // total and so on) comes from this one call.
        val printData = createPrintData(
            store,
            settings,
            receiptLogo,
            businessId,
            this.userDetails,
            dependencies.currencyFormatter,
            tipsEnabled,
            registrationLabel,
            registrationLabelEn
        )


        // Creates the shared LookupTable only if none exists yet. An existing instance keeps
        // whatever context it was first given.
        val lookupContext = dependencies.context
        if (LookupTable.instance == null) {
            LookupTable.instance = LookupTable().apply {
                context = lookupContext
            }
        }
        val lookup: LookupTable = LookupTable.instance!!

        // Starts with an empty list. The rendering pass later casts this list back to an ArrayList
        // and treats each entry as a TextItemBuilder row.
        val registryService = DeclineHandler().apply {
            this.lookup = lookup
            items = java.util.ArrayList<ItemSource>()
        }


        // Adds a logo item with empty text and lines = 2. In the rendering pass an empty text
        // fails the text branch, so the non-null icon sends it to the image branch.
        printData.businessLogo?.let { logo ->
            registryService.textBuilder().apply {
                items.add(
                    TextItem().apply {
                        icon = logo
                        text = ""
                        lines = 2
                    }
                )
            }
        }



        registryService.addImageRow(10)

        registryService.textBuilder().addString(
            24,
            2,
            printData.timestamp
        )

        registryService.printSeparator()

        registryService.textBuilder().addBoldString(
            34,
            2,
            printData.businessName
        )

// Business address
        registryService.textBuilder().addString(
            24,
            2,
            printData.businessAddress
        )

// Separator
        registryService.printSeparator()

        // The payment provider line is printed only when the print data carries a provider.
        printData.paymentProvider?.let { provider ->
            registryService.textBuilder().addString(
                24,
                1,
                "${dependencies.printContext().getString(app.shared.R.string.receipt_header_payment_provider)}: " +
                        provider.name
            )
        }

// Card number
        registryService.textBuilder().addString(
            24,
            1,
            "${dependencies.printContext().getString(app.shared.R.string.receipt_header_card_number)}: " +
                    printData.cardNumber
        )

// Terminal number
        registryService.textBuilder().addString(
            24,
            1,
            "${dependencies.printContext().getString(app.shared.R.string.receipt_header_terminal_number)}: " +
                    printData.terminalNumber
        )


        // An empty authorization code drops the whole line rather than printing a bare label.
        val authCode = printData.authCode
        if (authCode.isNotEmpty()) {
            registryService.textBuilder().addString(
                24,
                1,
                "${dependencies.printContext().getString(app.shared.R.string.receipt_header_authorization_code)}: $authCode"
            )
        }


// Reference ID
        registryService.textBuilder().addString(
            24,
            1,
            "${dependencies.printContext().getString(app.shared.R.string.receipt_header_referenceId)}: " +
                    printData.transactionReferenceId
        )

// Transaction type
        registryService.textBuilder().addString(
            24,
            1,
            "${dependencies.printContext().getString(app.shared.R.string.receipt_header_transaction_type)}: " + when(printData.transactionType) {
                // Refund and Void share the refund label. Because this when is used as an
                // expression, any new TransactionType2 value needs its own branch here before the
                // code compiles.
                TransactionType2.Charge -> dependencies.printContext().getString(app.shared.R.string.receipt_type_purchase)
                TransactionType2.Refund, TransactionType2.Void -> dependencies.printContext().getString(app.shared.R.string.receipt_type_refund)
            }
        )

// Registration number
        registryService.textBuilder().addString(
            24,
            1,
            "${dependencies.printContext().getString(printData.registrationLabelRes)}: " +
                    printData.registrationNumber
        )

// Separator
        registryService.printSeparator()

// Optional total
        if (printData.totalAmountCentsFormatted.isNotEmpty()) {
            // The bold total label and the large amount both go through the builder returned by a
            // single textBuilder call. The block runs only when the formatted total is non-empty.
            registryService.textBuilder().apply {
                addBoldString(
                    40, 1,
                    "${dependencies.printContext().getString(
                        app.shared.R.string.receipt_header_total)}:"
                )
                addString(
                    60, 3,
                    printData.totalAmountCentsFormatted
                )
            }
        }


        // Any status other than Success, including every non-success value ReceiptStatus may have,
        // prints the error label, uppercased.
        val statusRes = if (printData.status == ReceiptStatus.Success) {
            app.shared.R.string.receipt_status_success
        } else {
            app.shared.R.string.receipt_status_error
        }

        registryService.textBuilder().addBoldString(
            24,
            2,
            dependencies.printContext().getString(statusRes).uppercase()
        )


        registryService.addImageRow(10)

        registryService.addImageRow(80)

        val id = dependencies.appSettingsRepository.currentSettings().language.name
        print(id)

        // image render

        val holderContext = dependencies.context
        // Repeats the lazy creation, because the views below take their context from the singleton
        // rather than from dependencies. If other code created the instance earlier, its context
        // is the one used.
        if (LookupTable.instance == null) {
            LookupTable.instance = LookupTable().apply {
                context = holderContext
            }
        }
        val context = LookupTable.instance!!.context


        val builders = registryService.items as java.util.ArrayList<ItemSource>
        // The outer ScrollView, here named logger, is what gets measured and drawn. The inner
        // vertical LinearLayout, named scrollView, holds one child per row, in document order.
        val logger = ScrollView(context).apply {
            layoutParams = LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(Color.WHITE)
        }


        val scrollView = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }

        // Counts rows as they are processed, so the first row sees 1.
        var toggleField = 0

        builders.forEach { row ->
            ++toggleField

            // Each row spans the full width and centres its children vertically unless a later
            // item changes its gravity.
            val rowLayout = LinearLayout(context).apply {

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )


                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            ((row as TextItemBuilder).items as List<TextItem>).forEach { item ->

                val icon = item.icon
                val text = item.text

                // Branch order matters. An item with neither icon nor text becomes a spacer. An
                // item with non-empty text becomes a text view even if it also has an icon, which
                // is then ignored. An item with empty text and a null icon matches no branch and
                // adds nothing.
                when {
                    icon == null && text == null -> {
                        // The spacer has no text, and its weight of 1 makes it take the row's
                        // leftover width.
                        val spacer = app.ui.text.ScaledTextView(context).apply {
                            textScale = 1f
                            paint = TextPaint()
                            typeface = null // to reset
                            setTypeface(null)


                            includeFontPadding = false
                            setTextColor(Color.BLACK)
                            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
                            val scale = 1f
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                scale
                            )
                        }

                        rowLayout.addView(spacer)
                    }

                    !text.isNullOrEmpty() -> {

                        val textSizeMultiplier = 1F
                        // The item's width becomes the text size, truncated to an int. For
                        // example, width 24 gives a 24-pixel AbsoluteSizeSpan over the whole
                        // string, and 24f is also assigned to textSize.
                        val textSize = (item.width * textSizeMultiplier).toInt()

                        val textView

                                = when ((item.flags and 4) == 0) {
                            // Bit value 4 in flags selects the italic typeface; without it the
                            // typeface is normal.
                            true -> app.ui.text.ScaledTextView(context, Typeface.create(null as Typeface?, Typeface.NORMAL), 1f)
                            else -> app.ui.text.ScaledTextView(context, Typeface.create(null as Typeface?, Typeface.ITALIC), 1f)
                        }.apply {



                            // A zero width with weight 1 makes all text views in one row split the
                            // row's width equally.
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f// Weight of 1
                            )

                            val value = text
                            val spannable = SpannableString(value)

                            spannable.setSpan(
                                AbsoluteSizeSpan(textSize),
                                0,
                                spannable.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            setText(spannable)
                            this.textSize = textSize.toFloat()

                            // The item's alignment (1 left, 2 centre, 3 right) is read through the switch map by its ordinal.
                            gravity = when (LookupTable.getOrdinalMap()[item.lines - 1]) {
                                2 -> Gravity.CENTER
                                3 -> Gravity.RIGHT
                                else -> Gravity.LEFT
                            }

                            // Both paint effects are cleared first, so only the flags decide them.
                            // Flags 3 gives bold and underline, while flags 4 gives italic with
                            // neither.
                            paint.apply {
                                isFakeBoldText = false
                                isUnderlineText = false

                                if ((item.flags and 1) != 0) {
                                    isFakeBoldText = true
                                }
                                if ((item.flags and 2) != 0) {
                                    isUnderlineText = true
                                }
                            }
                        }

                        // Every text item in a row resets the row to bottom gravity with baseline
                        // alignment. This overrides any gravity an earlier image item in the same
                        // row had set.
                        rowLayout.apply {
                            setPadding(0, 0, 0, 0)
                            gravity = Gravity.BOTTOM
                            isBaselineAligned = true
                            addView(textView)

                        }
                    }

                    // The image keeps its bitmap's own pixel size with no weight. Its alignment is
                    // applied to the whole row's gravity, so a later item in the same row can
                    // override it.
                    icon != null -> {
                        val imageView = ImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                icon.width,
                                icon.height,
                                0f
                            )

                            scaleType = ImageView.ScaleType.CENTER
                            rowLayout.gravity = when (LookupTable.getOrdinalMap()[item.lines - 1]) {
                                2 -> Gravity.CENTER
                                3 -> Gravity.RIGHT
                                else -> Gravity.LEFT
                            }

                            setImageBitmap(icon)

                        }

                        rowLayout.addView(imageView)
                    }
                }
            }

            scrollView.addView(rowLayout)
            if (toggleField != 1) {
                // The top margin is only reset when both row types declare a method named "a"
                try {
                    RowItem::class.java.getDeclaredMethod("a")
                    ItemSource::class.java.getDeclaredMethod("a")
                    val marginLayoutParams = rowLayout.layoutParams as LinearLayout.LayoutParams
                    marginLayoutParams.topMargin = 0
                    rowLayout.layoutParams = marginLayoutParams
                } catch (e: NoSuchMethodException) {
                }
            }
        }

        // Both measure specs are UNSPECIFIED, so the height is whatever the rows need. Layout and
        // the bitmap then force the width to 400 regardless of the measured width.
        logger.addView(scrollView)

        logger.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        )
        logger.layout(0, 0, 400, logger.measuredHeight)

        // The white backgrounds set on both containers fill the bitmap, so areas without text or
        // images come out white.
        val myBitmap = Bitmap.createBitmap(400, logger.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(myBitmap)
        logger.draw(canvas)


        return myBitmap
    }
}
