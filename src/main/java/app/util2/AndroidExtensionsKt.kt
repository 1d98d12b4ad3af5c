/*
 * Helpers for Android UI code: locale-aware date text, switching the app language, reaching the
 * application's service container and navigation arguments, hiding the keyboard, clipboard copy,
 * height animations, gradient text and a styled QR code bitmap. formatDate shares one file-level
 * Calendar across all calls. QR rendering runs from createQrCodeBitmap to renderQrCodeBitmap,
 * which picks the size and colors. It then reaches qrCodeBitmapInternal, which encodes the
 * content, relabels pattern cells with marker values, draws each cell by its value, overlays the
 * logo and scales to the requested size. Several helpers cast to host types such as ProgressHost
 * or SydaniaApplication and throw when the host differs.
 */
@file:JvmName("AndroidExtensionsKt")
package app.util2

import com.google.zxing.WriterException
import android.support.v4.media.CommonUtils.Companion.languageCode
import app.model.Language
import app.util2.TimeUtils.formatHourMinute
import logging.Logger2
import app.flow.actions.FragmentNavItem
import qr.PaymentState
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.LocaleList
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.em
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.core.math.MathUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.ServiceContainer2
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.R
import hosts.ProgressHost
import java.text.DateFormat
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * The hosting activity has to implement ProgressHost, or the cast throws.
 */
fun Fragment.setProgressVisible(hasProgress: Boolean) = (requireActivity() as ProgressHost).toggleProgress(
    visible = hasProgress,
    transparentBackground = true
)
/**
 * Shared by every formatDate call, which overwrites only year, month and day; its time-of-day
 * fields keep what getInstance set when the file was loaded.
 */
private val calendar: Calendar = Calendar.getInstance()

/**
 * Formats the date part with the given DateFormat through the shared calendar and appends
 * formatHourMinute after a dash. Calendar months start at 0, hence monthNumber - 1: March (3)
 * becomes 2.
 */
fun LocalDateTime.formatDate(dateFormat: DateFormat): String {
    calendar.set(this.year, this.monthNumber - 1, this.dayOfMonth)
    return "${dateFormat.format(calendar.time)} - ${formatHourMinute()}"
}

fun LocalDateTime.formatDateTime(context: Context): String {
    val date = toJavaLocalDateTime()
    val locale = context.resources.configuration.locales[0]
    // Only the first configured locale decides the branch: Dutch gets day before month, every
    // other language month first with an ordinal day. ofPattern is given no locale, so month names
    // follow the JVM default locale, which setAppLanguage changes.
    return if (locale.language == Language.Dutch.languageCode()) {
        // day/month
        DateTimeFormatter.ofPattern("d MMM HH:mm").format(date)
    } else {
        // day(th/st/rd/nd)
        val day = date.dayOfMonth
        // Teens are caught before the last-digit rule, so 11 gives "11th" while 21 gives "21st",
        // 22 "22nd" and 23 "23rd".
        val dayWithSuffix =
            "$day" + when {
                day in 11..13 -> "th"
                day % 10 == 1 -> "st"
                day % 10 == 2 -> "nd"
                day % 10 == 3 -> "rd"
                else -> "th"
            }
        // The suffixed day sits in single quotes so the formatter copies it literally: the 22nd of
        // March at 14:05 renders as "Mar 22nd 14:05".
        DateTimeFormatter.ofPattern("MMM '$dayWithSuffix' HH:mm").format(date)
    }
}

/**
 * Sets the JVM default locale and puts the new locale first in this context's resource
 * configuration; each language is paired with a fixed country, for example English with US.
 */
fun Context.setAppLanguage(language: Language) {
    Locale.getDefault().country
    val languageCode = language.languageCode()
    val fallbackCountry = when (language) {
        Language.English -> "US"
        Language.Dutch -> "NL"
        Language.German -> "DE"
        Language.Italian -> "IT"
        Language.French -> "FR"
    }
    val locale = Locale(languageCode,
        fallbackCountry)
    Locale.setDefault(
        locale
    )
    val config = Configuration(resources.configuration)
    // The new locale goes in first and buildSet keeps insertion order while dropping duplicates,
    // so the app locale leads and is not repeated if the default list already holds it.
    val newSet = buildSet {
        add(locale)
        val defaultLocales = LocaleList.getDefault()
        addAll(List(defaultLocales.size()) { defaultLocales[it] })
    }
    config.setLocales(LocaleList(*newSet.toTypedArray()))
    // Changes this context's Resources in place, unlike withLocale, which returns a new context.
    resources.updateConfiguration(config, resources.displayMetrics)
}

