/*
 * Holds ten string fields of a transaction request and carries them through an Android Parcel.
 * writeToParcel writes the fields in one fixed order and the Parcel constructor reads them back in
 * that same order, so the two must change together; a mismatch would shift every later value into
 * the wrong field. Setters fill the object one field at a time, and the no-argument constructor
 * leaves every field null.
 */
package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Data of a transaction request to the acquirer. */
public class TransactionData implements Parcelable {
    /**
     * Android finds a Parcelable's creator through this static field named CREATOR when it
     * rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreator2();

    private String code;
    private String label;
    private String note;
    private String title;
    private String detail;
    private String stan;
    private String merchantId;
    private String transactionTime;
    private String terminalId;
    private String transactionDate;

    public TransactionData() {
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them; a field written as null reads
     * back as null.
     */
    public TransactionData(Parcel parcel) {
        this.code = parcel.readString();
        this.label = parcel.readString();
        this.note = parcel.readString();
        this.title = parcel.readString();
        this.detail = parcel.readString();
        this.stan = parcel.readString();
        this.merchantId = parcel.readString();
        this.transactionTime = parcel.readString();
        this.terminalId = parcel.readString();
        this.transactionDate = parcel.readString();
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getStan() { return stan; }
    public void setStan(String stan) { this.stan = stan; }
    public String getMerchantId() { return merchantId; }
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public String getTransactionTime() { return transactionTime; }
    public void setTransactionTime(String transactionTime) { this.transactionTime = transactionTime; }
    public String getTerminalId() { return terminalId; }
    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
    public String getTransactionDate() { return transactionDate; }
    public void setTransactionDate(String transactionDate) { this.transactionDate = transactionDate; }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // This order is the parcel format: a new field must be added at the same position both
        // here and in the Parcel constructor.
        parcel.writeString(code);
        parcel.writeString(label);
        parcel.writeString(note);
        parcel.writeString(title);
        parcel.writeString(detail);
        parcel.writeString(stan);
        parcel.writeString(merchantId);
        parcel.writeString(transactionTime);
        parcel.writeString(terminalId);
        parcel.writeString(transactionDate);
    }
}
