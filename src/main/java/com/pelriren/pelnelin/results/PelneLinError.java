/*
 * The five fields cross process boundaries as an Android Parcelable. writeToParcel and the Parcel
 * constructor must handle them in the same order, because a Parcel stores values by position, not
 * by name. The public code and message come from an InternalErrorCodes value. The internal code,
 * sub-code and message are set on their own.
 */
package com.pelriren.pelnelin.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/** An error the SDK reports to the app: its InternalErrorCodes number and description, and the detail it met. */
public class PelneLinError implements Parcelable {
    /**
     * Android's Parcelable mechanism finds this static CREATOR field and uses it to rebuild
     * instances on the receiving side.
     */
    public static final Parcelable.Creator<PelneLinError> CREATOR = new Parcelable.Creator<PelneLinError>() {
        @Override
        public PelneLinError createFromParcel(Parcel parcel) {
            return new PelneLinError(parcel);
        }

        @Override
        public PelneLinError[] newArray(int size) {
            return new PelneLinError[size];
        }
    };

    private int errorCode;
    private String errorMessage;
    private int internalErrorCode;
    private int internalErrorSubCode;
    private String internalErrorMessage;

    /**
     * Leaves both codes at 0 and both messages null until a setter runs.
     */
    public PelneLinError() {
    }

    public PelneLinError(InternalErrorCodes code) {
        setErrorCode(code);
    }

    /**
     * Reads int, string, int, int, string in exactly the order writeToParcel writes them;
     * reordering either side shifts every later field.
     */
    protected PelneLinError(Parcel parcel) {
        errorCode = parcel.readInt();
        errorMessage = parcel.readString();
        internalErrorCode = parcel.readInt();
        internalErrorSubCode = parcel.readInt();
        internalErrorMessage = parcel.readString();
    }

    /**
     * Copies the enum's number and description, so E112 gives 112 and "Device is not registered";
     * a null code throws NullPointerException at getCode.
     */
    public void setErrorCode(InternalErrorCodes code) {
        this.errorCode = code.getCode();
        this.errorMessage = code.getDesc();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getInternalErrorCode() {
        return internalErrorCode;
    }

    public void setInternalErrorCode(int internalErrorCode) {
        this.internalErrorCode = internalErrorCode;
    }

    public int getInternalErrorSubCode() {
        return internalErrorSubCode;
    }

    public void setInternalErrorSubCode(int internalErrorSubCode) {
        this.internalErrorSubCode = internalErrorSubCode;
    }

    public String getInternalErrorMessage() {
        return internalErrorMessage;
    }

    public void setInternalErrorMessage(String internalErrorMessage) {
        this.internalErrorMessage = internalErrorMessage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(errorCode);
        parcel.writeString(errorMessage);
        parcel.writeInt(internalErrorCode);
        parcel.writeInt(internalErrorSubCode);
        parcel.writeString(internalErrorMessage);
    }
}
