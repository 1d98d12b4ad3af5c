/*
 * Holds a kernel outcome as Moshi reads it from JSON: an outcome type, kernel id, error code,
 * flags for advice, reversal and financial, and a nested parameter object. The getters return
 * fields unchanged, except getKernelId, which turns the stored int into text.
 */
package com.pelriren.pelnelin.outcome;

import com.squareup.moshi.Json;

public class L2Outcome {
    @Json(name = "outcomeType")
    private OutcomeType outcomeType;
    @Json(name = "kernelId")
    private int kernelId;
    @Json(name = "errorCode")
    private int errorCode;
    @Json(name = "advice")
    private boolean advice;
    @Json(name = "reversal")
    private boolean reversal;
    @Json(name = "financial")
    private boolean financial;

    /**
     * This stays null when the JSON has no l2OutcomeParameters object, so its getter may return
     * null.
     */
    @Json(name = "l2OutcomeParameters")
    private L2OutcomeParameters l2OutcomeParameters;

    public OutcomeType getOutcomeType() {
        return outcomeType;
    }

    public void setOutcomeType(OutcomeType outcomeType) {
        this.outcomeType = outcomeType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public L2OutcomeParameters getL2OutcomeParameters() {
        return l2OutcomeParameters;
    }

    public void setL2OutcomeParameters(L2OutcomeParameters l2OutcomeParameters) {
        this.l2OutcomeParameters = l2OutcomeParameters;
    }

    // The kernel id is exposed in hexadecimal form
    public String getKernelId() {
        // Integer.toHexString gives lowercase digits without padding or prefix: 42 becomes "2a", 2
        // becomes "2", and -1 becomes "ffffffff". The setter still takes the plain int.
        return Integer.toHexString(kernelId);
    }

    public void setKernelId(int kernelId) {
        this.kernelId = kernelId;
    }

    public boolean isAdvice() {
        return advice;
    }

    public void setAdvice(boolean advice) {
        this.advice = advice;
    }

    public boolean isFinancial() {
        return financial;
    }

    public void setFinancial(boolean financial) {
        this.financial = financial;
    }

    public boolean isReversal() {
        return reversal;
    }

    public void setReversal(boolean reversal) {
        this.reversal = reversal;
    }
}
