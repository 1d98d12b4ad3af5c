/*
 * A mutable result bean filled through setters, with no validation. Every boolean starts false and
 * every reference starts null, so an unset field looks the same as a false or absent one. Failures
 * travel in this same object through transactionError, alongside kernel data such as TVR, TSI, AID
 * and kernelResult. Setting one field never changes another, so fields can contradict each other,
 * such as an error alongside emvAccepted true.
 */
package com.pelriren.pelnelin.results;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.kernel.KernelResultType;

import java.util.Map;

/** The outcome of a card or QR transaction as the SDK hands it to the app. */
public class TransactionResult {
    /**
     * Null when no error was recorded; setting it does not reset emvAccepted or any other field.
     */
    private PelneLinError transactionError;
    private String refusalCode;
    private String outcomeMsgId;
    /**
     * The map is stored by reference: the getter returns the very map the setter received, so a
     * change made through either side shows in both.
     */
    private Map<String, String> customMessage;
    /**
     * withPin and pinResult are set separately, so pinResult can be null even when withPin is
     * true.
     */
    private boolean withPin;
    private PinResult pinResult;
    private boolean emvAccepted;
    private String transactionId;
    private String maskedPan;
    private String issuerIdentificationNumber;
    private CardType cardType;
    private String tvr;
    private String tsi;
    private boolean qrTransaction;
    private String applicationPreferredName;
    private String applicationLabel;
    private String aid;
    private boolean scaNeeded;
    /**
     * When this comes from KernelResultType.fromId, an unknown kernel number such as 7 arrives as
     * ERR_BASE, not null; null means the field was never set.
     */
    private KernelResultType kernelResult;
    private String l2ErrorIndication;

    public PelneLinError getTransactionError() { return transactionError; }
    public void setTransactionError(PelneLinError transactionError) { this.transactionError = transactionError; }
    public String getRefusalCode() { return refusalCode; }
    public void setRefusalCode(String refusalCode) { this.refusalCode = refusalCode; }
    public String getOutcomeMsgId() { return outcomeMsgId; }
    public void setOutcomeMsgId(String outcomeMsgId) { this.outcomeMsgId = outcomeMsgId; }
    public Map<String, String> getCustomMessage() { return customMessage; }
    public void setCustomMessage(Map<String, String> customMessage) { this.customMessage = customMessage; }
    public boolean isWithPin() { return withPin; }
    public void setWithPin(boolean withPin) { this.withPin = withPin; }
    public PinResult getPinResult() { return pinResult; }
    public void setPinResult(PinResult pinResult) { this.pinResult = pinResult; }
    public boolean isEMVAccepted() { return emvAccepted; }
    public void setEMVAccepted(boolean emvAccepted) { this.emvAccepted = emvAccepted; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public String getMaskedPan() { return maskedPan; }
    public void setMaskedPan(String maskedPan) { this.maskedPan = maskedPan; }
    public String getIssuerIdentificationNumber() { return issuerIdentificationNumber; }
    public void setIssuerIdentificationNumber(String issuerIdentificationNumber) { this.issuerIdentificationNumber = issuerIdentificationNumber; }
    public CardType getCardType() { return cardType; }
    public void setCardType(CardType cardType) { this.cardType = cardType; }
    /**
     * TVR and TSI are kept as the strings that were set; nothing here parses or checks them as
     * hex.
     */
    public String getTVR() { return tvr; }
    public void setTVR(String tvr) { this.tvr = tvr; }
    public String getTSI() { return tsi; }
    public void setTSI(String tsi) { this.tsi = tsi; }
    public boolean isQRTransaction() { return qrTransaction; }
    public void setQRTransaction(boolean qrTransaction) { this.qrTransaction = qrTransaction; }
    public String getApplicationPreferredName() { return applicationPreferredName; }
    public void setApplicationPreferredName(String applicationPreferredName) { this.applicationPreferredName = applicationPreferredName; }
    public String getApplicationLabel() { return applicationLabel; }
    public void setApplicationLabel(String applicationLabel) { this.applicationLabel = applicationLabel; }
    public String getAID() { return aid; }
    public void setAID(String aid) { this.aid = aid; }
    public boolean isSCANeeded() { return scaNeeded; }
    public void setSCANeeded(boolean scaNeeded) { this.scaNeeded = scaNeeded; }
    public KernelResultType getKernelResult() { return kernelResult; }
    public void setKernelResult(KernelResultType kernelResult) { this.kernelResult = kernelResult; }
    /** The kernel's L2 error indication (hex), when the kernel reported one. */
    public String getL2ErrorIndication() { return l2ErrorIndication; }
    public void setL2ErrorIndication(String l2ErrorIndication) { this.l2ErrorIndication = l2ErrorIndication; }
}
