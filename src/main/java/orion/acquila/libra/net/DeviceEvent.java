/*
 * Moshi-mapped event with JSON keys EventId, Description and DeviceProperty; every accessor passes
 * a code to dispatch, which returns a field for remainders 1 to 3 and assigns args[0] to one for 4
 * to 6.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceEvent {

    @Json(name = "EventId")
    private String eventId;

    @Json(name = "Description")
    private String description;

    @Json(name = "DeviceProperty")
    private DeviceInfo deviceProperty;

    public String getEventId() { return (String) dispatch(88489); }

    public void setDeviceProperty(DeviceInfo deviceProperty) { dispatch(102012, deviceProperty); }

    public DeviceInfo getDeviceProperty() { return (DeviceInfo) dispatch(20895); }

    public void setEventId(String eventId) { dispatch(31958, eventId); }

    public void setDescription(String description) { dispatch(2464, description); }

    public String getDescription() { return (String) dispatch(47934); }

    private Object dispatch(int code, Object... args) {
        int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (state) {
            case 1: { return this.description; }
            case 2: { return this.deviceProperty; }
            case 3: { return this.eventId; }
            // Setter cases cast args[0]; a value of the wrong type throws ClassCastException.
            case 4: { this.description = (String) args[0]; return null; }
            case 5: { this.deviceProperty = (DeviceInfo) args[0]; return null; }
            case 6: { this.eventId = (String) args[0]; return null; }
            default: return null;
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    public static boolean isSupported() {
        // True only when isSandboxed is true and fieldValueMatches is false; fieldValueMatches is
        // not called when the first check is false.
        return PostRunnable.isSandboxed() && !TaskRunner.fieldValueMatches();
    }
}
