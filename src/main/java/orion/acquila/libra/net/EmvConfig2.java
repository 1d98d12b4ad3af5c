/*
 * Holds an EMV configuration document mapped from JSON by Moshi, with one field per top-level key
 * named in each @Json annotation. Every getter and setter routes through dispatchField with a
 * fixed id. dispatchField reduces that id modulo a value derived from SeedMixer.nextInt(). For
 * remainders 1 to 21 it returns a field, for 22 to 42 it stores args[0] into a field and returns
 * null, and for any other remainder it returns null and changes nothing. Moshi's reflective
 * adapter binds the private fields directly, so JSON mapping does not go through the accessors.
 */
package orion.acquila.libra.net;

import java.util.Map;
import com.pelriren.pelnelin.model.entity.CardAppInfo;

import com.squareup.moshi.Json;

import java.util.List;

public class EmvConfig2 {

    /**
     * appList is the only field that two read cases, 3 and 4, and two write cases, 24 and 25, of
     * dispatchField all reach.
     */
    @Json(name = "AppList")
    private List<AidRecord> appList;

    @Json(name = "card")
    private List<EmvCardConfig> card;

    @Json(name = "ConfigEp")
    private List<AppLabelRecord> configEp;

    @Json(name = "emvApp")
    private List<EmvConfig> emvApp;

    /**
     * Map entries keep raw JSON values as Moshi produces them: strings, Double numbers, booleans,
     * lists and nested maps.
     */
    @Json(name = "EntryPoint")
    private List<Map<String, Object>> entryPoint;

    @Json(name = "EntryPointDRL")
    private List<EntryPointDrlConfig> entryPointDrl;

    @Json(name = "keyTable")
    private List<EmvKeyRecord> keyTable;

    /**
     * Untyped like entryPoint, so readers have to cast map values themselves.
     */
    @Json(name = "L2Manager")
    private List<Map<String, Object>> l2Manager;

    @Json(name = "online")
    private List<KernelConfig3> online;

    @Json(name = "terminal")
    private List<TerminalConfig> terminal;

    /**
     * These later fields carry an explicit null initializer. Moshi leaves it in place when the
     * JSON omits the key, the same result as the fields above.
     */
    @Json(name = "CardAppInfo")
    private List<CardAppInfo> cardAppInfo = null;

    /**
     * A single object rather than a list, as is acquirerPrivateTLV below.
     */
    @Json(name = "rdolClear")
    private KernelConfig2 rdolClear = null;

    @Json(name = "acquirerPrivateTLV")
    private KernelInfo acquirerPrivateTLV = null;

    @Json(name = "icc")
    private List<IccConfig> icc = null;

    @Json(name = "acquirer")
    private List<AcquirerConfig> acquirer = null;

    /**
     * Raw maps again, like entryPoint, l2Manager, issuer and blacklist.
     */
    @Json(name = "RevocationList")
    private List<Map<String, Object>> revocationList = null;

    @Json(name = "caKeyTable")
    private List<ConfigRecord> caKeyTable = null;

    @Json(name = "issuer")
    private List<Map<String, Object>> issuer = null;

    @Json(name = "poi")
    private List<KernelFormatHolder2> poi = null;

    @Json(name = "blacklist")
    private List<Map<String, Object>> blacklist = null;


    /**
     * Getters cast whatever dispatchField returns. When the id's remainder selects a write case or
     * no case, they return null.
     */
    public KernelConfig2 getRdolClear() {
        return (KernelConfig2) dispatchField(87278);
    }

    /**
     * Setters pass the value as args[0]. It is stored only when the id's remainder selects one of
     * the write cases 22 to 42; otherwise it is dropped.
     */
    public void setEmvApp(List<EmvConfig> list) {
        dispatchField(47962, list);
    }

    public List<IccConfig> getIcc() {
        return (List) dispatchField(18448);
    }

    public void setIcc(List<IccConfig> list) {
        dispatchField(70087, list);
    }

    public List<Map<String, Object>> getIssuer() {
        return (List) dispatchField(47945);
    }

    public void setAcquirerPrivateTLV(KernelInfo kernelInfo) {
        dispatchField(19687, kernelInfo);
    }

    public void setCard(List<EmvCardConfig> list) {
        dispatchField(116783, list);
    }

    public List<KernelConfig3> getOnline() {
        return (List) dispatchField(84818);
    }

    public void setOnline(List<KernelConfig3> list) {
        dispatchField(49198, list);
    }

    public void setRdolClear(KernelConfig2 kernelConfig2) {
        dispatchField(75009, kernelConfig2);
    }

    public List<AppLabelRecord> getConfigEp() {
        return (List) dispatchField(19673);
    }

    public List<Map<String, Object>> getEntryPoint() {
        return (List) dispatchField(25820);
    }

    public void setCardAppInfo(List<CardAppInfo> list) {
        dispatchField(33212, list);
    }

    public void setBlacklist(List<Map<String, Object>> list) {
        dispatchField(116781, list);
    }

    public List<EmvConfig> getEmvApp() {
        return (List) dispatchField(49170);
    }

    public List<ConfigRecord> getCaKeyTable() {
        return (List) dispatchField(29502);
    }

    public void setCaKeyTable(List<ConfigRecord> list) {
        dispatchField(93431, list);
    }

    public List<AidRecord> getAppList() {
        return (List) dispatchField(19668);
    }

    /**
     * Uses its own id, but the only appList read cases, 3 and 4, both return that same field.
     */
    public List<AidRecord> getAppListEntries() {
        return (List) dispatchField(67598);
    }

    public void setL2Manager(List<Map<String, Object>> list) {
        dispatchField(31991, list);
    }

    public void setAppList(List<AidRecord> list) {
        dispatchField(8628, list);
    }

