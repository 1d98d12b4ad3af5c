/*
 * Configuration mapped from JSON by Moshi, holding certificate hashes, a log level and a custom UI
 * index. Each getter sends a fixed id through readField, which picks the field from the remainder
 * of that id modulo the runtime key.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

import java.util.List;

public class SdkConfig {
    @Json(name="certificationHash")
    private List<String> certificationHash;
    @Json(name="logLevel")
    private String logLevel;
    @Json(name="customUIIndex")
    private int customUIIndex;

    // Selects a field by the id reduced with the runtime key.
    private Object readField(int id, Object... args) {
        int selector = id % (MtKey.nextInt() ^ 0x3ab574e5);
        Object value;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    return null;
                }
                value = this.logLevel;
            } else {
                // Boxed here and unboxed in getCustomUIIndex, which throws if its id reduces to no
                // field and null comes back.
                value = this.customUIIndex;
            }
        } else {
            value = this.certificationHash;
        }
        return value;
    }

    public Object invoke(int id, Object... args) {
        return readField(id, args);
    }

    public List<String> getCertificationHash() {
        return (List) readField(29497);
    }

    public String getLogLevel() {
        return (String) readField(67598);
    }

    public int getCustomUIIndex() {
        return (Integer) readField(97093);
    }
}
