/*
 * Moshi-mapped holder for one string read from the JSON key "KernelFormat". Both accessors route
 * through the handle selector.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class AppLabelRecord {

    @Json(name = "KernelFormat")
    private String kernelFormat;

    private Object handle(int mask, Object... args) {
        // A value that matches no case falls through to return null, so the getter then yields
        // null rather than failing.
        switch (mask % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                this.kernelFormat = (String) args[0];
                return null;
            case 1:
                return this.kernelFormat;
        }
        return null;
    }

    public void setKernelFormat(String kernelFormat) {
        handle(0x6E6D, kernelFormat);
    }

    public String getKernelFormat() {
        return (String) handle(0x399D);
    }

    public Object dispatch(int mask, Object... o) {
        return handle(mask, o);
    }
}
