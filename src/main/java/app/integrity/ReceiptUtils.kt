/*
 * Turns login, business-status, failure, cart and reference data into the receipt, status and
 * display types used elsewhere, and builds a VAT breakdown for a sale. toReceiptItems and
 * calculateVatSummary both read the same cart line kinds but work separately: the first prices
 * each receipt line, and the second extracts the tax in each line's gross amount and scales it
 * down by the tip's share. lenientFormat fills %s placeholders and relies on lenientToString so
 * that an argument whose toString throws does not stop formatting. The companion helpers keep no
 * state, and the abstract visit methods are left for subclasses, one per value kind.
 */
package app.integrity

import android.content.Context
import app.auth2.PricingMode
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.LineItem
import app.commerce.VatDetails
import app.commerce.VatItem
import app.config.RemoteConfig
import app.datastore.AppSettingsRepository
import app.event3.CustomConfig
import app.event3.FreeConfig
import app.event3.PaidConfig
import app.login.state.LoginState
import app.model.DisplayValue
import app.model.ErrorCodes
import app.model.ExternalReferenceId
import app.model.InitFailureInfo
import app.model.InternalReferenceId
import app.model.SaleData
import app.strings.StringsProvider
import app.event3.AuthorizationStatus
import app.util2.withLocale
import eu.sydania.lite.R
import eu.sydania.lite.common.core.FailedResult
import eu.sydania.lite.common.data.domain.BusinessStatus
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.ReceiptItem
import eu.sydania.lite.common.domain.VatHolder
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToInt
import sorting.SortComparator

