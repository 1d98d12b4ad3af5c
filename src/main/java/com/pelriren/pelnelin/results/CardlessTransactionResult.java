/*
 * Carries a refusal code, a transaction id and a string map, and is Parcelable so it can cross
 * Android process boundaries. createFromParcel rebuilds an instance through the Parcel
 * constructor, which reads the two strings in the order the writing case of fieldAccess writes
 * them. Getters, setters, describeContents and writeToParcel route fixed codes through
 * dispatchAccess to fieldAccess, where the code modulo a SeedMixer-derived divisor picks the case.
 * customMessage is not written to the parcel, so it is null in a rebuilt object.
 */
package com.pelriren.pelnelin.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Map;

import orion.acquila.libra.net.SeedMixer;

public class CardlessTransactionResult implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CardlessTransactionResult> CREATOR = new Parcelable.Creator<CardlessTransactionResult>() {
        @Override
        public CardlessTransactionResult createFromParcel(Parcel parcel) {
            return new CardlessTransactionResult(parcel);
        }

        @Override
        public CardlessTransactionResult[] newArray(int size) {
            return new CardlessTransactionResult[size];
        }
    };
    private Map<String, String> customMessage;
    private String refusalCode;
    private String transactionId;

    /**
     * All three fields start null here.
     */
    public CardlessTransactionResult() {
        this.refusalCode = null;
        this.transactionId = null;
    }

    @Override
    public int describeContents() {
        return ((Integer) dispatchAccess(8855)).intValue();
    }

    public Map<String, String> getCustomMessage() {
        return (Map) dispatchAccess(3688);
    }

    public String getRefusalCode() {
        return (String) dispatchAccess(54078);
    }

    public String getTransactionId() {
        return (String) dispatchAccess(117987);
    }

    public void setCustomMessage(Map<String, String> map) {
        dispatchAccess(117988, map);
    }

    public void setRefusalCode(String refusalCode) {
        dispatchAccess(104470, refusalCode);
    }

    public void setTransactionId(String transactionId) {
        dispatchAccess(13525, transactionId);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The flags value i is boxed alongside the parcel, but the writing case uses only args[0].
        dispatchAccess(52839, parcel, Integer.valueOf(i));
    }

    public CardlessTransactionResult(Parcel parcel) {
        // The read order must match the writing case, which writes refusalCode first and then
        // transactionId; changing either side alone swaps the two values on arrival.
        this.refusalCode = parcel.readString();
        this.transactionId = parcel.readString();
    }

    // Reads or writes a field selected by the code reduced modulo a runtime key.
    private Object fieldAccess(int code, Object... args) {
        Object result = null;
        // For these positive codes the remainder is zero or more; unmatched remainders return the
        // initial null.
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                result = this.customMessage;
                break;
            case 2:
                result = this.refusalCode;
                break;
            case 3:
                result = this.transactionId;
                break;
            case 4:
                this.customMessage = (Map) args[0];
                break;
            case 5:
                this.refusalCode = (String) args[0];
                break;
            case 6:
                this.transactionId = (String) args[0];
                break;
            case 252:
                // A value of zero reports that the parcel holds no special objects such as file
                // descriptors.
                result = 0;
                break;
            case 1221:
                ((Parcel) args[0]).writeString(this.refusalCode);
                ((Parcel) args[0]).writeString(this.transactionId);
                break;
        }
        return result;
    }

    public Object dispatchAccess(int i, Object... objArr) {
        return fieldAccess(i, objArr);
    }
}
