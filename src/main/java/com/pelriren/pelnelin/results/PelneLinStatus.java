/*
 * A plain mutable holder with no logic. Each flag starts false, and each version and the error
 * start null until a setter fills them. A reader cannot tell a flag that was never set from one
 * that was set to false.
 */
package com.pelriren.pelnelin.results;

/** The SDK's readiness as the engine reports it: POS, NFC, keys, configuration, and the error that stops it. */
public class PelneLinStatus {
    private boolean posReady;
    private boolean nfcActive;
    private boolean keyPresent;
    private boolean configPresent;
    /**
     * The getter and setter for this field spell TMK in upper case.
     */
    private String tmkVersion;
    private String configVersion;
    /**
     * Stays null unless one is assigned; setting an error does not change any readiness flag, so
     * both can hold at once.
     */
    private PelneLinError error;

    public boolean isPosReady() { return posReady; }
    public void setPosReady(boolean posReady) { this.posReady = posReady; }
    public boolean isNfcActive() { return nfcActive; }
    public void setNfcActive(boolean nfcActive) { this.nfcActive = nfcActive; }
    public boolean isKeyPresent() { return keyPresent; }
    public void setKeyPresent(boolean keyPresent) { this.keyPresent = keyPresent; }
    public boolean isConfigPresent() { return configPresent; }
    public void setConfigPresent(boolean configPresent) { this.configPresent = configPresent; }
    public String getTMKVersion() { return tmkVersion; }
    public void setTMKVersion(String tmkVersion) { this.tmkVersion = tmkVersion; }
    public String getConfigVersion() { return configVersion; }
    public void setConfigVersion(String configVersion) { this.configVersion = configVersion; }
    public PelneLinError getError() { return error; }
    public void setError(PelneLinError error) { this.error = error; }
}
