/*
 * Holds static helpers with no shared state: precondition checks that throw with lenientFormat
 * messages, resource formatting that keeps spans, index and progression arithmetic, string and hex
 * utilities, tests over the SaleData variants, and click-span wiring. The when blocks over
 * SaleData have no else branch, so a new variant must be added to each of them before the code
 * compiles again.
 */
package app.support2

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.integrity.ReceiptUtils
import com.google.firebase.auth.FirebaseAuth
import formatting.format
import formatting.toSpanned
import spans.ClickSpan
import app.commerce.LineItem
import app.model.CalculatorData
import app.model.CatalogPayment
import app.model.DeeplinkPayment
import app.model.DeviceInformation
import app.model.DeviceType2
import app.model.SaleData
import app.model.DorvaTia
import java.io.Closeable

/**
 * The companion holds static helpers; the subclasses are the result screen's auto-close states.
 */
abstract class FilterUtils {

    companion object {
        /**
         * Uses 1024-based units with two decimals: 1536 gives "1.50 KB" and 1048576 gives "1.00
         * MB". String.format follows the default locale, so the decimal separator can be a comma.
         */
        @JvmStatic
        fun formatBytes(bytes: Long): String {
            return when {
                bytes >= 1024 * 1024 -> String.format("%.2f MB", bytes.toDouble() / (1024 * 1024))
                bytes >= 1024 -> String.format("%.2f KB", bytes.toDouble() / 1024)
                else -> "$bytes B"
            }
        }
        /**
         * Throws IllegalStateException with the template filled from the single argument, and only
         * when expression is false.
         */
        @JvmStatic
        fun checkState(
            errorMessageTemplate: String,
            expression: Boolean,
            errorMessageArg: Any?,
        ) {
            if (!expression) {
                throw IllegalStateException(ReceiptUtils.lenientFormat(
                    errorMessageTemplate, errorMessageArg))
            }
        }
        /**
         * A null message becomes the text "null" through Kotlin's nullable toString.
         */
        @JvmStatic
        fun checkStateMessage(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalStateException(errorMessage.toString())
            }
        }
        /**
         * Styled resources (SpannedString) are formatted so that their spans survive into the
         * result; plain strings go through getString and come back unstyled.
         */
        @JvmStatic
        fun formatText(
            context: Context,
            resId: Int,
            vararg args: Any?,
        ): CharSequence {
            val resource = context.getText(resId)

            return if (resource is SpannedString) {
                resource.format(*args).toSpanned(context)
            } else {
                context.getString(resId, *args)
            }
        }
        /**
         * The plain branch formats with String.format under the default locale, while the styled
         * branch keeps spans as in formatText.
         */
        @JvmStatic
        fun getFormattedText(context: Context, id: Int): CharSequence {
            val text = context.getText(id)
            // The context itself is the only format argument.
            val args = arrayOf<Any?>(context)
            return if (text is SpannedString) {
                text.format(*args).toSpanned(context)
            } else {
                String.format(text.toString(), *args)
            }
        }

        /**
         * Throws an IllegalArgumentException that has no message.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Primitive-typed variant, so a Long argument is passed straight to lenientFormat.
         */
        @JvmStatic
        fun checkArgumentLong(
            errorMessageArgs: Long,
            errorMessageTemplate: String,
            expression: Boolean,
        ) {
            if (!expression) {
                throw IllegalArgumentException(
                    ReceiptUtils.lenientFormat(errorMessageTemplate, errorMessageArgs)
                )
            }
        }

        /**
         * Same as checkArgumentLong, but for an Int argument.
         */
        @JvmStatic
        fun checkArgumentInt(
            errorMessageArgs: Int,
            errorMessageTemplate: String,
            expression: Boolean,
        ) {
            if (!expression) {
                throw IllegalArgumentException(
                    ReceiptUtils.lenientFormat(errorMessageTemplate, errorMessageArgs)
                )
            }
        }

        @JvmStatic
        fun checkArgumentObject(
            errorMessageTemplate: String,
            expression: Boolean,
            errorMessageArg: Any?,
        ) {
            if (!expression) {
                throw IllegalArgumentException(
                    ReceiptUtils.lenientFormat(errorMessageTemplate, errorMessageArg)
                )
            }
        }

