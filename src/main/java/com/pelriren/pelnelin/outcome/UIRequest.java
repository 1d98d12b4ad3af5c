/*
 * Holds the fields of a UI request, which Moshi maps to and from JSON keys through the @Json
 * names, and exposes them through getters and setters that never touch the fields directly. Each
 * accessor passes a fixed integer code to dispatchAccess, which forwards it to fieldAccess. There
 * the code is taken modulo a divisor computed from SeedMixer.nextInt() XOR a constant, and the
 * remainder picks the case that reads or writes a field. Setters pass the new value as args[0] and
 * get null back. getMsgId returns a String: one case formats the int msgId through a pattern built
 * at call time.
 */
package com.pelriren.pelnelin.outcome;

import com.squareup.moshi.Json;

import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.SeedMixer;

public class UIRequest {
    /**
     * Moshi reads and writes the key given in the annotation, not the Java field name, so renaming
     * a field keeps the wire key and editing the annotation changes it.
     */
    @Json(name = "currencyCode")
    private String currencyCode;
    @Json(name = "holdTime")
    private String holdTime;
    @Json(name = "languagePreference")
    private String languagePreference;
    @Json(name = "msgId")
    private int msgId;
    @Json(name = "present")
    private boolean present;
    @Json(name = "transactionStatus")
    private int transactionStatus;
    @Json(name = "value")
    private String value;
    @Json(name = "valueQualifier")
    private ValueQualifierType valueQualifier;

    public String getCurrencyCode() {
        return (String) dispatchAccess(23352);
    }

    public String getHoldTime() {
        return (String) dispatchAccess(97093);
    }

    public String getLanguagePreference() {
        return (String) dispatchAccess(22125);
    }

    /**
     * The return type is String while msgId is an int, so the case reached must yield a formatted
     * String rather than the boxed int.
     */
    public String getMsgId() {
        return (String) dispatchAccess(14752);
    }

    /**
     * Unboxing the Integer means a null from a remainder with no case throws NullPointerException
     * here instead of returning 0.
     */
    public int getTransactionStatus() {
        return (Integer) dispatchAccess(28272);
    }

    public String getValue() {
        return (String) dispatchAccess(89723);
    }

    public ValueQualifierType getValueQualifier() {
        return (ValueQualifierType) dispatchAccess(66373);
    }

    public boolean isPresent() {
        return (Boolean) dispatchAccess(50397);
    }

    public void setCurrencyCode(String currencyCode) {
        dispatchAccess(54085, currencyCode);
    }

    public void setHoldTime(String holdTime) {
        dispatchAccess(47941, holdTime);
    }

    public void setLanguagePreference(String languagePreference) {
        dispatchAccess(92186, languagePreference);
    }

    /**
     * The int is autoboxed into the varargs array, and the msgId write case unboxes it again with
     * (int) args[0].
     */
    public void setMsgId(int msgId) {
        dispatchAccess(83584, msgId);
    }

    public void setPresent(boolean present) {
        dispatchAccess(30738, present);
    }

    public void setTransactionStatus(int transactionStatus) {
        dispatchAccess(45487, transactionStatus);
    }

    public void setValue(String value) {
        dispatchAccess(1244, value);
    }

    public void setValueQualifier(ValueQualifierType valueQualifier) {
        dispatchAccess(23367, valueQualifier);
    }

    // Reads or writes a field selected by the code reduced modulo a runtime key.
    private Object fieldAccess(int code, Object... args) {
        Object result;
        // Java's % takes the sign of the dividend, so these positive codes give a remainder of
        // zero or more whatever the divisor's sign. A zero divisor would throw
        // ArithmeticException, and remainders with no case fall to default.
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                result = currencyCode;
                break;
            case 2:
                result = holdTime;
                break;
            case 3:
                result = languagePreference;
                break;
            case 4: {
                // msgId is boxed into the Object array that String.format expects.
                Object[] formatArgs = {msgId};
                int seed = SeedMixer.nextInt();
                // 0xffffcbe8 is ~0x3417, so (~seed | ~c) & (seed | c) reduces to seed ^ 0x3417,
                // cut to a short.
                short offset = (short) ((~seed | 0xffffcbe8) & (seed | 0x3417));
                int shiftSeed = SeedMixer.nextInt();
                // ~s & m | ~m & s is s ^ 0x6e8, again truncated to a short.
                short shift = (short) (~shiftSeed & 0x6e8 | ~0x6e8 & shiftSeed);
                // The buffer holds at most four code points; a reader yielding more would throw
                // ArrayIndexOutOfBoundsException at the store below.
                int[] codePoints = new int[4];
                CharReader reader = new CharReader("-78]");
                int length = 0;
                // Decodes the format pattern for msgId one code point at a time.
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    // The same Transform instance decodes the input and encodes the output for
                    // this position.
                    Transform transform = Transform.of(codePoint);
                    int key = transform.decode(codePoint);
                    // (a & b) + (a | b) equals a + b, so sum starts at offset + length; with
                    // offset 5 and length 2 that is 0 + 7 = 7.
                    int sum = (offset & length) + (offset | length);
                    // Adds key to sum without the + operator.
                    while (key != 0) {
                        int partial = sum ^ key;
                        key = (key & sum) << 1;
                        sum = partial;
                    }
                    // shift is added with ordinary + after the loop, so the encoded value is
                    // offset + length + key + shift.
                    codePoints[length] = transform.encode(sum + shift);
                    // (n | 1) + (n & 1) equals n + 1: for n = 2 it is 3 + 0, for n = 3 it is 3 +
                    // 1.
                    length = (length | 1) + (length & 1);
                }
                // Only the first length entries form the pattern, which is then applied to msgId.
                result = String.format(new String(codePoints, 0, length), formatArgs);
                break;
            }
            case 5:
                result = transactionStatus;
                break;
            case 6:
                result = value;
                break;
            case 7:
                result = valueQualifier;
                break;
            case 8:
                result = present;
                break;
            case 9:
                // Write cases cast args[0] to the field's type; an argument of another type throws
                // ClassCastException.
                currencyCode = (String) args[0];
                result = null;
                break;
            case 10:
                holdTime = (String) args[0];
                result = null;
                break;
            case 11:
                languagePreference = (String) args[0];
                result = null;
                break;
            case 12:
                msgId = (int) args[0];
                result = null;
                break;
            case 13:
                present = (boolean) args[0];
                result = null;
                break;
            case 14:
                transactionStatus = (int) args[0];
                result = null;
                break;
            case 15:
                value = (String) args[0];
                result = null;
                break;
            case 16:
                valueQualifier = (ValueQualifierType) args[0];
                result = null;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * This is the entry point for every accessor. It hands the code and varargs to fieldAccess
     * unchanged and returns what the selected case produced.
     */
    public Object dispatchAccess(int i, Object... objArr) {
        return fieldAccess(i, objArr);
    }
}
