package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class KernelConfig2 {

    @Json(name = "KernelFormat")
    private String kernelFormat;

    public String getKernelFormat() {
        return kernelFormat;
    }

    public void setKernelFormat(String kernelFormat) {
        this.kernelFormat = kernelFormat;
    }

}
