/*
 * Maps one terminal configuration record from JSON, through Moshi, into twenty-two String fields,
 * and serves it as a ConfigEntry whose label is the AID and whose data is the kernel format. Every
 * getter and setter passes a fixed code to dispatchField, which takes it modulo a divisor read
 * from SeedMixer: results 1 to 22 read a field and results 23 to 44 write params[0]. Which field a
 * given code reaches depends on that divisor, so codes must not be edited or swapped on the
 * assumption that they map by name. checkRange is a standalone static check that uses none of the
 * fields.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class TerminalConfig extends ConfigEntry {

    /**
     * Every value is kept as text, including those whose keys name limits, counts or timeouts. Any
     * parsing into numbers is left to the code that reads them.
     */
    @Json(name = "AutoSetlTime")
    private String autoSetlTime;

    @Json(name = "EmvTerminalType")
    private String emvTerminalType;

    @Json(name = "CntlsFloorLimit")
    private String cntlsFloorLimit;

    @Json(name = "MaxAutoSettleTry")
    private String maxAutoSettleTry;

    @Json(name = "")
    private String unnamedValue;

    @Json(name = "CurBatNo")
    private String curBatNo;

    @Json(name = "TermFlag1")
    private String termFlag1;

    @Json(name = "TermFlag2")
    private String termFlag2;

    @Json(name = "DefCurCode")
    private String defCurCode;

    @Json(name = "TermFlag3")
    private String termFlag3;

    @Json(name = "DefCountryCode")
    private String defCountryCode;

    @Json(name = "CntlsTrnLimit")
    private String cntlsTrnLimit;

    @Json(name = "CntlsTermCap")
    private String cntlsTermCap;

    @Json(name = "Retry_Connection")
    private String retryConnection;

    @Json(name = "TrnxType")
    private String trnxType;

    @Json(name = "AID")
    private String aid;

    @Json(name = "TimeOut_Connection")
    private String timeoutConnection;

    @Json(name = "CntlsAddCap")
    private String cntlsAddCap;

    @Json(name = "KernelFormat")
    private String kernelFormat;

    @Json(name = "KernelFormatSCA")
    private String kernelFormatSca;

    @Json(name = "CntlsCVMLimit")
    private String cntlsCvmLimit;

    @Json(name = "KernelId")
    private String kernelId;

    /**
     * Accepts value only when it lies between two bounds, both inclusive. The upper bound comes
     * from RangeSeed and the lower from Mt19937, each XORed with a constant and read anew on every
     * call. The lower bound is drawn only after the upper check passes. For example, if the bounds
     * came out as 10 and 100, then 10 and 100 pass, while 9 and 101 throw
     * IllegalArgumentException.
     */
    public static void checkRange(int value) {
        int upperSeed = RangeSeed.nextInt();
        if (value <= (upperSeed ^ 0xE5CEDD69)) {
            int lowerSeed = Mt19937.nextInt();
            if (value >= (lowerSeed ^ 0xF4D20C4E)) {
                // Returning normally is the only signal that the value passed; there is no boolean
                // result.
                return;
            }
        }
        // Failing either bound throws with no message, so the caller cannot tell which bound
        // failed.
        throw new IllegalArgumentException();
    }

    private Object dispatchField(int code, Object... params) {
        // Java's % keeps the sign of code, so the positive codes used here give a non-negative
        // segment below the divisor's magnitude. A zero divisor throws ArithmeticException.
        int segment = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (segment) {
            // Read cases 1 to 22 follow the order below, and each field's write case is its read
            // case plus 22. A segment of 0 or above 44 returns null without touching any field.
            case 1:
                return aid;
            case 2:
                return autoSetlTime;
            case 3:
                return cntlsAddCap;
            case 4:
                return cntlsCvmLimit;
            case 5:
                return cntlsFloorLimit;
            case 6:
                return cntlsTermCap;
            case 7:
                return cntlsTrnLimit;
            case 8:
                return unnamedValue;
            case 9:
                return curBatNo;
            case 10:
                return defCountryCode;
            case 11:
                return defCurCode;
            case 12:
                return emvTerminalType;
            case 13:
                return kernelFormat;
            case 14:
                return kernelFormatSca;
            case 15:
                return kernelId;
            case 16:
                return maxAutoSettleTry;
            case 17:
                return retryConnection;
            case 18:
                return termFlag1;
            case 19:
                return termFlag2;
            case 20:
                return termFlag3;
            case 21:
                return timeoutConnection;
            case 22:
                return trnxType;
            case 23:
                // Write cases cast params[0] to String. A missing argument throws
                // ArrayIndexOutOfBoundsException, a non-String throws ClassCastException, and null
                // is stored as given.
                aid = (String) params[0];
                return null;
            case 24:
                autoSetlTime = (String) params[0];
                return null;
            case 25:
                cntlsAddCap = (String) params[0];
                return null;
            case 26:
                cntlsCvmLimit = (String) params[0];
                return null;
            case 27:
                cntlsFloorLimit = (String) params[0];
                return null;
            case 28:
                cntlsTermCap = (String) params[0];
                return null;
            case 29:
                cntlsTrnLimit = (String) params[0];
                return null;
            case 30:
                unnamedValue = (String) params[0];
                return null;
            case 31:
                curBatNo = (String) params[0];
                return null;
            case 32:
                defCountryCode = (String) params[0];
                return null;
            case 33:
                defCurCode = (String) params[0];
                return null;
            case 34:
                emvTerminalType = (String) params[0];
                return null;
            case 35:
                kernelFormat = (String) params[0];
                return null;
            case 36:
                kernelFormatSca = (String) params[0];
                return null;
            case 37:
                kernelId = (String) params[0];
                return null;
            case 38:
                maxAutoSettleTry = (String) params[0];
                return null;
            case 39:
                retryConnection = (String) params[0];
                return null;
            case 40:
                termFlag1 = (String) params[0];
                return null;
            case 41:
                termFlag2 = (String) params[0];
                return null;
            case 42:
                termFlag3 = (String) params[0];
                return null;
            case 43:
                timeoutConnection = (String) params[0];
                return null;
            case 44:
                trnxType = (String) params[0];
                return null;
            default:
                return null;
        }
    }

    /**
     * Getters pass no arguments. If a getter's segment landed on a write case, reading params[0]
     * would throw ArrayIndexOutOfBoundsException; if it fell outside 1 to 44, the getter would
     * return null.
     */
    public String getTermFlag1() {
        return (String) dispatchField(35659);
    }

    public String getEmvTerminalType() {
        return (String) dispatchField(105706);
    }

    /**
     * Exposes the same routing to callers that hold a code. The arguments array becomes params, so
     * a write case reads arguments[0].
     */
    public Object dispatch(int commandId, Object... arguments) {
        return dispatchField(commandId, arguments);
    }

    /**
     * If a setter's segment falls on a read case, its value is ignored: that case returns a field,
     * and the return is discarded.
     */
    public void setCntlsTermCap(String value) {
        dispatchField(59020, value);
    }

    public String getCurBatNo() {
        return (String) dispatchField(24589);
    }

    public String getTrnxType() {
        return (String) dispatchField(109403);
    }

    public void setTermFlag1(String value) {
        dispatchField(51658, value);
    }

    public void setTimeoutConnection(String value) {
        dispatchField(61493, value);
    }

    public void setCntlsCvmLimit(String value) {
        dispatchField(109407, value);
    }

    public String getCntlsTrnLimit() {
        return (String) dispatchField(78663);
    }

    public void setKernelId(String value) {
        dispatchField(49197, value);
    }

    public void setMaxAutoSettleTry(String value) {
        dispatchField(115564, value);
    }

    public String getTimeoutConnection() {
        return (String) dispatchField(99570);
    }

    public void setTermFlag3(String value) {
        dispatchField(87301, value);
    }

    public String getRetryConnection() {
        return (String) dispatchField(14765);
    }

    public void setCurBatNo(String value) {
        dispatchField(70084, value);
    }

    public void setAid(String value) {
        dispatchField(24603, value);
    }

    public String getAutoSetlTime() {
        return (String) dispatchField(108154);
    }

    public String getKernelId() {
        return (String) dispatchField(103251);
    }

    public void setDefCurCode(String value) {
        dispatchField(105727, value);
    }

    public String getMaxAutoSettleTry() {
        return (String) dispatchField(67611);
    }

    public void setKernelFormat(String value) {
        dispatchField(25844, value);
    }

    public String getTermFlag2() {
        return (String) dispatchField(109400);
    }

    public void setTermFlag2(String value) {
        dispatchField(24621, value);
    }

    public String getKernelFormat() {
        return (String) dispatchField(82356);
    }

    public String getCntlsAddCap() {
        return (String) dispatchField(60224);
    }

    public void setDefCountryCode(String value) {
        dispatchField(46734, value);
    }

    public String getKernelFormatSca() {
        return (String) dispatchField(55319);
    }

    public void setEmvTerminalType(String value) {
        dispatchField(19698, value);
    }

    public void setRetryConnection(String value) {
        dispatchField(81153, value);
    }

    public void setCntlsFloorLimit(String value) {
        dispatchField(87286, value);
    }

    public String getUnnamedValue() {
        return (String) dispatchField(3695);
    }

    public void setCntlsTrnLimit(String value) {
        dispatchField(18464, value);
    }

    public String getDefCountryCode() {
        return (String) dispatchField(3697);
    }

    public String getAid() {
        return (String) dispatchField(17207);
    }

    public void setTrnxType(String value) {
        dispatchField(8647, value);
    }

    public String getTermFlag3() {
        return (String) dispatchField(40577);
    }

    public void setKernelFormatSca(String value) {
        dispatchField(22158, value);
    }

    public void setUnnamedValue(String value) {
        dispatchField(4946, value);
    }

    public String getDefCurCode() {
        return (String) dispatchField(102018);
    }

    public String getCntlsCvmLimit() {
        return (String) dispatchField(117988);
    }

    public void setAutoSetlTime(String value) {
        dispatchField(57787, value);
    }

    public String getCntlsFloorLimit() {
        return (String) dispatchField(68829);
    }

    public void setCntlsAddCap(String value) {
        dispatchField(103261, value);
    }

    public String getCntlsTermCap() {
        // Unlike the other accessors, this one passes 6. Whenever the divisor's magnitude exceeds
        // 6, the segment is 6 itself, which is the cntlsTermCap read case.
        return (String) dispatchField(6);
    }

    /** The entry's label in the kernel: the AID it configures. */
    @Override
    public String getLabel() {
        // Delegates through getAid, so it shares that getter's code and the case it selects.
        return getAid();
    }

    /** The entry's data: its kernel format (TLV in hex). */
    @Override
    public String getData() {
        // Delegates through getKernelFormat, so the data follows whatever case that getter's code
        // selects.
        return getKernelFormat();
    }
}