/**
 * Returns a separate context whose resources resolve against locale; the receiver's configuration
 * is left unchanged.
 */
fun Context.withLocale(locale: Locale): Context {
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return createConfigurationContext(config)
}

fun RecyclerView.ViewHolder.getViewHolderContext(): Context {
    return itemView.context
}

/**
 * Bundle key under which a fragment's FragmentNavItem is stored; getStackArguments reads it back.
 */
const val TAG_STACK_FRAGMENT_ARGUMENTS = "___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___"

/**
 * Fails in two ways: requireArguments throws IllegalStateException when the fragment has no
 * arguments, and a bundle without an item under the key triggers the NullPointerException below.
 */
fun Fragment.getStackArguments(): FragmentNavItem {
    return requireArguments().getParcelable<FragmentNavItem>(TAG_STACK_FRAGMENT_ARGUMENTS)
        ?: throw NullPointerException("The key provided as fragment argument should not be null!")
}

/**
 * Going through applicationContext lets any activity, service or view context reach the same
 * container.
 */
fun Context.getAppContainer(): ServiceContainer2 {
    // Throws ClassCastException unless the application is a SydaniaApplication.
    return (applicationContext as SydaniaApplication).serviceLocator
}

fun Fragment.getFragmentAppContainer(): ServiceContainer2 {
    return requireActivity().getAppContainer()
}

/**
 * Uses the window token of the root content view; if that view is absent nothing happens, but a
 * missing InputMethodManager makes the !! throw.
 */
fun Activity.hideKeyboard() {
    this.findViewById<View>(android.R.id.content)?.let { view ->
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        imm!!.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Does nothing while the fragment is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * The gradient spans the measured width of text, centred on the content width, and colors are
 * resource ids resolved here; the view's own text is not changed. A 200 px text in a 500 px view
 * with 20 px padding each side gives centre 230 and a gradient from 130 to 330, with CLAMP
 * extending the end colors.
 */
fun TextView.setGradientText(text: CharSequence, vararg colors: Int) {
    val textShiftFactor = 2f
    val measureTextWidth = paint.measureText(text.toString())
    val extent = measureTextWidth / textShiftFactor
    val center = (this.width.toFloat() - (this.paddingLeft + this.paddingRight)) / 2
    val gradient = LinearGradient(
        center - extent, 0F, center + extent, 0F,
        colors.map { ContextCompat.getColor(context, it) }.toIntArray(),
        null,
        Shader.TileMode.CLAMP
    )
    // The shader stays on this TextView's paint for all later drawing until replaced.
    paint.shader = gradient
}

fun String.toAnnotatedStringPlain(): AnnotatedString {
    return AnnotatedString(this)
}


/**
 * Starts a HeightAnimation from the current measured height towards 0.
 */
fun collapse(view: View) {
    val finalHeight = view.measuredHeight

    val minDuration = 300
    val maxDuration = 300
    val interpolatedTime = finalHeight / view.context.resources.displayMetrics.density
    // The height in dp is clamped between two equal bounds, so the duration is always 300 ms
    // whatever the height.
    val duration = MathUtils.clamp(interpolatedTime.toLong(), minDuration.toLong(), maxDuration.toLong())

    HeightAnimation(view, finalHeight, 0).apply {
        this.duration = duration
        view.startAnimation(this)
    }
}

fun expand(view: View) {
    // Views whose layout height is WRAP_CONTENT are left alone, so the call has no effect on them.
    if (view.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        // Fixing the current width and leaving the height unconstrained yields the height the
        // content needs, which becomes the animation target.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        )
        val finalHeight = view.measuredHeight

        val minDuration = 300
        val maxDuration = 300
        val interpolatedTime = finalHeight / view.context.resources.displayMetrics.density
        val duration = MathUtils.clamp(interpolatedTime.toLong(), minDuration.toLong(), maxDuration.toLong())


        // Shrinking to one pixel before making the view visible keeps it from appearing at full
        // height before the animation runs.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        HeightAnimation(view, finalHeight, 1).apply {
            this.duration = duration
            view.startAnimation(this)
        }
    }
}

/**
 * Compares plain strings, so span-only differences are ignored. The watcher is detached while
 * clearing and appending, so it sees neither the empty intermediate text nor the new text, and it
 * is attached afterwards even if it was not attached before.
 */
fun EditText.setTextIfChanged(newText: CharSequence, textWatcher: TextWatcher) {
    if (newText.toString() != this.text.toString()) {
        this.removeTextChangedListener(textWatcher)
        this.text?.clear()
        this.append(newText)
        this.addTextChangedListener(textWatcher)
    }
}

/**
 * If no ClipboardManager is available the copy is silently skipped.
 */
fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    val clip = ClipData.newPlainText(label, text)
    clipboard?.setPrimaryClip(clip)
}

