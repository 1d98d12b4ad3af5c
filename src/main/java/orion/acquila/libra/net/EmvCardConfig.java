/*
 * Holds the string fields of one card configuration entry, which Moshi maps to and from the JSON
 * keys named in each @Json annotation. Every getter and setter sends its own control number to one
 * private dispatcher. The dispatcher reduces that number modulo a SeedMixer value XOR a fixed
 * mask, then switches on the result to read or assign a single field. Setters pass the new value
 * as the first vararg element, and the public dispatch method gives other code the same route to
 * any field.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

/**
 * A simple data class representing a card configuration entry.
 */
public class EmvCardConfig {

    @Json(name = "CardTabID")
    private String cardTabId;

    /**
     * This JSON key contains a space, so it cannot come from the field name and has to be given
     * explicitly.
     */
    @Json(name = "Range Low")
    private String rangeLow;

    @Json(name = "CardFlag1")
    private String cardFlag1;

    @Json(name = "CardFlag2")
    private String cardFlag2;

    @Json(name = "PANLength")
    private String panLength;

    @Json(name = "KernelId")
    private String kernelId;

    @Json(name = "BINHigh")
    private String binHigh;

    @Json(name = "CardIssTabID")
    private String cardIssTabId;

    public EmvCardConfig() {
    }

    public String getCardTabId() {
        // The getter returns whatever its index selects. That is cardTabId only if 86035 reduces
        // to case 5; another case gives a different field or null.
        return (String) dispatchField(86035);
    }

    public void setCardTabId(String cardTabId) {
        dispatchField(23364, cardTabId);
    }

    public String getRangeLow() {
        return (String) dispatchField(54084);
    }

    public void setRangeLow(String rangeLow) {
        dispatchField(94649, rangeLow);
    }

    public String getCardFlag1() {
        return (String) dispatchField(35643);
    }

    public void setCardFlag1(String cardFlag1) {
        dispatchField(4926, cardFlag1);
    }

    public String getCardFlag2() {
        return (String) dispatchField(102010);
    }

    public void setCardFlag2(String cardFlag2) {
        dispatchField(9843, cardFlag2);
    }

    public String getPanLength() {
        return (String) dispatchField(111846);
    }

    public void setPanLength(String panLength) {
        dispatchField(46717, panLength);
    }

    public String getKernelId() {
        return (String) dispatchField(9838);
    }

    public void setKernelId(String kernelId) {
        dispatchField(59006, kernelId);
    }

    public String getBinHigh() {
        return (String) dispatchField(76199);
    }

    public void setBinHigh(String binHigh) {
        dispatchField(36879, binHigh);
    }

    public String getCardIssTabId() {
        return (String) dispatchField(108156);
    }

    public void setCardIssTabId(String cardIssTabId) {
        dispatchField(106935, cardIssTabId);
    }

    // Cases 1-8 read a field, cases 9-16 write the same fields in the same order.
    private Object dispatchField(int control, Object... args) {
        // Java's remainder keeps the sign of control, and every control value passed here is
        // positive, so the index is never negative. For a divisor of 100, 86035 would give 35. A
        // divisor of zero would throw ArithmeticException.
        int index = control % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (index) {
            case 1:
                return this.binHigh;
            case 2:
                return this.cardFlag1;
            case 3:
                return this.cardFlag2;
            case 4:
                return this.cardIssTabId;
            case 5:
                return this.cardTabId;
            case 6:
                return this.kernelId;
            case 7:
                return this.panLength;
            case 8:
                return this.rangeLow;
            case 9:
                // Write cases read args[0]. A call with no arguments throws
                // ArrayIndexOutOfBoundsException, and a non-String value throws
                // ClassCastException.
                this.binHigh = (String) args[0];
                return null;
            case 10:
                this.cardFlag1 = (String) args[0];
                return null;
            case 11:
                this.cardFlag2 = (String) args[0];
                return null;
            case 12:
                this.cardIssTabId = (String) args[0];
                return null;
            case 13:
                this.cardTabId = (String) args[0];
                return null;
            case 14:
                this.kernelId = (String) args[0];
                return null;
            case 15:
                this.panLength = (String) args[0];
                return null;
            case 16:
                this.rangeLow = (String) args[0];
                return null;
        }
        // Indices outside 1 to 16 end here, so unmatched reads and unmatched writes both yield
        // null.
        return null;
    }

    public Object dispatch(int control, Object... args) {
        return dispatchField(control, args);
    }
}
