package orion.acquila.libra.net;

import json.JsonField;

public class KernelConfig2 {

    @JsonField(name = "KernelFormat")
    private String kernelFormat;

    public String getKernelFormat() {
        return kernelFormat;
    }

    public void setKernelFormat(String kernelFormat) {
        this.kernelFormat = kernelFormat;
    }

}
