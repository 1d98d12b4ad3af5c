/*
 * Moshi-mapped holder for pinBlock, pinMac, ipekPekKsn, ipekPekMacKsn, dummyPanIndex and
 * additionalValue, each under a JSON key equal to its field name. Accessors pass codes to
 * dispatch, which returns a field for remainders 1 to 6 and stores args[0] for 7 to 12, both runs
 * in alphabetical field order.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class PinData {

    @Json(name = "pinBlock")
    private String pinBlock;

    @Json(name = "pinMac")
    private String pinMac;

    @Json(name = "ipekPekKsn")
    private String ipekPekKsn;

    @Json(name = "ipekPekMacKsn")
    private String ipekPekMacKsn;

    @Json(name = "dummyPanIndex")
    private int dummyPanIndex;

    @Json(name = "additionalValue")
    private String additionalValue;

    public void setPinBlock(String pinBlock) { dispatch(30732, pinBlock); }

    public String getPinBlock() { return (String) dispatch(17211); }

    public void setPinMac(String pinMac) { dispatch(119224, pinMac); }

    public String getPinMac() { return (String) dispatch(63914); }

    public void setAdditionalValue(String value) { dispatch(17215, value); }

    public String getAdditionalValue() { return (String) dispatch(14752); }

    private Object dispatch(int code, Object... args) {
        // Remainders outside 1 to 12 return null, so a String getter then yields null.
        int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (state) {
            case 1: { return this.additionalValue; }
            case 2: { return this.dummyPanIndex; }
            case 3: { return this.ipekPekKsn; }
            case 4: { return this.ipekPekMacKsn; }
            case 5: { return this.pinBlock; }
            case 6: { return this.pinMac; }
            case 7: { this.additionalValue = (String) args[0]; return null; }
            // Unboxes args[0]; setDummyPanIndex boxes its int so the cast matches, while any other
            // caller must pass an Integer.
            case 8: { this.dummyPanIndex = (int) args[0]; return null; }
            case 9: { this.ipekPekKsn = (String) args[0]; return null; }
            case 10: { this.ipekPekMacKsn = (String) args[0]; return null; }
            case 11: { this.pinBlock = (String) args[0]; return null; }
            case 12: { this.pinMac = (String) args[0]; return null; }
            default: return null;
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    public void setIpekPekKsn(String ipekPekKsn) { dispatch(15987, ipekPekKsn); }

    public String getIpekPekKsn() { return (String) dispatch(120443); }

    public void setDummyPanIndex(int dummyPanIndex) { dispatch(55313, dummyPanIndex); }

    /**
     * Unboxes the Integer from dispatch; a null result from an unmatched remainder throws
     * NullPointerException here instead of returning a default.
     */
    public int getDummyPanIndex() { return (int) dispatch(99551); }

    public String getIpekPekMacKsn() { return (String) dispatch(15980); }

    public void setIpekPekMacKsn(String ipekPekMacKsn) { dispatch(22134, ipekPekMacKsn); }
}
