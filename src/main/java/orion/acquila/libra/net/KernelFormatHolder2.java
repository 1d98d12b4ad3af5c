package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class KernelFormatHolder2 {
  @Json(name = "KernelFormat")
  private String kernelFormat;

  private Object accessKernelFormat(int action, Object... params) {
    int op = action % (SeedMixer.nextInt() ^ 0x3ab574e5);
    String result;
    if (op != 1) {
      result = null;
      if (op != 2) {
        return null;
      }
      kernelFormat = (String) params[0];
    } else {
      result = kernelFormat;
    }
    return result;
  }

  public Object dispatch(int action, Object... params) {
    return this.accessKernelFormat(action, params);
  }

  public void setKernelFormat(String kernelFormat) {
    this.accessKernelFormat(102009, kernelFormat);
  }

  public String getKernelFormat() {
    return (String) this.accessKernelFormat(93405);
  }
}