/** The QR bitmap of [url] as the receipt and online-payment screens ask for it. */
fun createQrCodeBitmap(context: Context, url: String): Bitmap? = context.renderQrCodeBitmap(url)

/**
 * The QR side is half the screen width after removing 32 dp: on a 1080 px screen with density 2.75
 * that is (1080 - 88) / 2 = 496 px.
 */
fun Context.renderQrCodeBitmap(
    url: String
): Bitmap? {
    val size = (resources.displayMetrics.widthPixels - TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        32f,
        Resources.getSystem().displayMetrics
    ).toInt()) / 2


    // Loaded before qrCodeBitmapInternal's try, so a missing drawable throws from the !! here
    // instead of yielding null.
    val logoBitmap = AppCompatResources.getDrawable(this, R.drawable.favicon_pillow)!!.toBitmap()

    val background = resources.getColor(
        R.color.white,
        theme
    )
     val foreground = resources.getColor(
        R.color.white,
        theme
    )

    // borderColor paints cells valued 1 and all squared pattern cells; background fills the canvas
    // and foreground the cells valued 0, both taken from the same white resource.
    val borderColor = resources.getColor(
        R.color.darkish_blue,
        theme
    )

    // No margin: the pattern reaches the bitmap edges.
    val quietZone = 0


    return qrCodeBitmapInternal(
        content = url,
        size = size,
        logo = logoBitmap,
        background = background,
        foreground = foreground,
        borderColor = borderColor,
        quietZone = quietZone,
        patternScale = 0.65f
    )
}

/**
 * Every exception inside, including failed require checks, is logged and turned into null, so
 * callers only have to handle a null result.
 */