    public List<Map<String, Object>> getBlacklist() {
        return (List) dispatchField(11066);
    }

    public List<Map<String, Object>> getL2Manager() {
        return (List) dispatchField(99565);
    }

    public List<TerminalConfig> getTerminal() {
        return (List) dispatchField(22143);
    }

    public void setConfigEp(List<AppLabelRecord> list) {
        dispatchField(34442, list);
    }

    public KernelInfo getAcquirerPrivateTLV() {
        return (KernelInfo) dispatchField(105696);
    }

    /**
     * Like getAppListEntries, any appList write case, 24 or 25, replaces the same appList field.
     */
    public void setAppListEntries(List<AidRecord> list) {
        dispatchField(1253, list);
    }

    public List<EmvKeyRecord> getKeyTable() {
        return (List) dispatchField(8618);
    }

    public void setKeyTable(List<EmvKeyRecord> list) {
        dispatchField(41822, list);
    }

    /**
     * Public entry that forwards any id and arguments, so outside code can reach every read and
     * write case.
     */
    public Object dispatch(int id, Object... args) {
        return dispatchField(id, args);
    }

    public List<Map<String, Object>> getRevocationList() {
        return (List) dispatchField(66386);
    }

    public void setRevocationList(List<Map<String, Object>> list) {
        dispatchField(28308, list);
    }

    public void setEntryPoint(List<Map<String, Object>> list) {
        dispatchField(35673, list);
    }

    public List<EmvCardConfig> getCard() {
        return (List) dispatchField(84808);
    }

    public List<CardAppInfo> getCardAppInfo() {
        return (List) dispatchField(90954);
    }

    public void setAcquirer(List<AcquirerConfig> list) {
        dispatchField(87281, list);
    }

    public List<KernelFormatHolder2> getPoi() {
        return (List) dispatchField(51636);
    }

    public void setPoi(List<KernelFormatHolder2> list) {
        dispatchField(121710, list);
    }

    public void setTerminal(List<TerminalConfig> list) {
        dispatchField(57805, list);
    }

    public List<EntryPointDrlConfig> getEntryPointDrl() {
        return (List) dispatchField(110622);
    }

    public List<AcquirerConfig> getAcquirer() {
        return (List) dispatchField(74970);
    }

    public void setIssuer(List<Map<String, Object>> list) {
        dispatchField(104500, list);
    }

    public void setEntryPointDrl(List<EntryPointDrlConfig> list) {
        dispatchField(86063, list);
    }

    /**
     * The case is chosen by id modulo (0x3ab574e5 xor SeedMixer.nextInt()). The same id can
     * therefore reach a different case if that value changes between calls.
     */
    private Object dispatchField(int id, Object... args) {
        Object obj = null;
        // Java's remainder takes the dividend's sign, so the positive ids used here give
        // non-negative remainders even if the modulus is negative. A zero modulus would throw
        // ArithmeticException.
        switch (id % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 1:
                obj = this.acquirer;
                break;
            case 2:
                obj = this.acquirerPrivateTLV;
                break;
            case 3:
                obj = this.appList;
                break;
            case 4:
                obj = this.appList;
                break;
            case 5:
                obj = this.blacklist;
                break;
            case 6:
                obj = this.caKeyTable;
                break;
            case 7:
                obj = this.card;
                break;
            case 8:
                obj = this.cardAppInfo;
                break;
            case 9:
                obj = this.configEp;
                break;
            case 10:
                obj = this.emvApp;
                break;
            case 11:
                obj = this.entryPoint;
                break;
            case 12:
                obj = this.entryPointDrl;
                break;
            case 13:
                obj = this.icc;
                break;
            case 14:
                obj = this.issuer;
                break;
            case 15:
                obj = this.keyTable;
                break;
            case 16:
                obj = this.l2Manager;
                break;
            case 17:
                obj = this.online;
                break;
            case 18:
                obj = this.poi;
                break;
            case 19:
                obj = this.rdolClear;
                break;
            case 20:
                obj = this.revocationList;
                break;
            case 21:
                obj = this.terminal;
                break;
            // Write cases replace the field with args[0] and leave obj null, so setters get null
            // back.
            case 22:
                this.acquirer = (List) args[0];
                break;
            case 23:
                // This cast checks the runtime type, so an argument that is not a KernelInfo
                // throws ClassCastException. The raw List casts accept any List regardless of
                // element type.
                this.acquirerPrivateTLV = (KernelInfo) args[0];
                break;
            case 24:
                this.appList = (List) args[0];
                break;
            case 25:
                this.appList = (List) args[0];
                break;
            case 26:
                this.blacklist = (List) args[0];
                break;
            case 27:
                this.caKeyTable = (List) args[0];
                break;
            case 28:
                this.card = (List) args[0];
                break;
            case 29:
                this.cardAppInfo = (List) args[0];
                break;
            case 30:
                this.configEp = (List) args[0];
                break;
            case 31:
                this.emvApp = (List) args[0];
                break;
            case 32:
                this.entryPoint = (List) args[0];
                break;
            case 33:
                this.entryPointDrl = (List) args[0];
                break;
            case 34:
                this.icc = (List) args[0];
                break;
            case 35:
                this.issuer = (List) args[0];
                break;
            case 36:
                this.keyTable = (List) args[0];
                break;
            case 37:
                this.l2Manager = (List) args[0];
                break;
            case 38:
                this.online = (List) args[0];
                break;
            case 39:
                this.poi = (List) args[0];
                break;
            case 40:
                this.rdolClear = (KernelConfig2) args[0];
                break;
            case 41:
                this.revocationList = (List) args[0];
                break;
            case 42:
                this.terminal = (List) args[0];
                break;
            // Unmatched remainders return null and leave every field unchanged.
            default:
                return null;
        }
        return obj;
    }
}
