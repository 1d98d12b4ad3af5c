/*
 * Holds six card values: masked PAN, issuer identification number, preferred name, label, card
 * type and AID. Getters and setters pass fixed codes through dispatchAccess to fieldAccess, where
 * the code modulo a divisor from SeedMixer.nextInt() XOR a constant selects the field to read or
 * write. Reads return the field. Writes store args[0] and return null, and so does any remainder
 * without a case.
 */
package com.pelriren.pelnelin.results;

import com.pelriren.pelnelin.constants.CardType;

import orion.acquila.libra.net.SeedMixer;

public class CardInfo {
    /**
     * Fields start as empty strings and CardType.None, so they stay non-null until a setter stores
     * null.
     */
    private String maskedPan = "";
    private String issuerIdentificationNumber = "";
    private String applicationPreferredName = "";
    private String applicationLabel = "";
    private CardType cardType = CardType.None;
    private String AID = "";

    public String getAID() {
        return (String) dispatchAccess(15978);
    }

    public String getApplicationLabel() {
        return (String) dispatchAccess(23353);
    }

    public String getApplicationPreferredName() {
        return (String) dispatchAccess(105697);
    }

    public CardType getCardType() {
        return (CardType) dispatchAccess(109385);
    }

    public String getIssuerIdentificationNumber() {
        return (String) dispatchAccess(72516);
    }

    public String getMaskedPan() {
        return (String) dispatchAccess(108158);
    }

    public void setAID(String aid) {
        dispatchAccess(82350, aid);
    }

    public void setApplicationLabel(String applicationLabel) {
        dispatchAccess(89725, applicationLabel);
    }

    public void setApplicationPreferredName(String applicationPreferredName) {
        dispatchAccess(104474, applicationPreferredName);
    }

    public void setCardType(CardType cardType) {
        dispatchAccess(59002, cardType);
    }

    public void setIssuerIdentificationNumber(String issuerIdentificationNumber) {
        dispatchAccess(61461, issuerIdentificationNumber);
    }

    public void setMaskedPan(String maskedPan) {
        dispatchAccess(114309, maskedPan);
    }

    // Reads or writes a field selected by the code reduced modulo a runtime key.
    private Object fieldAccess(int code, Object... args) {
        Object result;
        // The remainder takes the dividend's sign, so these positive codes never select a negative
        // case; a zero divisor would throw ArithmeticException.
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                result = AID;
                break;
            case 2:
                result = applicationLabel;
                break;
            case 3:
                result = applicationPreferredName;
                break;
            case 4:
                result = cardType;
                break;
            case 5:
                result = issuerIdentificationNumber;
                break;
            case 6:
                result = maskedPan;
                break;
            case 7:
                // Write cases store args[0] after a cast with no null check, so passing null
                // replaces the non-null default.
                AID = (String) args[0];
                result = null;
                break;
            case 8:
                applicationLabel = (String) args[0];
                result = null;
                break;
            case 9:
                applicationPreferredName = (String) args[0];
                result = null;
                break;
            case 10:
                cardType = (CardType) args[0];
                result = null;
                break;
            case 11:
                issuerIdentificationNumber = (String) args[0];
                result = null;
                break;
            case 12:
                maskedPan = (String) args[0];
                result = null;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Every accessor in this class goes through here, passing its code and arguments straight to
     * fieldAccess.
     */
    public Object dispatchAccess(int i, Object... objArr) {
        return fieldAccess(i, objArr);
    }
}