private fun qrCodeBitmapInternal(
    content: String,
    size: Int,
    logo: Bitmap?,
    background: Int,
    foreground: Int,
    borderColor: Int,
    quietZone: Int,
    patternScale: Float
): Bitmap? {
    try {
        require(content.isNotEmpty()) { "Error: content is empty. (content.isEmpty())" }
        require(size >= 0) { "Error: a negative size is given. (size < 0)" }
        // With quietZone 0 this only rejects a size of 0.
        require(size - 2 * quietZone > 0) { "Error: there is no space left for the QRCode. (size - 2 * borderWidth <= 0)" }
        // A WriterException from encoding yields null here, which the check below turns into a
        // NullPointerException that the outer catch logs.
        val byteMatrix = try {
            val qrCode = PaymentState.encode(content)
            val agnCenter = qrCode.version.alignmentPatternCenters
            val matrix = qrCode.matrix
            val matrixSize = matrix.width
            // mark alignment, finder and timing modules so that they are drawn as squares
            for (y in 0 until matrixSize) {
                for (x in 0 until matrixSize) {
                    run marking@{
                        // Only alignment centres lying on coordinate 6 or the last centre in
                        // either axis count, minus the three at finder corners; their 5×5 block
                        // becomes 3 where nonzero and 5 where zero. With centres [6, 22, 38] this
                        // keeps (22,6), (6,22), (22,38), (38,22) and (38,38).
                        if (agnCenter.isNotEmpty()) {
                            val last = agnCenter.last()
                            for (centerY in agnCenter) {
                                for (centerX in agnCenter) {
                                    val onEdge = centerX == 6 || centerY == 6 || centerX == last || centerY == last
                                    val overlapsFinder = (centerX == 6 && centerY == 6) ||
                                            (centerX == 6 && centerY == last) ||
                                            (centerY == 6 && centerX == last)
                                    if (onEdge && !overlapsFinder &&
                                        x >= centerX - 2 && x <= centerX + 2 &&
                                        y >= centerY - 2 && y <= centerY + 2
                                    ) {
                                        if (matrix[x, y].toInt() != 0) matrix.set(x, y, 3) else matrix.set(x, y, 5)
                                        // Leaving the labelled block stops checking further
                                        // centres and skips the finder and timing tests for this
                                        // cell.
                                        return@marking
                                    }
                                }
                            }
                        }
                        // Cells that isInFinderPattern reports with true become 2 when nonzero and
                        // 5 when zero; row 6 and column 6 from index 8 up to 8 before the end
                        // become 4 or 5 the same way.
                        if (PaymentState.isInFinderPattern(x, y, matrixSize, true)) {
                            if (matrix[x, y].toInt() != 0) matrix.set(x, y, 2) else matrix.set(x, y, 5)
                        } else if ((y == 6 && x >= 8 && x < matrixSize - 8) || (x == 6 && y >= 8 && y < matrixSize - 8)) {
                            // timing patterns
                            if (matrix[x, y].toInt() != 0) matrix.set(x, y, 4) else matrix.set(x, y, 5)
                        }
                    }
                    // Runs for every cell after the labelled block; a cell still 0 that the false
                    // variant reports becomes 5, while relabelled cells are already nonzero and
                    // keep their value.
                    if (PaymentState.isInFinderPattern(x, y, matrixSize, false) && matrix[x, y].toInt() == 0) {
                        matrix.set(x, y, 5)
                    }
                }
            }
            matrix
        } catch (error: WriterException) {
            error.printStackTrace()
            null
        }
        // throw invalid byteMatrix
        if (byteMatrix == null) {
            throw NullPointerException("Error: ByteMatrix based on content is null. (getByteMatrix(content, ecl) == null)")
        }
        val matrixWidth = byteMatrix.width
        // Each module gets a whole number of pixels, rounded to nearest: 496 px over 33 modules
        // gives 15 and a 495 px pattern, 100 px over 21 gives 5 and 105 px; the final scaling to
        // size absorbs either difference.
        val side = ((size - 2 * quietZone).toFloat() / matrixWidth).roundToInt()
        val pixelSize = side * matrixWidth
        val logoScale = 0.5f
        val logoBorderWidth = 0
        val logoBorderRadius = 0
        val newSize = pixelSize + (2 * quietZone)
        val originalRect = Rect(0, 0, newSize, newSize)
        // throw illegal dimension
        require(size - 2 * quietZone >= matrixWidth) { "Error: there is no space left for the QRCode. (size - 2 * borderWidth < $matrixWidth)" }
        // throw illegal vision scale
        require(!(patternScale <= 0 || patternScale > 1)) { "Error: an illegal pattern scale is given. (patternScale <= 0 || patternScale > 1)" }
        if (logo != null) {
            // throw illegal logo scale
            require(!(logoScale <= 0 || logoScale > 0.5)) { "Error: an illegal logo scale is given. (logo.scale <= 0 || logo.scale > 0.5)" }
            require(!(logoBorderWidth < 0 || logoBorderWidth * 2 >= pixelSize)) { "Error: an illegal logo border width is given. (logo.borderWidth < 0 || logo.borderWidth * 2 >= $pixelSize)" }
            val borderRadius = (pixelSize * 0.5f).toInt()
            // throw illegal logo border radius
            require(!(logoBorderRadius * 2 > borderRadius)) { "Error: an illegal logo border radius is given. (logo.borderRadius * 2 > $borderRadius)" }
        }
        // Intermediate bitmap at the rounded pattern size; it is scaled to size at the end and
        // then recycled.
        val bitmap = createBitmap(
            width = newSize,
            height = newSize
        )
        val scale = patternScale
        val visionPaint = Paint()
        visionPaint.isAntiAlias = true
        val backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = background
            style = Paint.Style.FILL
        }
        val visionForegroundPaint = Paint().apply {
            color = foreground
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val visionBackgroundPaint = Paint().apply {
            color = borderColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val clearPaint = Paint().apply {
            // Translucent white, alpha 120 of 255, used for cells marked 5.
            color = Color.argb(120,255,255,255)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val canvas = Canvas(
            bitmap
        ).apply {
            // White first, then the background color over the same area; with quietZone 0 the
            // rectangle covers the whole bitmap.
            drawColor(Color.WHITE)
            drawRect(
                0f,
                0f,
                (pixelSize + quietZone * 2).toFloat(),
                (pixelSize + quietZone * 2).toFloat(),
                backgroundPaint
            )
        }
        visionPaint.alpha = 255
        var left: Float
        var top: Float
        var right: Float
        var bottom: Float
        for (y in 0 until byteMatrix.height) {
            for (x in 0 until matrixWidth) {
                val value = byteMatrix[x, y]
                // Values 0 and 1 draw circles of diameter side × patternScale, 0.65 × 15 = 9.75 px
                // in the example above; 2, 3 and 4 fill the cell with borderColor and 5 with the
                // translucent white. Any other value draws nothing.
                when (value.toInt()) {
                    0 -> {
                        canvas.drawCircle(
                            (x + 0.5f) * side + quietZone,
                            (y + 0.5f) * side + quietZone,
                            side * scale * 0.5f,
                            visionForegroundPaint
                        )
                    }
                    1 -> {
                        canvas.drawCircle(
                            (x + 0.5f) * side + quietZone,
                            (y + 0.5f) * side + quietZone,
                            side * scale * 0.5f,
                            visionBackgroundPaint
                        )
                    }
                    2, 3, 4 -> {
                        left = (x * side + quietZone).toFloat()
                        top = (y * side + quietZone).toFloat()
                        right = ((x + 1) * side + quietZone).toFloat()
                        bottom = ((y + 1) * side + quietZone).toFloat()
                        canvas.drawRect(
                            left,
                            top,
                            right,
                            bottom,
                            visionBackgroundPaint
                        )
                    }
                    5 -> {
                        left = (x * side + quietZone).toFloat()
                        top = (y * side + quietZone).toFloat()
                        right = ((x + 1) * side + quietZone).toFloat()
                        bottom = ((y + 1) * side + quietZone).toFloat()
                        canvas.drawRect(
                            left,
                            top,
                            right,
                            bottom,
                            clearPaint
                        )
                    }
                }
            }
        }
        // draw logo layer

        logo?.let {
            // The logo is a square half the pattern width, centred: a 495 px pattern gives a 247
            // px logo at (495 - 247) × 0.5 = 124 px.
            val logoSize = (pixelSize * logoScale).toInt()
            val scaledLogo = Bitmap.createScaledBitmap(it, logoSize, logoSize, true)

            val logoOptBitmap = Bitmap.createBitmap(scaledLogo.width, scaledLogo.height, Bitmap.Config.ARGB_8888)
            val logoCanvas = Canvas(logoOptBitmap)

            val logoRect = Rect(0,0,scaledLogo.width,scaledLogo.height)
            val rectF = RectF(logoRect)

            val topPaint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                style = Paint.Style.FILL
            }

            // Clears to transparent and draws an opaque white rectangle with zero radius; SRC_IN
            // then keeps the logo only where that rectangle is opaque, here the whole logo area.
            logoCanvas.drawARGB(0, 0, 0, 0)
            logoCanvas.drawRoundRect(rectF, 0f, 0f, topPaint)
            topPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            logoCanvas.drawBitmap(scaledLogo,logoRect,logoRect,topPaint)

            // A stroke width of 0 draws a hairline outline around the logo in the foreground
            // color.
            topPaint.color = foreground
            topPaint.style = Paint.Style.STROKE
            topPaint.strokeWidth = 0f

            logoCanvas.drawRoundRect(rectF, 0f, 0f,  topPaint)

            canvas.drawBitmap(
                logoOptBitmap,
                ((bitmap.width - logoOptBitmap.width) * 0.5).toInt().toFloat(),
                ((bitmap.height - logoOptBitmap.height) * 0.5).toInt().toFloat(),
                visionPaint
            )
        }
        // Scaling into exactly size × size gives the caller the requested dimensions regardless of
        // module rounding.
        val targetBitmap = createBitmap(
            width = size,
            height = size,
        )
        val drawCanvas = Canvas(targetBitmap)
        drawCanvas.drawBitmap(
            bitmap,
            null,
            Rect(0, 0, targetBitmap.width, targetBitmap.height),
            visionPaint
        )
        // The intermediate bitmap has been copied into targetBitmap, so its pixel memory is
        // released.
        bitmap.recycle()
        return targetBitmap
    } catch (e: Exception) {
        Logger2.log(null, 5, "Failed to render QR code: ${e.message}", null)
        e.printStackTrace()
    }
    return null
}
