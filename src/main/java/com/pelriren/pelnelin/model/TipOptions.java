/*
 * Holds two tip-visibility flags and four tip percentages, filled from JSON by Moshi through the
 * @Json keys and able to travel as an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order and with the same types: two bytes, then four ints.
 * CREATOR rebuilds an instance by calling that constructor.
 */
package com.pelriren.pelnelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

public class TipOptions implements Parcelable {


    @Json(name = "percentageTipIsVisible")
    private boolean percentageTipIsVisible;

    @Json(name = "amountTipIsVisible")
    private boolean amountTipIsVisible;

    @Json(name = "tipPercentage1")
    private int tipPercentage1;

    @Json(name = "tipPercentage2")
    private int tipPercentage2;

    @Json(name = "tipPercentage3")
    private int tipPercentage3;

    @Json(name = "tipPercentage4")
    private int tipPercentage4;


    /**
     * Reads in the exact order writeToParcel writes. Reading one value more or fewer, or swapping
     * a byte with an int, would shift every later field. A byte of 0 becomes false and any other
     * byte becomes true.
     */
    public TipOptions(Parcel in) {
        this.percentageTipIsVisible = in.readByte() != 0;
        this.amountTipIsVisible = in.readByte() != 0;
        this.tipPercentage1 = in.readInt();
        this.tipPercentage2 = in.readInt();
        this.tipPercentage3 = in.readInt();
        this.tipPercentage4 = in.readInt();
    }


    public boolean getPercentageTipIsVisible() {
        return this.percentageTipIsVisible;
    }


    /**
     * The two visibility setters are private, while the four percentage setters are public.
     * Outside code can therefore edit the percentages but not the flags.
     */
    private void setPercentageTipIsVisible(boolean percentageTipIsVisible) {
        this.percentageTipIsVisible = percentageTipIsVisible;
    }


    public boolean getAmountTipIsVisible() {
        return this.amountTipIsVisible;
    }


    private void setAmountTipIsVisible(boolean amountTipIsVisible) {
        this.amountTipIsVisible = amountTipIsVisible;
    }


    public int getTipPercentage1() {
        return this.tipPercentage1;
    }


    /**
     * Performs no range check, so any int, including a negative value or one above 100, is stored
     * as given.
     */
    public void setTipPercentage1(int tipPercentage1) {
        this.tipPercentage1 = tipPercentage1;
    }


    public int getTipPercentage2() {
        return this.tipPercentage2;
    }


    public void setTipPercentage2(int tipPercentage2) {
        this.tipPercentage2 = tipPercentage2;
    }


    public int getTipPercentage3() {
        return this.tipPercentage3;
    }


    public void setTipPercentage3(int tipPercentage3) {
        this.tipPercentage3 = tipPercentage3;
    }


    public int getTipPercentage4() {
        return this.tipPercentage4;
    }


    public void setTipPercentage4(int tipPercentage4) {
        this.tipPercentage4 = tipPercentage4;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. For example, true and
        // false write the bytes 1 then 0, and the constructor reads them back as true and false.
        dest.writeByte(this.percentageTipIsVisible ? (byte) 1 : 0);
        dest.writeByte(this.amountTipIsVisible ? (byte) 1 : 0);
        dest.writeInt(this.tipPercentage1);
        dest.writeInt(this.tipPercentage2);
        dest.writeInt(this.tipPercentage3);
        dest.writeInt(this.tipPercentage4);
    }


    /**
     * Android looks up this public static field by name when unparcelling TipOptions.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose elements are all null.
     */
    public static final Parcelable.Creator<TipOptions> CREATOR = new Parcelable.Creator<TipOptions>() {
        @Override
        public TipOptions createFromParcel(Parcel in) {
            return new TipOptions(in);
        }

        @Override
        public TipOptions[] newArray(int size) {
            return new TipOptions[size];
        }
    };
}
