/*
 * Records whether a PIN was received, whether the PIN step timed out or was cancelled, and an
 * error object, and is Parcelable so it can pass between Android components. Getters, setters,
 * describeContents and writeToParcel send fixed codes through dispatchAccess to fieldAccess, where
 * the code modulo a SeedMixer-derived divisor selects the case. The two flags travel as single
 * bytes. pinError is not written, so an object rebuilt from a parcel has it null.
 */
package com.pelriren.pelnelin.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import orion.acquila.libra.net.SeedMixer;

public class PinResult implements Parcelable {
    /**
     * PinResultCreator rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PinResult> CREATOR = new PinResultCreator();
    private boolean pinReceived;
    private boolean pinAppTimeoutOrCancelled;
    private PelneLinError pinError;

    @Override
    public int describeContents() {
        return (Integer) dispatchAccess(110862);
    }

    public PelneLinError getPinError() {
        return (PelneLinError) dispatchAccess(14749);
    }

    public boolean isPinAppTimeoutOrCancelled() {
        return (Boolean) dispatchAccess(54078);
    }

    public boolean isPinReceived() {
        return (Boolean) dispatchAccess(36873);
    }

    public void setPinAppTimeoutOrCancelled(boolean pinAppTimeoutOrCancelled) {
        dispatchAccess(35645, pinAppTimeoutOrCancelled);
    }

    public void setPinError(PelneLinError pinError) {
        dispatchAccess(86035, pinError);
    }

    public void setPinReceived(boolean pinReceived) {
        dispatchAccess(73746, pinReceived);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        dispatchAccess(3679, parcel, Integer.valueOf(i));
    }

    static class PinResultCreator implements Parcelable.Creator<PinResult> {
        PinResultCreator() {
        }

        @Override
        public PinResult createFromParcel(Parcel parcel) {
            return new PinResult(parcel);
        }

        @Override
        public PinResult[] newArray(int i) {
            return new PinResult[i];
        }
    }

    public PinResult() {
    }

    public PinResult(boolean pinReceived, boolean pinAppTimeoutOrCancelled, PelneLinError pinError) {
        this.pinReceived = pinReceived;
        this.pinAppTimeoutOrCancelled = pinAppTimeoutOrCancelled;
        this.pinError = pinError;
    }

    public PinResult(Parcel parcel) {
        // Each flag is one byte, with any non-zero value meaning true. Bytes are read in write
        // order, pinReceived first, so this order must stay in step with the writing case.
        this.pinReceived = parcel.readByte() != 0;
        this.pinAppTimeoutOrCancelled = parcel.readByte() != 0;
    }

    // Reads or writes a field selected by the code reduced modulo a runtime key.
    private Object fieldAccess(int code, Object... args) {
        Object result = null;
        // Java's % keeps the dividend's sign, so positive codes give non-negative remainders, and
        // unmatched ones return null.
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                result = this.pinError;
                break;
            case 2:
                result = this.pinAppTimeoutOrCancelled;
                break;
            case 3:
                result = this.pinReceived;
                break;
            case 4:
                // The Boolean setters unbox args[0], so a null argument throws
                // NullPointerException.
                this.pinAppTimeoutOrCancelled = ((Boolean) args[0]).booleanValue();
                break;
            case 5:
                this.pinError = (PelneLinError) args[0];
                break;
            case 6:
                this.pinReceived = ((Boolean) args[0]).booleanValue();
                break;
            case 252:
                result = 0;
                break;
            case 1221:
                ((Parcel) args[0]).writeByte((byte) (this.pinReceived ? 1 : 0));
                ((Parcel) args[0]).writeByte((byte) (this.pinAppTimeoutOrCancelled ? 1 : 0));
                break;
        }
        return result;
    }

    public Object dispatchAccess(int i, Object... objArr) {
        return fieldAccess(i, objArr);
    }
}