abstract class ReceiptUtils {
    companion object {
        @JvmStatic
        fun hasError(state: LoginState): Boolean {
            return state.error != null
        }

        @JvmStatic
        fun resolveStatusConfig(status: BusinessStatus, remoteConfig: RemoteConfig): AuthorizationStatus {
            return when (status) {
                // A business the acquirer verified takes payments freely; a rejected one may not.
                BusinessStatus.VerifiedByAcquirer -> FreeConfig
                // Any status other than verified and rejected gets a config built from the remote
                // minimum and maximum verification days.
                BusinessStatus.RejectedByAcquirer -> PaidConfig
                else -> CustomConfig(
                    remoteConfig.registrationVerificationDaysMin,
                    remoteConfig.registrationVerificationDaysMax
                )
            }
        }

        @JvmStatic
        fun toVatLine(result: FailedResult): InitFailureInfo {
            return InitFailureInfo(
                deviceSecurityStatus = result.deviceSecurityStatus,
                errorCodes = if (result.errorCode != -1) ErrorCodes(
                    processorErrorCode = result.errorCode,
                    internalErrorCode = result.internalErrorCode,
                    internalErrorSubCode = result.internalErrorSubCode
                ) else null
            )
        }

        @JvmStatic
        fun toReceiptItems(list: List<LineItem>, user: UserDetails, templateProvider: StringsProvider): List<ReceiptItem> {
            return list.map {
                with(it) {
                    when (this) {
                        is CartItemFromCatalog -> {
                            // Catalog prices and deposits are stored in cents and converted to
                            // whole units, e.g. 1250 becomes 12.5, and with quantity 3 the amount
                            // is 37.5; the deposit amount uses depositQuantity, not quantity.
                            val unitPrice = catalogItem.price / 100.0
                            val depositPrice = deposit / 100.0

                            ReceiptItem(
                                id = catalogItem.id,
                                name = catalogItem.title,
                                price = unitPrice,
                                vat = catalogItem.vat,
                                quantity = quantity,
                                amount = unitPrice * quantity,
                                depositPrice = depositPrice,
                                depositAmount = depositQuantity * depositPrice,
                                depositQuantity = depositQuantity
                            )
                        }

                        is CartItemCustom -> {
                            var receiptTitle: String? = description
                            // A custom line with a null or empty description gets the customItem
                            // string instead. The casts of settings and context throw
                            // ClassCastException if the provider holds other types.
                            if (receiptTitle.isNullOrEmpty()) {
                                val languageCode = android.support.v4.media.a_2.o(
                                    (templateProvider.settings as AppSettingsRepository).currentSettings().language
                                )
                                val deviceLocale = Locale(languageCode)
                                // The context is rewrapped with the language stored in app
                                // settings, so the fallback title follows that setting rather than
                                // the device locale.
                                val context = (templateProvider.context as Context).withLocale(deviceLocale)

                                receiptTitle = context.getString(R.string.customItem)
                            }
                            ReceiptItem(
                                id = "-1",
                                name = receiptTitle.orEmpty(),
                                price = price / 100.0,
                                vat = user.businessDefaultVat,
                                quantity = quantity,
                                amount = totalCents() / 100.0,
                                depositPrice = null,
                                depositAmount = null,
                                depositQuantity = null
                            )
                        }
                        // Only the two cart line kinds exist, as on the sealed line type this reads.
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        @JvmStatic
        fun calculateVatSummary(saleData: SaleData, list: List<LineItem>?, user: UserDetails): VatDetails {
            // With no cart lines (null or empty), one VatItem at the business default rate is
            // built from the sale totals. Each VatItem holds the tax inside a gross amount: gross
            // minus gross divided by (1 + rate / 100).
            val vatItems = if (list.isNullOrEmpty()) {
                // The discount is subtracted only in this fallback. The per-line branch below
                // works from price times quantity alone.
                val netAmount = (saleData.totalCents - saleData.discountCents) / 100.0
                listOf(
                    VatItem(
                        user.businessDefaultVat,
                        netAmount - (netAmount / (user.businessDefaultVat / 100 + 1))
                    )
                )
            } else {
                list.map {
                    with(it) {
                        when (this) {
                            is CartItemFromCatalog -> {
                                VatItem(
                                    catalogItem.vat,
                                    (catalogItem.price.toDouble() * quantity) / 100.0 -
                                            ((catalogItem.price.toDouble() * quantity) / 100.0 / (
                                                    catalogItem.vat / 100 + 1
                                                    ))
                                )
                            }
                            is CartItemCustom -> {
                                VatItem(
                                    vat,
                                    (price.toDouble() * quantity) / 100.0 -
                                            ((price.toDouble() * quantity) / 100.0 / (
                                                    vat / 100 + 1
                                                    ))
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            // The tip's share of the gross including tip scales every tax amount down, e.g.
            // tipCents 100 and totalCents 900 give 0.1, so each amount is multiplied by 0.9. If
            // total and tip are both zero this is NaN, and the roundToInt calls below then throw
            // IllegalArgumentException.
            val vatPaidOutPercentage = saleData.tipCents.toDouble() / (saleData.totalCents + saleData.tipCents)

            // Lines with the same rate are merged. Each group's scaled sum is rounded to two
            // decimals, e.g. 3.456 becomes 346 after scaling by 100 and is stored as "3.46", and
            // the results are ordered by SortComparator(13).
            val itemVatArray = vatItems.groupBy { it.vatPercentage }
                .mapValues { it.value.sumOf { vatItem -> (1.0 - vatPaidOutPercentage) * vatItem.amount } }
                .map {
                    VatHolder(it.key.toString(), ((100 * it.value).roundToInt() / 100.0).toString())
                }.sortedWith(SortComparator(13))

            return VatDetails(
                vatBreakdown = itemVatArray,
                totalVat = (100 * vatItems.sumOf { ((1.0 - vatPaidOutPercentage) * it.amount * 100.0).roundToInt() / 100.0 }).roundToInt() / 100.0
            )
        }

        /**
         * Creates a string by substituting the specified template arguments into the format string.
         * Exceptions thrown by `toString()` on supplied arguments are treated according to
         * [lenientToString].
         *
         * @param template a string containing zero or more `%s` placeholders.
         * @param args the arguments to be substituted into the message template. Arguments are
         * converted to strings using [String.valueOf].
         */
        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // A null template becomes the text "null" through Kotlin's nullable toString.
            val newTemplate = template.toString()
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                values[i] = lenientToString(values[i])
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(newTemplate.length + 16 * args.size)
            var templateStart = 0
            var i: Int
            i = 0
            while (i < args.size) {
                // The search resumes after the last placeholder in the template, and substituted
                // text goes only into the builder, so a "%s" inside an argument is never replaced.
                val placeholderStart = newTemplate.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(newTemplate, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            // Text after the last used placeholder is copied unchanged, including any placeholders
            // left without an argument, e.g. "%s and %s" with one argument 1 gives "1 and %s".
            builder.append(newTemplate, templateStart, newTemplate.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i])
                i++
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i])
                    i++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /** Returns the string representation of [o], or the class name and hash code if its `toString()` throws. */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }

            // Only Exception is caught, so an Error thrown by toString still propagates to the
            // caller of lenientFormat.
            return try {
                o.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString =
                    o.javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(o))

                // The failure is logged with its exception, and a marker naming the object's
                // class, identity hash and exception type takes the argument's place.
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)

                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        @JvmStatic
        fun isBlank(text: String?): Boolean {
            // Only null or zero length counts, so a whitespace-only string such as " " returns
            // false.
            return text == null || text.isEmpty()
        }

        @JvmStatic
        fun toDisplayString(ref: DisplayValue, withPrefix: Boolean): String {
            // The when has no else branch, so it compiles only while these two types cover every
            // DisplayValue.
            val digest = when (ref) {
                is InternalReferenceId -> {
                    ref.lazyDigest.value.toString()
                }
                is ExternalReferenceId -> {
                    // External references become an optional fixed prefix, then "*", then the id,
                    // e.g. "*ABC" when withPrefix is false.
                    buildString {
                        if (withPrefix) {
                            append("yazara")
                        }
                        append("*")
                        append(ref.externalReferenceId)
                    }
                }
            }
            return digest
        }

        @JvmStatic
        fun isTapFlow(mode: PricingMode): Boolean =
            mode == PricingMode.TapToReview || mode == PricingMode.TapToReceipt
    }

    /**
     * None of the companion helpers call the visit methods. Each subclass receives one call per
     * value it is given, chosen by the value's kind.
     */
    abstract fun visitString(value: String)

    abstract fun visitDouble(value: Double)

    abstract fun visitLong(value: Long)

    abstract fun visitNull()

    abstract fun visitMessage(message: com.google.protobuf.ByteString)
}
