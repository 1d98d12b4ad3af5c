/*
 * Maps one sub-terminal to its currency code, as a Room row that Moshi also converts to and from
 * JSON.
 */
package com.pelriren.pelnelin.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

@Entity
public class TerminalCurrency {
    @NonNull
    @Json(name = "currencyCode")
    private String currencyCode;
    /**
     * The key is the sub-terminal id alone, so each sub-terminal holds at most one currency; in
     * JSON this field is named childTerminalId, not subTerminalId.
     */
    @NonNull
    @PrimaryKey
    @Json(name = "childTerminalId")
    private String subTerminalId;

    public TerminalCurrency() {
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(@NonNull String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @NonNull
    public String getSubTerminalId() {
        return subTerminalId;
    }

    public void setSubTerminalId(@NonNull String subTerminalId) {
        this.subTerminalId = subTerminalId;
    }
}
