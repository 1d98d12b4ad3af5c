/*
 * Holds device details that Moshi serializes under the @Json key names. Every setter and getter
 * routes through dispatch, where the opcode's remainder against a runtime divisor selects one case
 * that reads or writes a single field.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceInfo3 {
    @Json(name = "isSafetynetSupported")
    private boolean safetynetSupported;

    @Json(name = "acquirerId")
    private long acquirerId;

    @Json(name = "deviceFingerprint")
    private String deviceFingerprint;

    @Json(name = "manufacturer")
    private String manufacturer;

    @Json(name = "model")
    private String model;


    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    public void setSafetynetSupported(boolean supported) {
        dispatch(110619, Boolean.valueOf(supported));
    }

    public void setAcquirerId(long acquirerId) {
        // The long is boxed to Long in the varargs array, and the matching case unboxes it with
        // (long) args[0], so any other boxed type there throws ClassCastException.
        dispatch(94638, acquirerId);
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        dispatch(62685, deviceFingerprint);
    }

    public void setManufacturer(String manufacturer) {
        dispatch(58999, manufacturer);
    }

    public void setModel(String model) {
        dispatch(60229, model);
    }

    public long getAcquirerId() {
        // Unboxing the result means that if this opcode falls to the default case, which returns
        // null, this throws NullPointerException instead of returning 0.
        return (long) dispatch(35642);
    }

    public String getDeviceFingerprint() {
        return (String) dispatch(71284);
    }

    public String getManufacturer() {
        return (String) dispatch(51621);
    }

    public String getModel() {
        return (String) dispatch(77431);
    }

    private Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 1: { // get_acquirer_id

                result = acquirerId;
                break;
            }
            case 2: { // get_device_fingerprint

                result = deviceFingerprint;
                break;
            }
            case 3: { // get_manufacturer

                result = manufacturer;
                break;
            }
            case 4: { // get_model

                result = model;
                break;
            }
            case 5: { // set_acquirer_id

                this.acquirerId = (long) args[0];
                break;
            }
            case 6: { // set_device_fingerprint

                this.deviceFingerprint = (String) args[0];
                break;
            }
            case 7: { // set_manufacturer

                this.manufacturer = (String) args[0];
                break;
            }
            case 8: { // set_model

                this.model = (String) args[0];
                break;
            }
            case 9: { // set_safetynet_supported

                this.safetynetSupported = (boolean) args[0];
                break;
            }

            default:
                return null;
        }
        // Setter cases leave result null, so only getter cases return a value.
        return result;
    }

}
