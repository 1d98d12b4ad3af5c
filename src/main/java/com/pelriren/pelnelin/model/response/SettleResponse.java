/*
 * Carries a settlement result, its message, a batch number and count and amount pairs for sales,
 * voids and refunds. Moshi reads it from JSON, and Android passes it between components as a
 * Parcelable. writeToParcel and the Parcel constructor form one encoding: CREATOR calls the
 * constructor, which must read the fields in exactly the order writeToParcel wrote them. Counts
 * and amounts are kept as strings, so no number parsing or rounding happens here.
 */
package com.pelriren.pelnelin.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class SettleResponse implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparceling; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<SettleResponse> CREATOR = new Creator<SettleResponse>() {
        @Override
        public SettleResponse createFromParcel(Parcel in) {
            return new SettleResponse(in);
        }

        @Override
        public SettleResponse[] newArray(int size) {
            return new SettleResponse[size];
        }
    };
    /**
     * This is a boxed Boolean, so a response without the field leaves it null rather than false,
     * and the parcel encoding keeps that third state.
     */
    @Json(name = "settlementResult")
    private Boolean settlementResult;
    @Json(name = "settlementResultMessage")
    private String settlementResultMessage;
    @Json(name = "settlementSaleCount")
    private String settlementSaleCount;
    @Json(name = "settlementSaleAmount")
    private String settlementSaleAmount;
    @Json(name = "settlementVoidCount")
    private String settlementVoidCount;
    @Json(name = "settlementVoidAmount")
    private String settlementVoidAmount;
    @Json(name = "batchNumber")
    private String batchNumber;
    @Json(name = "settlementRefundCount")
    private String settlementRefundCount;
    @Json(name = "settlementRefundAmount")
    private String settlementRefundAmount;

    /**
     * This no-arg constructor builds an instance without a parcel, and Moshi uses it to create the
     * object before filling the fields.
     */
    public SettleResponse() {

    }

    public SettleResponse(Parcel in) {
        // A presence byte, followed by the value byte when the result is set
        if (in.readByte() == 0) {
            settlementResult = null;
        } else {
            // Any nonzero value byte reads as true, which matches the 1 written for true.
            settlementResult = in.readByte() != 0;
        }
        // The strings follow in the same order writeToParcel uses; swapping two reads here without
        // changing the writes would silently put, for example, the refund amount into the refund
        // count.
        settlementResultMessage = in.readString();
        settlementSaleCount = in.readString();
        settlementSaleAmount = in.readString();
        settlementVoidCount = in.readString();
        settlementVoidAmount = in.readString();
        batchNumber = in.readString();
        settlementRefundCount = in.readString();
        settlementRefundAmount = in.readString();
    }

    public Boolean getSettlementResult() {
        return settlementResult;
    }

    public void setSettlementResult(Boolean settlementResult) {
        this.settlementResult = settlementResult;
    }

    public String getSettlementResultMessage() {
        return settlementResultMessage;
    }

    public void setSettlementResultMessage(String settlementResultMessage) {
        this.settlementResultMessage = settlementResultMessage;
    }


    public String getSettlementSaleCount() {
        return settlementSaleCount;
    }

    public void setSettlementSaleCount(String settlementSaleCount) {
        this.settlementSaleCount = settlementSaleCount;
    }

    public String getSettlementSaleAmount() {
        return settlementSaleAmount;
    }

    public void setSettlementSaleAmount(String settlementSaleAmount) {
        this.settlementSaleAmount = settlementSaleAmount;
    }

    public String getSettlementVoidCount() {
        return settlementVoidCount;
    }

    public void setSettlementVoidCount(String settlementVoidCount) {
        this.settlementVoidCount = settlementVoidCount;
    }

    public String getSettlementVoidAmount() {
        return settlementVoidAmount;
    }

    public void setSettlementVoidAmount(String settlementVoidAmount) {
        this.settlementVoidAmount = settlementVoidAmount;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getSettlementRefundAmount() {
        return settlementRefundAmount;
    }

    public void setSettlementRefundAmount(String settlementRefundAmount) {
        this.settlementRefundAmount = settlementRefundAmount;
    }

    public String getSettlementRefundCount() {
        return settlementRefundCount;
    }

    public void setSettlementRefundCount(String settlementRefundCount) {
        this.settlementRefundCount = settlementRefundCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, null writes the single byte 0, true writes 1 then 1, and false writes 1
        // then 0, so the reader learns from the first byte whether a second byte follows.
        if (settlementResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte((byte) (settlementResult ? 1 : 0));
        }
        dest.writeString(settlementResultMessage);
        dest.writeString(settlementSaleCount);
        dest.writeString(settlementSaleAmount);
        dest.writeString(settlementVoidCount);
        dest.writeString(settlementVoidAmount);
        dest.writeString(batchNumber);
        dest.writeString(settlementRefundCount);
        dest.writeString(settlementRefundAmount);
    }
}
