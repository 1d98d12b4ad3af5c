/*
 * Groups the receipt, tip and menu options, the App2AppConfigurations and two integer settings of
 * a profile; Moshi fills it from JSON, and it moves between components as a Parcelable. Accessors,
 * describeContents and writeToParcel forward to one private switch, selected by the call code
 * modulo a runtime value from SeedMixer.seed(). The nested CREATOR uses its own switch of the same
 * shape. The parcel constructor reads fields in exactly the order the write branch stores them:
 * four nested Parcelables, then paymentOptionsFlag, then receiptButtonsPermission.
 */
package com.pelriren.pelnelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import orion.acquila.libra.net.SeedMixer;

@Json(name = "appProfile")
public class AppProfile implements Parcelable {

    /**
     * Reads each nested object with its own class's loader; one that was written as null comes
     * back null. The two ints then overwrite the -1 defaults set by the field initializers.
     */
    public AppProfile(Parcel in) {
        this.receiptOptions = in.readParcelable(ReceiptOptions.class.getClassLoader());
        this.tipOptions = in.readParcelable(TipOptions.class.getClassLoader());
        this.menuOptions = in.readParcelable(MenuOptions.class.getClassLoader());
        this.app2AppConfigurations = in.readParcelable(App2AppConfigurations.class.getClassLoader());
        this.paymentOptionsFlag = in.readInt();
        this.receiptButtonsPermission = in.readInt();
    }

    /**
     * Depending on which case the code's remainder selects, the creator builds through the parcel
     * constructor directly or re-enters through its two named creation methods.
     */
    public static final Creator<AppProfile> CREATOR = new Creator<AppProfile>() {
        // Calls are dispatched by the remainder of the code against a runtime key.
        private Object handleAppProfileParcel(int code, Object... args) {
            switch (code % (SeedMixer.seed() ^ 0x3ab574e5)) {
                case 1: return new AppProfile((Parcel)args[0]);
                // Allocates an array of nulls of the requested size; a negative size throws
                // NegativeArraySizeException.
                case 2: return new AppProfile[((Integer)args[0])];
                case 227: return createAppProfile((Parcel)args[0]);
                case 672: return newAppProfileArray((Integer)args[0]);
                default: return null;
            }
        }

        public Object handleParcelCreator(int code, Object... args) {
            return handleAppProfileParcel(code, args);
        }

        @Override
        public AppProfile createFromParcel(Parcel in) { return (AppProfile)handleAppProfileParcel(77654, in); }

        @Override
        public AppProfile[] newArray(int size) { return (AppProfile[])handleAppProfileParcel(43687, size); }

        public AppProfile createAppProfile(Parcel in) { return (AppProfile)handleAppProfileParcel(11062, in); }

        public AppProfile[] newAppProfileArray(int size) { return (AppProfile[])handleAppProfileParcel(113070, size); }
    };

    @Json(name = "receiptOptions")
    private ReceiptOptions receiptOptions;

    @Json(name = "tipOptions")
    private TipOptions tipOptions;

    @Json(name = "menuOptions")
    private MenuOptions menuOptions;

    @Json(name = "app2AppConfigurations")
    private App2AppConfigurations app2AppConfigurations;

    /**
     * Stays -1 when the profile comes from the no-argument constructor and is not set afterwards.
     */
    @Json(name = "paymentOptionsFlag")
    private int paymentOptionsFlag = -1;

    @Json(name = "receiptButtonsPermission")
    private int receiptButtonsPermission = -1;

    public AppProfile() { }

    // Calls are dispatched by the remainder of the code against a runtime key.
    private Object handleAppProfileCreator(int code, Object... args) {
        switch (code % (SeedMixer.seed() ^ 0x3ab574e5)) {
            case 1: return app2AppConfigurations;
            case 2: return menuOptions;
            case 3: return paymentOptionsFlag;
            case 4: return receiptButtonsPermission;
            case 5: return receiptOptions;
            case 6: return tipOptions;
            case 7: app2AppConfigurations = (App2AppConfigurations)args[0]; return null;
            case 8: menuOptions = (MenuOptions)args[0]; return null;
            // The int setters box their argument, so args[0] arrives as an Integer and is unboxed
            // back here.
            case 9: paymentOptionsFlag = (Integer)args[0]; return null;
            case 10: receiptButtonsPermission = (Integer)args[0]; return null;
            case 11: receiptOptions = (ReceiptOptions)args[0]; return null;
            case 12: tipOptions = (TipOptions)args[0]; return null;
            // The value for describeContents: 0 declares no special objects in the parcel.
            case 252: return 0;
            case 1221: {
                Parcel dest = (Parcel)args[0]; final int flags = (Integer)args[1];
                // Nested objects go first, each written with the same flags, then the two ints.
                // AppProfile(Parcel) reads them back in this exact order, so reordering either
                // side misaligns every later field.
                dest.writeParcelable(receiptOptions, flags);
                dest.writeParcelable(tipOptions, flags);
                dest.writeParcelable(menuOptions, flags);
                dest.writeParcelable(app2AppConfigurations, flags);
                dest.writeInt(paymentOptionsFlag);
                dest.writeInt(receiptButtonsPermission);
            }
            // The write branch has no return of its own and runs on into this default, so it also
            // returns null.
            default: return null;
        }
    }

    @Override
    public int describeContents() { return (Integer)handleAppProfileCreator(50641); }

    /**
     * Getters return the stored reference itself, so changes made to a returned options object
     * show up in this profile.
     */
    public App2AppConfigurations getApp2AppConfigurations() { return (App2AppConfigurations)handleAppProfileCreator(81115); }

    public MenuOptions getMenuOptions() { return (MenuOptions)handleAppProfileCreator(79887); }

    public int getPaymentOptionsFlag() { return (Integer)handleAppProfileCreator(52850); }

    public int getReceiptButtonsPermission() { return (Integer)handleAppProfileCreator(18439); }

    public ReceiptOptions getReceiptOptions() { return (ReceiptOptions)handleAppProfileCreator(95867); }

    public TipOptions getTipOptions() { return (TipOptions)handleAppProfileCreator(102013); }

    public void setApp2AppConfigurations(App2AppConfigurations app2AppConfigurations) { handleAppProfileCreator(115533, app2AppConfigurations); }

    public void setMenuOptions(MenuOptions menuOptions) { handleAppProfileCreator(49168, menuOptions); }

    public void setPaymentOptionsFlag(int paymentOptionsFlag) { handleAppProfileCreator(105703, paymentOptionsFlag); }

    public void setReceiptButtonsPermission(int receiptButtonsPermission) { handleAppProfileCreator(119223, receiptButtonsPermission); }

    public void setReceiptOptions(ReceiptOptions receiptOptions) { handleAppProfileCreator(11072, receiptOptions); }

    public void setTipOptions(TipOptions tipOptions) { handleAppProfileCreator(102019, tipOptions); }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) { handleAppProfileCreator(76190, dest, flags); }

    /**
     * Opens the private switch to other code; codes whose remainder matches no case return null.
     */
    public Object handleCreator(int code, Object... args) {
        return handleAppProfileCreator(code, args);
    }
}
