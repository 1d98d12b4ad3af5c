/*
 * Rebuilds many unrelated model types from an Android Parcel, or allocates typed arrays of them,
 * with the constructor's integer type choosing which. Some cases read fields by hand in a fixed
 * sequence, while others pass the parcel on to the type's own CREATOR or to a parcelize creator.
 * Each manual branch must read in exactly the order and with the same presence flags that the
 * matching writer used, because a Parcel has no field names and one misaligned read shifts every
 * later value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import analytics.TrxFlow
import app.commerce.ParcelableToken
import app.commerce.PaymentProvider
import app.commerce.Processor
import app.compose2.ForceUpdateDestination
import app.zennemex.ZenneMexFeature
import app.event.ShiftInfo
import app.event.ShiftInfoBreakdownItem
import app.event.ShiftInfoKeyValueData
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.settings.Settings2
import app.obravel.ObraVelKey
import eu.sydania.lite.common.domain.FreeTextTransactionTag
import eu.sydania.lite.common.domain.SelectionTransactionTag
import eu.sydania.lite.common.domain.SelectionTransactionTagOption
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/** Parcelable creator shared by several types; [type] selects which one is read or allocated. */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Every type outside 0 to 28, negative values included, falls through to the else branch and
     * reads a ForceUpdateDestination. A null read behind a !! throws NullPointerException, and an
     * unknown enum name makes valueOf throw IllegalArgumentException.
     */
    override fun createFromParcel(source: Parcel) = when (type) {
        // An optional field is stored as an int flag followed by the value only when the flag is
        // nonzero. For example, a parcel holding 1 then 42 gives 42 for the first field, while a
        // parcel holding 0 gives null, and the next read then belongs to the second field.
        0 -> FailedTransaction2(
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else PaymentProvider.valueOf(source.readString()!!) },
            source.readString(),
            source.readString(),
            source.readString(),
            TrxType.valueOf(source.readString()!!),
            source.readInt().let { if (it == 0) null else TrxFlow.valueOf(source.readString()!!) },
            source.readInt().let { if (it == 0) null else source.readLong() },
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readLong(),
            source.readString()!!,
            source.readParcelable<DisplayValue>(FailedTransaction2::class.java.classLoader)!!,
            Processor.valueOf(source.readString()!!),
            source.readString()
        )
        // Booleans are ints that count as true when nonzero. Unlike in FailedTransaction2, TrxFlow
        // and the long after it are read here without presence flags.
        1 -> SuccessfulTransaction(
            ArrayList<Parcelable>().apply {
                // The leading int is the element count. A count of zero or less runs repeat no
                // times and leaves the list empty.
                repeat(source.readInt()) {
                    // SuccessfulTransaction's class loader is used to resolve each element's
                    // class, and a null element throws.
                    add(source.readParcelable<Parcelable>(SuccessfulTransaction::class.java.classLoader)!!)
                }
            },
            source.readLong(),
            source.readLong(),
            source.readInt() != 0,
            source.readString(),
            source.readInt().let { if (it == 0) null else PaymentProvider.valueOf(source.readString()!!) },
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            TrxType.valueOf(source.readString()!!),
            TrxFlow.valueOf(source.readString()!!),
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readLong(),
            source.readString()!!,
            source.readParcelable<DisplayValue>(SuccessfulTransaction::class.java.classLoader)!!,
            Processor.valueOf(source.readString()!!),
            source.readString()
        )
        // Delegating branches consume exactly as many bytes as that type's own creator reads, so
        // their layout is decided there.
        2 -> parcelableCreator<FreeTextTransactionTag>().createFromParcel(source)
        3 -> Refund.CREATOR.createFromParcel(source)
        4 -> parcelableCreator<SaleRequest>().createFromParcel(source)
        5 -> parcelableCreator<VoidRequest>().createFromParcel(source)
        // Kotlin evaluates named arguments in the order they appear at the call site, so the read
        // order is the order written here. A discount flag of 0 gives null and then 0L, which
        // means a missing discount and a discount of 0 both end up as 0.
        6 -> CalculatorData(
            amountCents = source.readLong(),
            internalSessionId = source.readString()!!,
            selectedTags = ArrayList<TransactionTagItem>().apply {
                // Each tag is read straight through its CREATOR rather than through
                // readParcelable, so no class name is read before each item.
                repeat(source.readInt()) {
                    add(TransactionTagItem.CREATOR.createFromParcel(source))
                }
            },
            orderTotalCents = source.readLong(),
            description = source.readString(),
            discountCents = source.readInt().let { if (it == 0) null else source.readLong() } ?: 0L,
            isOnlinePayment = source.readInt() != 0
        )
        7 -> CatalogPayment.CREATOR.createFromParcel(source)
        8 -> DeeplinkPayment.CREATOR.createFromParcel(source)
        9 -> DorvaTia.CREATOR.createFromParcel(source)
        10 -> parcelableCreator<SelectionTransactionTag>().createFromParcel(source)
        11 -> parcelableCreator<SelectionTransactionTagOption>().createFromParcel(source)
        // Enum cases such as this one, 18, 22 and 23 store only the constant's name as a string.
        12 -> DpaType.valueOf(source.readString()!!)
        13 -> ExternalReferenceId.CREATOR.createFromParcel(source)
        14 -> InternalReferenceId.CREATOR.createFromParcel(source)
        15 -> External.CREATOR.createFromParcel(source)
        16 -> Internal.CREATOR.createFromParcel(source)
        17 -> TransactionTagItem.CREATOR.createFromParcel(source)
        18 -> UserRole.valueOf(source.readString()!!)
        19 -> DorvaTiaCancelData.CREATOR.createFromParcel(source)
        20 -> DorvaTiaData.CREATOR.createFromParcel(source)
        21 -> {
            // The int is read and dropped so the parcel position matches what was written.
            // ZenneMexFeature is a single object, so no fields are restored.
            source.readInt()
            ZenneMexFeature
        }
        22 -> ClientInfo.valueOf(source.readString()!!)
        23 -> ConnectionOptions.valueOf(source.readString()!!)
        24 -> parcelableCreator<ShiftInfo>().createFromParcel(source)
        25 -> parcelableCreator<ShiftInfoBreakdownItem>().createFromParcel(source)
        26 -> parcelableCreator<ShiftInfoKeyValueData>().createFromParcel(source)
        // The wrapped ShiftInfo is read with the same parcelize layout as case 24, and no other
        // field follows it.
        27 -> ObraVelKey(
            parcelableCreator<ShiftInfo>().createFromParcel(source)
        )

        28 -> {
            // Settings2 is built with 0, and its fields are then filled in one by one in the
            // written order.
            val settings = Settings2(0)
            // Defaults before the parcel values are applied
            settings.alpha = 255
            // Each of these defaults is replaced by a parcel read further down this branch, so the
            // final values come from the parcel.
            settings.number = -2
            settings.maxCharacterCount = -2
            settings.maxNumber = -2
            settings.visible = true
            // resId is a plain int, and the nullable ints after it go through readSerializable,
            // which yields a boxed Integer or null. A value of any other type fails the cast with
            // ClassCastException.
            settings.resId = source.readInt()
            settings.backgroundColor = source.readSerializable() as Int?
            settings.textColor = source.readSerializable() as Int?
            settings.textAppearanceResId = source.readSerializable() as Int?
            settings.textAppearanceWithTextResId = source.readSerializable() as Int?
            settings.shapeAppearanceResId = source.readSerializable() as Int?
            settings.shapeAppearanceWithTextResId = source.readSerializable() as Int?
            settings.shapeAppearanceOverlayResId = source.readSerializable() as Int?
            settings.alpha = source.readInt()
            // text may be null, while the three ints after it are read unconditionally with no
            // presence flag.
            settings.text = source.readString()
            settings.number = source.readInt()
            settings.maxCharacterCount = source.readInt()
            settings.maxNumber = source.readInt()
            settings.contentDescription = source.readString()
            settings.contentDescriptionForText = source.readString()
            // contentDescriptionResId is a plain int, unlike the nullable serialized ints around
            // it.
            settings.contentDescriptionResId = source.readInt()
            // The nullable serialized fields from here to autoAdjust, visible and locale included,
            // may each come back null and override the defaults set above.
            settings.gravity = source.readSerializable() as Int?
            settings.horizontalPadding = source.readSerializable() as Int?
            settings.verticalPadding = source.readSerializable() as Int?
            settings.horizontalOffsetWithoutText = source.readSerializable() as Int?
            settings.verticalOffsetWithoutText = source.readSerializable() as Int?
            settings.horizontalOffsetWithText = source.readSerializable() as Int?
            settings.verticalOffsetWithText = source.readSerializable() as Int?
            settings.largeFontVerticalOffset = source.readSerializable() as Int?
            settings.additionalHorizontalOffset = source.readSerializable() as Int?
            settings.additionalVerticalOffset = source.readSerializable() as Int?
            settings.visible = source.readSerializable() as Boolean?
            settings.locale = source.readSerializable() as Locale?
            settings.autoAdjust = source.readSerializable() as Boolean?
            settings
        }
        else -> ForceUpdateDestination(
            source.readParcelable<ParcelableToken>(ForceUpdateDestination::class.java.classLoader)!!
        )
    }

    /**
     * newArray follows the same type numbering as createFromParcel and returns an array whose
     * entries are all null. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int) = when (type) {
        0 -> arrayOfNulls<FailedTransaction2>(size)
        1 -> arrayOfNulls<SuccessfulTransaction>(size)
        2 -> arrayOfNulls<FreeTextTransactionTag>(size)
        3 -> arrayOfNulls<Refund>(size)
        4 -> arrayOfNulls<SaleRequest>(size)
        5 -> arrayOfNulls<VoidRequest>(size)
        6 -> arrayOfNulls<CalculatorData>(size)
        7 -> arrayOfNulls<CatalogPayment>(size)
        8 -> arrayOfNulls<DeeplinkPayment>(size)
        9 -> arrayOfNulls<DorvaTia>(size)
        10 -> arrayOfNulls<SelectionTransactionTag>(size)
        11 -> arrayOfNulls<SelectionTransactionTagOption>(size)
        12 -> arrayOfNulls<DpaType>(size)
        13 -> arrayOfNulls<ExternalReferenceId>(size)
        14 -> arrayOfNulls<InternalReferenceId>(size)
        15 -> arrayOfNulls<External>(size)
        16 -> arrayOfNulls<Internal>(size)
        17 -> arrayOfNulls<TransactionTagItem>(size)
        18 -> arrayOfNulls<UserRole>(size)
        19 -> arrayOfNulls<DorvaTiaCancelData>(size)
        20 -> arrayOfNulls<DorvaTiaData>(size)
        21 -> arrayOfNulls<ZenneMexFeature>(size)
        22 -> arrayOfNulls<ClientInfo>(size)
        23 -> arrayOfNulls<ConnectionOptions>(size)
        24 -> arrayOfNulls<ShiftInfo>(size)
        25 -> arrayOfNulls<ShiftInfoBreakdownItem>(size)
        26 -> arrayOfNulls<ShiftInfoKeyValueData>(size)
        27 -> arrayOfNulls<ObraVelKey>(size)
        // Type 28 matches the Settings2 branch above, and every other unmatched type gets a
        // ForceUpdateDestination array.
        28 -> arrayOfNulls<Settings2>(size)
        else -> arrayOfNulls<ForceUpdateDestination>(size)
    }
}
