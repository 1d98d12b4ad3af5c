/*
 * Holds one stored terminal session as a plain mutable bean. Each field has a getter and setter
 * that read or write it directly, with no checks or copies. Unset fields keep Java's defaults of
 * zero, false and null.
 */
package orion.acquila.libra.net;

/** A stored session of the terminal with its flags. */
public class SessionInfo {
    private long timestamp;
    private String type;
    private String name;
    private byte[] data;
    private boolean active;
    private boolean enabled;
    private boolean flagged;
    /**
     * Kept as the enum. A stored number converts back through SessionStatus.fromValue, which turns
     * anything outside 0..1 into DEFAULT, so 5 reads back as DEFAULT.
     */
    private SessionStatus status;
    private int count;
    private long track2Data;
    private String macKey;
    private String label;

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * The array is taken in and handed out by reference, so a caller's later changes to it show up
     * in this object.
     */
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isFlagged() { return flagged; }
    public void setFlagged(boolean flagged) { this.flagged = flagged; }
    public SessionStatus getStatus() { return status; }
    public void setStatus(SessionStatus status) { this.status = status; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public long getTrack2Data() { return track2Data; }
    public void setTrack2Data(long track2Data) { this.track2Data = track2Data; }
    public String getMacKey() { return macKey; }
    public void setMacKey(String macKey) { this.macKey = macKey; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
