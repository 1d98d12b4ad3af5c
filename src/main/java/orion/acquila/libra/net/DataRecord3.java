package orion.acquila.libra.net;

// Record whose accessors all route through a selector-based dispatch.
public class DataRecord3 {

    private Object dispatch(int flag, Object... args) {
        Object ret = null;
        int key = SeedMixer.nextInt() ^ 0x3ab574e5;
        switch (flag % key) {
            case 1: ret = type; break;
            case 2: ret = timestamp; break;
            case 3: ret = data; break;
            case 4: ret = count; break;
            case 5: ret = name; break;
            case 6: ret = status; break;
            case 7: ret = label; break;
            case 8: ret = flagged; break;
            case 9: ret = active; break;
            case 10: ret = enabled; break;
            case 11: type = (String) args[0]; break;
            case 12: timestamp = (long) args[0]; break;
            case 13: data = (byte[]) args[0]; break;
            case 14: flagged = (boolean) args[0]; break;
            case 15: active = (boolean) args[0]; break;
            case 16: count = (int) args[0]; break;
            case 17: name = (String) args[0]; break;
            case 18: enabled = (boolean) args[0]; break;
            case 19: status = (ConfigDefaults) args[0]; break;
            case 20: label = (String) args[0]; break;
            default: return null;
        }
        return ret;
    }

    public Object dispatchCall(int flag, Object... args) {
        return dispatch(flag, args);
    }

    public int getCount() {
        return (int) dispatch(7378);
    }

    public void setTimestamp(long timestamp) {
        dispatch(8615, timestamp);
    }

    public void setStatus(ConfigDefaults status) {
        dispatch(111858, status);
    }

    private String name;
    private long timestamp;
    private byte[] data;
    private boolean flagged;
    private boolean active;
    private int count;
    private String type;
    private boolean enabled;
    private ConfigDefaults status;
    private String label;

    public void setData(byte[] data) {
        dispatch(83585, data);
    }

    public void setName(String name) {
        dispatch(109398, name);
    }

    public boolean isActive() {
        return (boolean) dispatch(114306);
    }

    public boolean isEnabled() {
        return (boolean) dispatch(20903);
    }

    public void setType(String type) {
        dispatch(11072, type);
    }

    public ConfigDefaults getStatus() {
        return (ConfigDefaults) dispatch(17212);
    }

    public void setCount(int count) {
        dispatch(109397, count);
    }

    public void setActive(boolean active) {
        dispatch(13534, active);
    }

    public void setFlagged(boolean flagged) {
        dispatch(73754, flagged);
    }

    public String getLabel() {
        return (String) dispatch(60228);
    }

    public void setEnabled(boolean enabled) {
        dispatch(61468, enabled);
    }

    public String getName() {
        return (String) dispatch(86035);
    }

    public void setLabel(String label) {
        dispatch(41806, label);
    }

    public long getTimestamp() {
        return (long) dispatch(38101);
    }

    public byte[] getData() {
        return (byte[]) dispatch(84804);
    }

    public String getType() {
        return (String) dispatch(12291);
    }

    public boolean isFlagged() {
        return (boolean) dispatch(97099);
    }

    public static short swapBytes(short value) {
        int high = value << 8;
        int low = value >>> 8 & 0xFF;
        return (short) (high + low - (low & high));
    }

    // The registration session's values, as the session record keeps them: the secure channel's
    // session id is its time, its IV the encrypted device id blob (the data), the server its name, the
    // attestation key its label; the flags say whether the terminal runs with the PIN app (test mode),
    // must have it (production) and takes an enabled option.

    public long getSessionId() {
        return getTimestamp();
    }

    public byte[] getIv() {
        return getData();
    }

    /** Takes the encrypted device id blob a validated device key exchange gave. */
    public void updateSession(byte[] iv) {
        setData(iv);
    }

    public String getServerUrl() {
        return getName();
    }

    public boolean isTestMode() {
        return isFlagged();
    }

    public boolean isProduction() {
        return isEnabled();
    }

    public boolean isEnabledFlag() {
        return isActive();
    }

    public ConfigDefaults getMode() {
        return getStatus() == null ? ConfigDefaults.DEFAULT : getStatus();
    }

    public ConfigDefaults getConfig() {
        return getMode();
    }

    public String getAttestationKey() {
        return getLabel();
    }
}
