/*
 * Describes one cart line, with a unit price, a quantity and an optional deposit, and derives its
 * total at construction. It also writes and reads its seven fields in the same fixed order through
 * an Android Parcel.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable

// Represents a commerce item each transaction is made from
data class TransactionCartItem(
    val id: String,
    val name: String,
    val quantity: Int,
    val price: Long,
    val vat: Double,
    val depositPrice: Long,
    val depositQuantity: Int,
) : Parcelable {

    /**
     * The Int is widened to Long for the product. A depositQuantity of 3 at depositPrice 15 gives
     * 45.
     */
    val depositTotal: Long = depositQuantity * depositPrice
    /**
     * vat plays no part in this total. A quantity of 3 at price 250 plus a deposit of 45 gives 750
     * + 45 = 795.
     */
    val total: Long = price * quantity + depositTotal
    /**
     * This checks only the price, so an item with depositPrice 15 and depositQuantity 0 reports a
     * deposit while its depositTotal is 0.
     */
    val hasDeposit: Boolean = depositPrice > 0

    /**
     * Must read in the same order as writeToParcel. A null id or name fails the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        quantity = parcel.readInt(),
        price = parcel.readLong(),
        vat = parcel.readDouble(),
        depositPrice = parcel.readLong(),
        depositQuantity = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(quantity)
        parcel.writeLong(price)
        parcel.writeDouble(vat)
        parcel.writeLong(depositPrice)
        parcel.writeInt(depositQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionCartItem> {
        override fun createFromParcel(parcel: Parcel): TransactionCartItem {
            return TransactionCartItem(parcel)
        }

        override fun newArray(size: Int): Array<TransactionCartItem?> {
            return arrayOfNulls(size)
        }
    }
}
