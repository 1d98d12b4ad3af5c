/*
 * Carries UI settings read from a response: a UI index, a log level, and two string-to-string maps
 * for colors and icons, which Moshi fills by JSON field name.
 */
package com.pelriren.pelnelin.model.response;

import com.squareup.moshi.Json;

import java.util.Map;

public class CustomUIResponse {
    /**
     * There is no setter, so the index is set only through deserialization and stays 0 when the
     * JSON omits it.
     */
    @Json(name = "customUIIndex")
    private int customUIIndex;
    @Json(name = "logLevel")
    private String logLevel;
    /**
     * Both maps stay null rather than empty when the JSON lacks them, so their getters can return
     * null.
     */
    @Json(name = "appColorsMap")
    private Map<String, String> appColorsMap = null;
    @Json(name = "appIconsMap")
    private Map<String, String> appIconsMap = null;

    public int getCustomUIIndex() {
        return customUIIndex;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public Map<String, String> getAppColorsMap() {
        return appColorsMap;
    }

    public void setAppColorsMap(Map<String, String> appColorsMap) {
        this.appColorsMap = appColorsMap;
    }

    public Map<String, String> getAppIconsMap() {
        return appIconsMap;
    }

    public void setAppIconsMap(Map<String, String> appIconsMap) {
        this.appIconsMap = appIconsMap;
    }
}
