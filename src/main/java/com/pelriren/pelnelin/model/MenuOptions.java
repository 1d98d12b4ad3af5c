/*
 * Holds a set of on/off switches, a support phone string and an integer orientation status. Moshi
 * fills them from the JSON keys named in each @Json annotation, and Android can pass the object
 * between components through Parcel. writeToParcel and CREATOR.createFromParcel form a matched
 * pair: both walk the same 23 fields in the same order, so a field added, removed or moved in one
 * must be changed the same way in the other. Getters are public and setters are private, so code
 * outside the class can only read the values once they are parsed or unparceled.
 */
package com.pelriren.pelnelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

/**
 * Moshi's reflective adapter sets these fields directly, so a key missing from the JSON leaves a
 * boolean false, the int 0 and the String null.
 */
public class MenuOptions implements Parcelable {

    @Json(name = "salesButton")
    private boolean salesButton;

    @Json(name = "refundButton")
    private boolean refundButton;

    @Json(name = "voidButton")
    private boolean voidButton;

    @Json(name = "settleButton")
    private boolean settleButton;

    @Json(name = "historyButton")
    private boolean historyButton;

    @Json(name = "cardlessRefund")
    private boolean cardlessRefund;

    @Json(name = "settingsButton")
    private boolean settingsButton;

    @Json(name = "faqButton")
    private boolean faqButton;

    @Json(name = "userGuideButton")
    private boolean userGuideButton;

    @Json(name = "contactUs")
    private boolean contactUs;

    @Json(name = "cardlessVoid")
    private boolean cardlessVoid;

    @Json(name = "tipScreenButton")
    private boolean tipScreenButton;

    @Json(name = "whereIsNfcAntennaButtonVisible")
    private boolean whereIsNfcAntennaButtonVisible;

    @Json(name = "appLanguage")
    private boolean appLanguage;

    @Json(name = "totalOperations")
    private boolean totalOperations;

    @Json(name = "nfcIndicatorSwitchVisible")
    private boolean nfcIndicatorSwitchVisible;

    /**
     * This is the only text field. It may be null, and the parcel code carries null through
     * writeString and readString.
     */
    @Json(name = "supportPhone")
    private String supportPhone;

    @Json(name = "customPage")
    private boolean customPage;

    @Json(name = "setPassword")
    private boolean setPassword;

    @Json(name = "drawerMenu")
    private boolean drawerMenu;

    @Json(name = "orientation")
    private boolean orientation;

    /**
     * Unlike the orientation flag above, this is an int value, so it is parcelled with writeInt
     * rather than as a byte.
     */
    @Json(name = "oriantetionStatus")
    private int oriantetionStatus;

    @Json(name = "reportButton")
    private boolean reportButton;

    public boolean getSalesButton() {
        return this.salesButton;
    }

    private void setSalesButton(boolean salesButton) {
        this.salesButton = salesButton;
    }

    public boolean getRefundButton() {
        return this.refundButton;
    }

    private void setRefundButton(boolean refundButton) {
        this.refundButton = refundButton;
    }

    public boolean getVoidButton() {
        return this.voidButton;
    }

    private void setVoidButton(boolean voidButton) {
        this.voidButton = voidButton;
    }

    public boolean getSettleButton() {
        return this.settleButton;
    }

    private void setSettleButton(boolean settleButton) {
        this.settleButton = settleButton;
    }

    public boolean getHistoryButton() {
        return this.historyButton;
    }

    private void setHistoryButton(boolean historyButton) {
        this.historyButton = historyButton;
    }

    public boolean getCardlessRefund() {
        return this.cardlessRefund;
    }

    private void setCardlessRefund(boolean cardlessRefund) {
        this.cardlessRefund = cardlessRefund;
    }

    public boolean getSettingsButton() {
        return this.settingsButton;
    }

    private void setSettingsButton(boolean settingsButton) {
        this.settingsButton = settingsButton;
    }

    public boolean getFaqButton() {
        return this.faqButton;
    }

    private void setFaqButton(boolean faqButton) {
        this.faqButton = faqButton;
    }

    public boolean getUserGuideButton() {
        return this.userGuideButton;
    }

    private void setUserGuideButton(boolean userGuideButton) {
        this.userGuideButton = userGuideButton;
    }

    public boolean getContactUs() {
        return this.contactUs;
    }

    private void setContactUs(boolean contactUs) {
        this.contactUs = contactUs;
    }

    public boolean getCardlessVoid() {
        return this.cardlessVoid;
    }

    private void setCardlessVoid(boolean cardlessVoid) {
        this.cardlessVoid = cardlessVoid;
    }

    public boolean getTipScreenButton() {
        return this.tipScreenButton;
    }

    private void setTipScreenButton(boolean tipScreenButton) {
        this.tipScreenButton = tipScreenButton;
    }

    public boolean getWhereIsNfcAntennaButtonVisible() {
        return this.whereIsNfcAntennaButtonVisible;
    }

    private void setWhereIsNfcAntennaButtonVisible(boolean isVisible) {
        this.whereIsNfcAntennaButtonVisible = isVisible;
    }

    public boolean getAppLanguage() {
        return this.appLanguage;
    }

    private void setAppLanguage(boolean appLanguage) {
        this.appLanguage = appLanguage;
    }

    public boolean getTotalOperations() {
        return this.totalOperations;
    }

    private void setTotalOperations(boolean totalOperations) {
        this.totalOperations = totalOperations;
    }

