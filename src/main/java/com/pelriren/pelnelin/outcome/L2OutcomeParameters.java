/*
 * Holds the parameter block of a kernel outcome as Moshi maps it from JSON: start and restart
 * details, the CVM type, two UI requests, the card interface, a receipt flag, and three string
 * payloads with their own length fields. It is plain data: every method reads or replaces one
 * field, and nothing here validates values or keeps related fields in step.
 */
package com.pelriren.pelnelin.outcome;

import com.squareup.moshi.Json;

public class L2OutcomeParameters {
    /**
     * Object-typed fields such as this one stay null when the JSON omits them, while int and
     * boolean fields fall back to 0 and false.
     */
    @Json(name = "startType")
    private StartType startType;
    @Json(name = "restart")
    private boolean restart;
    @Json(name = "cvmType")
    private CVMType cvmType;
    /**
     * The JSON key is spelled uiRequestOnOutCome with a capital C and must match the incoming key
     * exactly, or the field stays null.
     */
    @Json(name = "uiRequestOnOutCome")
    private UIRequest uiRequestOnOutCome;
    @Json(name = "uiRequestOnRestart")
    private UIRequest uiRequestOnRestart;
    /**
     * removal is a plain int whose values are neither interpreted nor range-checked here; when the
     * JSON omits it, it is 0.
     */
    @Json(name = "removal")
    private int removal;
    /**
     * Each payload string, onlineResponse, dataRecord and discretionaryData, has its own length
     * field, and the setters store the two separately, so whoever changes a string must also set
     * its length, or readers see a mismatch.
     */
    @Json(name = "onlineResponse")
    private String onlineResponse;
    /**
     * The length arrives as its own JSON number and is not computed from the string, so if the
     * JSON omits it, it reads 0 even when the string is present.
     */
    @Json(name = "onlineResponseLength")
    private int onlineResponseLength;
    @Json(name = "cardInterface")
    private CardInterface cardInterface;
    @Json(name = "dataRecord")
    private String dataRecord;
    @Json(name = "dataRecordLength")
    private int dataRecordLength;
    @Json(name = "discretionaryData")
    private String discretionaryData;
    @Json(name = "discretionaryDataLength")
    private int discretionaryDataLength;
    @Json(name = "fieldOff")
    private String fieldOff;
    @Json(name = "receipt")
    private boolean receipt;
    @Json(name = "onlineResponseType")
    private OnlineResponseType onlineResponseType;

    public StartType getStartType() {
        return startType;
    }

    public void setStartType(StartType startType) {
        this.startType = startType;
    }

    public boolean isRestart() {
        return restart;
    }

    public void setRestart(boolean restart) {
        this.restart = restart;
    }

    public CVMType getCvmType() {
        return cvmType;
    }

    public void setCvmType(CVMType cvmType) {
        this.cvmType = cvmType;
    }

    public UIRequest getUiRequestOnOutCome() {
        return uiRequestOnOutCome;
    }

    public void setUiRequestOnOutCome(UIRequest uiRequestOnOutCome) {
        this.uiRequestOnOutCome = uiRequestOnOutCome;
    }

    public UIRequest getUiRequestOnRestart() {
        return uiRequestOnRestart;
    }

    public void setUiRequestOnRestart(UIRequest uiRequestOnRestart) {
        this.uiRequestOnRestart = uiRequestOnRestart;
    }

    public int getRemoval() {
        return removal;
    }

    public void setRemoval(int removal) {
        this.removal = removal;
    }

    public String getOnlineResponse() {
        return onlineResponse;
    }

    public void setOnlineResponse(String onlineResponse) {
        this.onlineResponse = onlineResponse;
    }

    public int getOnlineResponseLength() {
        return onlineResponseLength;
    }

    public void setOnlineResponseLength(int onlineResponseLength) {
        this.onlineResponseLength = onlineResponseLength;
    }

    public CardInterface getCardInterface() {
        return cardInterface;
    }

    public void setCardInterface(CardInterface cardInterface) {
        this.cardInterface = cardInterface;
    }

    public String getDataRecord() {
        return dataRecord;
    }

    public void setDataRecord(String dataRecord) {
        this.dataRecord = dataRecord;
    }

    public int getDataRecordLength() {
        return dataRecordLength;
    }

    public void setDataRecordLength(int dataRecordLength) {
        this.dataRecordLength = dataRecordLength;
    }

    public String getDiscretionaryData() {
        return discretionaryData;
    }

    public void setDiscretionaryData(String discretionaryData) {
        this.discretionaryData = discretionaryData;
    }

    public int getDiscretionaryDataLength() {
        return discretionaryDataLength;
    }

    public void setDiscretionaryDataLength(int discretionaryDataLength) {
        this.discretionaryDataLength = discretionaryDataLength;
    }

    public String getFieldOff() {
        return fieldOff;
    }

    public void setFieldOff(String fieldOff) {
        this.fieldOff = fieldOff;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public OnlineResponseType getOnlineResponseType() {
        return onlineResponseType;
    }

    public void setOnlineResponseType(OnlineResponseType onlineResponseType) {
        this.onlineResponseType = onlineResponseType;
    }


}
