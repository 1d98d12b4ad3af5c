package com.pelriren.pelnelin.constants;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Card schemes by the identifier of the EMV kernel that read the card (hexadecimal in the kernel's
 * outcome). The international kernels carry their EMVCo identifiers (2 to 7); the domestic ones get
 * the identifiers of the SDK's kernel, here numbered on from 0x20 in the order the app lists them.
 */
public enum CardType implements Parcelable {
    None(0),
    MasterCard(2),
    Visa(3),
    Amex(4),
    JCB(5),
    Discover(6),
    UnionPay(7),
    Rupay(0x20),
    Pure(0x21),
    Pagobancomat(0x22),
    PagobancomatTokenized(0x23),
    Interac(0x24),
    GiroCard(0x25),
    EntryPoint(0x26);

    // The app's other spellings of two schemes.
    public static final CardType VISA = Visa;
    public static final CardType MASTERCARD = MasterCard;

    public static final Parcelable.Creator<CardType> CREATOR = new CardTypeCreator();

    private final int id;

    CardType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The scheme of a kernel identifier; None for an unknown one. */
    public static CardType fromId(int id) {
        for (CardType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return None;
    }

    /** The kernel identifier in hexadecimal, as the kernel's outcome gives it. */
    @NonNull
    @Override
    public String toString() {
        return Integer.toHexString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(id);
    }
}