    public boolean getNfcIndicatorSwitchVisible() {
        return this.nfcIndicatorSwitchVisible;
    }

    private void setNfcIndicatorSwitchVisible(boolean isVisible) {
        this.nfcIndicatorSwitchVisible = isVisible;
    }

    public String getSupportPhone() {
        return this.supportPhone;
    }

    private void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public boolean getCustomPage() {
        return this.customPage;
    }

    private void setCustomPage(boolean customPage) {
        this.customPage = customPage;
    }

    public boolean getSetPassword() {
        return this.setPassword;
    }

    private void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public boolean getDrawerMenu() {
        return this.drawerMenu;
    }

    private void setDrawerMenu(boolean drawerMenu) {
        this.drawerMenu = drawerMenu;
    }

    public boolean getOrientation() {
        return this.orientation;
    }

    private void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns the primitive int, so a status never set by JSON or a parcel reads as 0.
     */
    public int getOriantetionStatus() {
        return this.oriantetionStatus;
    }

    /**
     * The Integer argument is unboxed when it is stored into the int field.
     */
    private void setOriantetionStatus(Integer oriantetionStatus) {
        this.oriantetionStatus = oriantetionStatus;
    }

    public boolean getReportButton() {
        return this.reportButton;
    }

    private void setReportButton(boolean reportButton) {
        this.reportButton = reportButton;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case the
     * CONTENTS_FILE_DESCRIPTOR bit marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false. For example, salesButton
     * true and refundButton false write 1 then 0. The sequence must match createFromParcel
     * exactly, since a Parcel holds no field names and the reader only knows position.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte(this.salesButton ? (byte) 1 : 0);
        dest.writeByte(this.refundButton ? (byte) 1 : 0);
        dest.writeByte(this.voidButton ? (byte) 1 : 0);
        dest.writeByte(this.settleButton ? (byte) 1 : 0);
        dest.writeByte(this.historyButton ? (byte) 1 : 0);
        dest.writeByte(this.cardlessRefund ? (byte) 1 : 0);
        dest.writeByte(this.settingsButton ? (byte) 1 : 0);
        dest.writeByte(this.faqButton ? (byte) 1 : 0);
        dest.writeByte(this.userGuideButton ? (byte) 1 : 0);
        dest.writeByte(this.contactUs ? (byte) 1 : 0);
        dest.writeByte(this.cardlessVoid ? (byte) 1 : 0);
        dest.writeByte(this.tipScreenButton ? (byte) 1 : 0);
        dest.writeByte(this.whereIsNfcAntennaButtonVisible ? (byte) 1 : 0);
        dest.writeByte(this.appLanguage ? (byte) 1 : 0);
        dest.writeByte(this.totalOperations ? (byte) 1 : 0);
        dest.writeByte(this.nfcIndicatorSwitchVisible ? (byte) 1 : 0);
        // supportPhone sits between the boolean block and customPage. writeString accepts null, so
        // a missing phone comes back as null.
        dest.writeString(this.supportPhone);
        dest.writeByte(this.customPage ? (byte) 1 : 0);
        dest.writeByte(this.setPassword ? (byte) 1 : 0);
        dest.writeByte(this.drawerMenu ? (byte) 1 : 0);
        dest.writeByte(this.orientation ? (byte) 1 : 0);
        // Written as an int, so the reader must use readInt at this position, not readByte, or
        // every later field would shift.
        dest.writeInt(this.oriantetionStatus);
        dest.writeByte(this.reportButton ? (byte) 1 : 0);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MenuOptions> CREATOR = new Parcelable.Creator<MenuOptions>() {
        @Override
        public MenuOptions createFromParcel(Parcel in) {
            // Starts from a default instance and assigns fields directly instead of through the
            // setters. The reads below follow writeToParcel's order one for one.
            MenuOptions options = new MenuOptions();
            // Any nonzero byte decodes as true, so the 1/0 encoding written above maps back to the
            // original flag.
            options.salesButton = in.readByte() != 0;
            options.refundButton = in.readByte() != 0;
            options.voidButton = in.readByte() != 0;
            options.settleButton = in.readByte() != 0;
            options.historyButton = in.readByte() != 0;
            options.cardlessRefund = in.readByte() != 0;
            options.settingsButton = in.readByte() != 0;
            options.faqButton = in.readByte() != 0;
            options.userGuideButton = in.readByte() != 0;
            options.contactUs = in.readByte() != 0;
            options.cardlessVoid = in.readByte() != 0;
            options.tipScreenButton = in.readByte() != 0;
            options.whereIsNfcAntennaButtonVisible = in.readByte() != 0;
            options.appLanguage = in.readByte() != 0;
            options.totalOperations = in.readByte() != 0;
            options.nfcIndicatorSwitchVisible = in.readByte() != 0;
            // readString returns null when writeString was given null, so a null supportPhone
            // survives the trip.
            options.supportPhone = in.readString();
            options.customPage = in.readByte() != 0;
            options.setPassword = in.readByte() != 0;
            options.drawerMenu = in.readByte() != 0;
            options.orientation = in.readByte() != 0;
            // Matches writeInt in writeToParcel. Reading it as a byte instead would misalign
            // reportButton.
            options.oriantetionStatus = in.readInt();
            options.reportButton = in.readByte() != 0;
            return options;
        }

        // Used by the framework when a typed array of this class is unparceled. The slots start
        // null and are filled afterwards.
        @Override
        public MenuOptions[] newArray(int size) {
            return new MenuOptions[size];
        }
    };
}
