/*
 * Holds three boolean flags that Moshi fills by their @Json names and that travel between
 * components as a Parcelable. Getters, setters, describeContents and writeToParcel all go through
 * one private switch, selected by the call code modulo a runtime value from SeedMixer.seed();
 * CREATOR reads the parcel directly instead. Each flag is written and read as one byte, 1 for true
 * and 0 for false, in the fixed order allowStandAlone, app2appIntegration, autoReceipt. Both sides
 * must keep that order.
 */
package com.pelriren.pelnelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import orion.acquila.libra.net.SeedMixer;

public class App2AppConfigurations implements Parcelable {

    @Json(name = "allowStandAlone")
    private boolean allowStandAlone;

    @Json(name = "app2appIntegration")
    private boolean app2appIntegration;

    @Json(name = "autoReceipt")
    private boolean autoReceipt;

    public static final Creator<App2AppConfigurations> CREATOR = new Creator<App2AppConfigurations>() {
        @Override
        public App2AppConfigurations createFromParcel(Parcel in) {
            // Reads the three bytes in the same order the write branch stores them; any nonzero
            // byte counts as true, so a byte of 2 would still give true.
            App2AppConfigurations configurations = new App2AppConfigurations();
            configurations.allowStandAlone = in.readByte() != 0;
            configurations.app2appIntegration = in.readByte() != 0;
            configurations.autoReceipt = in.readByte() != 0;
            return configurations;
        }

        @Override
        public App2AppConfigurations[] newArray(int size) { return new App2AppConfigurations[size]; }
    };

    // Calls are dispatched by the remainder of the code against a runtime key.
    private Object handleApp2AppConfigurationsCreator(int code, Object... args) {
        switch (code % (SeedMixer.seed() ^ 0x3ab574e5)) {
            case 1: return allowStandAlone;
            case 2: return app2appIntegration;
            case 3: return autoReceipt;
            // Setter branches unbox args[0] as a Boolean, so a null argument passed through
            // handleCreator throws NullPointerException here.
            case 5: allowStandAlone = (Boolean)args[0]; return null;
            case 6: app2appIntegration = (Boolean)args[0]; return null;
            case 7: autoReceipt = (Boolean)args[0]; return null;
            // The value for describeContents: 0 declares no special objects, such as file
            // descriptors, in the parcel.
            case 252: return 0;
            case 1221: {
                Parcel dest = (Parcel)args[0];
                // One byte per flag, true as 1 and false as 0; CREATOR must read them back in this
                // same order.
                dest.writeByte(allowStandAlone ? (byte) 1 : 0);
                dest.writeByte(app2appIntegration ? (byte) 1 : 0);
                dest.writeByte(autoReceipt ? (byte) 1 : 0);
                return null;
            }
            default: return null;
        }
    }

    /**
     * The setters are private, so outside code changes the flags only through Moshi, parceling or
     * handleCreator.
     */
    private void setAllowStandAlone(final boolean allowStandAlone) { handleApp2AppConfigurationsCreator(86035, allowStandAlone); }

    private void setApp2appIntegration(final boolean app2appIntegration) { handleApp2AppConfigurationsCreator(41792, app2appIntegration); }

    private void setAutoReceipt(final boolean autoReceipt) { handleApp2AppConfigurationsCreator(73747, autoReceipt); }

    @Override
    public int describeContents() { return (Integer)handleApp2AppConfigurationsCreator(19916); }

    public boolean isAllowStandAlone() { return (Boolean)handleApp2AppConfigurationsCreator(108153); }

    public boolean isApp2appIntegration() { return (Boolean)handleApp2AppConfigurationsCreator(99551); }

    public boolean isAutoReceipt() { return (Boolean)handleApp2AppConfigurationsCreator(82346); }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) { handleApp2AppConfigurationsCreator(81106, dest, flags); }

    /**
     * Opens the private switch to other code; the arguments reach the cases unchanged as args.
     */
    public Object handleCreator(int code, Object... args) {
        return handleApp2AppConfigurationsCreator(code, args);
    }
}