        /**
         * Unlike checkStateMessage, this passes the message as it is, so a null message stays
         * null.
         */
        @JvmStatic
        fun checkArgumentMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }
        /**
         * The message object is turned into text only when obj is null.
         */
        @JvmStatic
        fun requireNonNull(
            obj: Any?,
            errorMessage: Any?
        ) {
            if (obj == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        /**
         * The valid range is 0 until size. With index 5 and size 5 the message is "index (5) must
         * be less than size (5)". A negative index is reported before size is checked, and a
         * non-negative index with a negative size throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = ReceiptUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = ReceiptUtils.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Position indexes may equal size, so index 5 with size 5 passes, unlike
         * checkElementIndex.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Only when the range is invalid does the code build a message for the first problem
            // it finds.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    when {
                        // A bad start is reported first, then a bad end. With start 3, end 2 and
                        // size 5 both are in range, so the else branch reports the reversed order.
                        start !in 0..size -> {
                            checkIndexMessage(start, size, "start index")
                        }
                        end !in 0..size -> {
                            checkIndexMessage(end, size, "end index")
                        }
                        else -> {
                            ReceiptUtils.lenientFormat(
                                "end index (%s) must not be less than start index (%s)", end, start
                            )
                        }
                    }
                )
            }
        }

        /**
         * Chooses the message for an out-of-range position: a negative index is checked first, and
         * a negative size throws instead of returning a message.
         */
        @JvmStatic
        fun checkIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return ReceiptUtils.lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                return ReceiptUtils.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }

        // Last value reached from start towards end with the given step.
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // With a positive step and start not below end, or a negative step and start not above
            // end, end comes back unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    // Remainders are shifted into 0 until step, because Kotlin's % keeps the sign
                    // of the dividend. For start 0, end 10 and step 3: endMod 1, startMod 0,
                    // difference 1, so last is 9.
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
                    val difference = (endMod - startMod) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                // Here step is not positive, so only zero reaches the throw.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    // Mirrors the positive case with the step's magnitude. For start 10, end 0 and
                    // step -3: startMod 1, endMod 0, difference 1, so last is 1.
                    val positiveStep = -step
                    val startRemainder = start % positiveStep
                    val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
                    val endRemainder = end % positiveStep
                    val endMod = if (endRemainder < 0) endRemainder + positiveStep else endRemainder
                    val difference = (startMod - endMod) % positiveStep
                    last += if (difference < 0) difference + positiveStep else difference
                }
            }
            return last
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be equal in length to second or one character longer.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            // Alternates characters, for example "ace" and "bd" give "abcde", and the extra
            // character of first lands last.
            for (i in first.indices) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // Each pair of hex characters becomes one byte.
            val bytes = ByteArray(hex.length / 2)
            val chars = hex.toCharArray()
            for (i in chars.indices step 2) {
                val pair = StringBuilder(2).append(chars[i]).append(chars[i + 1])
                // The base-16 value is cut to its low 8 bits, so "ff" parses to 255 and is stored
                // as -1.
                bytes[i / 2] = Integer.parseInt(pair.toString(), 16).toByte()
            }
            return bytes
        }

        /**
         * Hands back the same object when it is a DeeplinkPayment, and null for every other
         * variant.
         */
        @JvmStatic
        fun asFieldFilter(data: SaleData): DeeplinkPayment? {
            return when (data) {
                is DeeplinkPayment -> data
                else -> null
            }
        }
        /**
         * CatalogPayment is the only variant that carries line items; the other three give null.
         */
        @JvmStatic
        fun getChildren(data: SaleData): List<LineItem>? {
            return when (data) {
                is CalculatorData -> null
                is CatalogPayment -> data.items
                is DorvaTia -> null
                is DeeplinkPayment -> null
            }
        }
        /**
         * Reads the debug flag from paymentData, which only DorvaTia and DeeplinkPayment have
         * here.
         */
        @JvmStatic
        fun isEnabled(data: SaleData): Boolean {
            return when (data) {
                is DorvaTia -> data.paymentData.debug
                is DeeplinkPayment -> data.paymentData.debug
                is CalculatorData, is CatalogPayment -> false
            }
        }
        /**
         * Only the calculator and catalog variants carry isOnlinePayment; the others report false.
         */
        @JvmStatic
        fun isMerged(data: SaleData): Boolean {
            return when (data) {
                is CalculatorData -> data.isOnlinePayment
                is CatalogPayment -> data.isOnlinePayment
                is DeeplinkPayment, is DorvaTia -> false
            }
        }
        @JvmStatic
        fun isReadyToRun(data: SaleData): Boolean {
            // The tip screen applies only while the tip is allowed and not yet chosen and the amount
            // is positive: a refund or a zero amount gets no tip.
            return !data.disableTip && data.tipCents == 0L && data.totalCents > 0L
        }
        @JvmStatic
        fun getValueOrNA(info: DeviceInformation, type: DeviceType2): String {
            // The device's id (its serial for that type); "NA" whenever the device is of another type.
            return if (info.type == type) info.id else "NA"
        }
        /**
         * Installs LinkMovementMethod when none is set, since without it the spans receive no
         * clicks.
         */
        @JvmStatic
        fun setClickHandler(view: TextView, name: String, handler: (String, Map<String, String>) -> Unit) {
            if (view.movementMethod == null) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
            // Text that is not a SpannableString is left alone and gets no handler.
            val text = view.text as? SpannableString
            if (text != null) {
                // first throws NoSuchElementException when no ClickSpan has this clickName, and
                // only the first matching span gets the listener.
                val span = text.getSpans(0, text.length, ClickSpan::class.java).first { it.clickName == name }
                // Replaces any listener the span already had and turns null arguments into an
                // empty map before calling handler.
                span.listener = { _, args2 ->
                    handler(span.clickName, args2 ?: emptyMap())
                }
            }
        }
        @JvmStatic
        fun getAuthInstance(): FirebaseAuth {
            return FirebaseAuth.getInstance()
        }
        /**
         * A null closeable is allowed and does nothing.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ex: Throwable) {
                // Failures while closing are ignored.
            }
        }
     }

}
