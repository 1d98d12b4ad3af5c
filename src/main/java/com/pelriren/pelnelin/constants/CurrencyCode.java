package com.pelriren.pelnelin.constants;

/** Terminal currencies by their ISO 4217 numeric code. */
public enum CurrencyCode {
    EUR("978");

    private final String code;

    CurrencyCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The currency of an ISO 4217 numeric code (or of its name); null for an unknown one. */
    public static CurrencyCode fromCode(String code) {
        for (CurrencyCode currency : values()) {
            if (currency.code.equals(code) || currency.name().equalsIgnoreCase(code)) {
                return currency;
            }
        }
        return null;
    }
}
