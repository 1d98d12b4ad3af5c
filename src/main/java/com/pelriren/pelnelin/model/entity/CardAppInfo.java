/*
 * Holds one card application record that Room stores as a table row and Moshi reads from or writes
 * to JSON under the same field names. Rows are keyed by the pair of AID and trnxType, so one AID
 * can have a separate row, kernel id and label for each transaction type.
 */
package com.pelriren.pelnelin.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.squareup.moshi.Json;

/**
 * Inserting a second row with an AID and trnxType pair that already exists collides on this
 * composite key.
 */
@Entity(primaryKeys = {"AID", "trnxType"})
public class CardAppInfo {
    @NonNull
    @Json(name = "AID")
    private String AID;
    @NonNull
    @Json(name = "kernelId")
    private int kernelId;
    @Json(name = "appLabel")
    private String appLabel;
    @NonNull
    @Json(name = "cardType")
    private String cardType;

    @NonNull
    @Json(name = "trnxType")
    private String trnxType;

    public CardAppInfo() {
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public int getKernelId() {
        return kernelId;
    }

    public void setKernelId(int kernelId) {
        this.kernelId = kernelId;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTrnxType() {
        return trnxType;
    }

    public void setTrnxType(String trnxType) {
        this.trnxType = trnxType;
    }
}
