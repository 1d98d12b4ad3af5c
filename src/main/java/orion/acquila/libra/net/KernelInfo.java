/*
 * Moshi model carrying one string under the JSON key KernelFormat, read and written through
 * dispatch, plus a static helper that assembles an int from consecutive bytes.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class KernelInfo {
    @Json(name = "KernelFormat")
    private String kernelFormat;

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    public String getKernelFormat() {
        return (String) dispatch(12291);
    }

    public void setKernelFormat(String kernelFormat) {
        dispatch(45475, kernelFormat);
    }

    private Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 1: { // get_kernel_format

                result = kernelFormat;
                break;
            }
            case 2: { // set_kernel_format

                this.kernelFormat = (String) args[0];
                break;
            }

            default:
                return null;
        }
        return result;
    }


    // reads length bytes from offset as a big-endian unsigned value
    public static int decodeInt(byte[] data, int offset, int length) {
        if (offset + length > data.length) {
            throw new IllegalArgumentException();
        }
        int value = 0;
        for (int i = 0; i < length; i++) {
            int unsignedByte = data[offset + i] & 0xFF;
            // Each step shifts earlier bytes up 8 bits, so {0x01, 0x02} at offset 0 with length 2
            // gives 0x0102 = 258. With length 4 and a first byte of 0x80 or more the int is
            // negative, and bytes beyond four push the first ones out.
            value = value << 8 | unsignedByte;
        }
        return value;
    }

}
