package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class ConfigRecord {

    @Json(name = "KeyIndex")
    private String keyIndex;
    @Json(name = "KernelFormat")
    private String kernelFormat;
    @Json(name = "RID")
    private String rid;

    private Object accessField(int i, Object... args) {
        switch (i % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return kernelFormat;
            case 2:
                return keyIndex;
            case 3:
                return rid;
            case 4:
                kernelFormat = (String) args[0];
                break;
            case 5:
                keyIndex = (String) args[0];
                break;
            case 6:
                rid = (String) args[0];
                break;
        }
        return null;
    }


    public Object dispatch(int i, Object... args) {
        return accessField(i, args);
    }

    public String getRid() {
        return (String) accessField(74972, new Object[0]);
    }

    public void setRid(String rid) {
        accessField(22128, rid);
    }

    public String getKernelFormat() {
        return (String) accessField(121673, new Object[0]);
    }

    public void setKernelFormat(String kernelFormat) {
        accessField(68829, kernelFormat);
    }

    public void setKeyIndex(String keyIndex) {
        accessField(104469, keyIndex);
    }

    public String getKeyIndex() {
        return (String) accessField(72512, new Object[0]);
    }
}
