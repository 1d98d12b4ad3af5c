/*
 * Holds four receipt-delivery flags that Moshi reads from the JSON keys in the @Json annotations
 * and that Android can send between components through Parcel. Unlike MenuOptions, the setters
 * here are public, so callers can change a flag after parsing. writeToParcel and createFromParcel
 * must list the fields in the same order, since a parcel is read by position only.
 */
package com.pelriren.pelnelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

public class ReceiptOptions implements Parcelable {

    /**
     * A key absent from the JSON leaves its flag at false, because Moshi only assigns fields whose
     * keys appear.
     */
    @Json(name = "displayReceipt")
    private boolean displayReceipt;

    @Json(name = "sendReceiptWithSMS")
    private boolean sendReceiptWithSMS;

    @Json(name = "sendReceiptWithEmail")
    private boolean sendReceiptWithEmail;

    @Json(name = "shareWithQR")
    private boolean shareWithQR;


    public boolean getDisplayReceipt() {
        return this.displayReceipt;
    }

    public void setDisplayReceipt(boolean displayReceipt) {
        this.displayReceipt = displayReceipt;
    }

    public boolean getSendReceiptWithSMS() {
        return this.sendReceiptWithSMS;
    }

    public void setSendReceiptWithSMS(boolean sendReceiptWithSMS) {
        this.sendReceiptWithSMS = sendReceiptWithSMS;
    }

    public boolean getSendReceiptWithEmail() {
        return this.sendReceiptWithEmail;
    }

    public void setSendReceiptWithEmail(boolean sendReceiptWithEmail) {
        this.sendReceiptWithEmail = sendReceiptWithEmail;
    }

    public boolean getShareWithQR() {
        return this.shareWithQR;
    }

    public void setShareWithQR(boolean shareWithQR) {
        this.shareWithQR = shareWithQR;
    }


    /**
     * Returns 0 since only plain bytes are written and there are no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes one byte per flag, 1 for true and 0 for false, in field order: displayReceipt, then
     * SMS, email and QR.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte(this.displayReceipt ? (byte) 1 : 0);
        dest.writeByte(this.sendReceiptWithSMS ? (byte) 1 : 0);
        dest.writeByte(this.sendReceiptWithEmail ? (byte) 1 : 0);
        dest.writeByte(this.shareWithQR ? (byte) 1 : 0);
    }

    /**
     * The framework finds this by the exact name CREATOR. Each readByte pairs with the write at
     * the same position, and any nonzero byte reads as true.
     */
    public static final Parcelable.Creator<ReceiptOptions> CREATOR = new Parcelable.Creator<ReceiptOptions>() {
        @Override
        public ReceiptOptions createFromParcel(Parcel in) {
            ReceiptOptions options = new ReceiptOptions();
            options.displayReceipt = in.readByte() != 0;
            options.sendReceiptWithSMS = in.readByte() != 0;
            options.sendReceiptWithEmail = in.readByte() != 0;
            options.shareWithQR = in.readByte() != 0;
            return options;
        }

        @Override
        public ReceiptOptions[] newArray(int size) {
            return new ReceiptOptions[size];
        }
    };
}
