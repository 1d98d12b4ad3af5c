/*
 * Carries a transaction type and a kernel format that Moshi maps to JSON. The accessors go through
 * a private dispatcher that switches on control modulo a SeedMixer value XOR a fixed mask: indices
 * 4 and 5 read kernelFormat and trnxType, 6 and 7 assign them from args[0], and other indices
 * return null. The static decodeString builds a new string by shifting each code point of its key.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

public class TransactionFormat {
    @Json(name = "TrnxType")
    private String trnxType;

    @Json(name = "KernelFormat")
    @NonNull
    private String kernelFormat;

    public TransactionFormat() {
    }

    public void setTrnxType(String trnxType) {
        dispatchField(78663, trnxType);
    }

    public String getKernelFormat() {
        return (String) dispatchField(49164);
    }

    public String getTrnxType() {
        return (String) dispatchField(56539);
    }

    public void setKernelFormat(String kernelFormat) {
        dispatchField(28273, kernelFormat);
    }


    private Object dispatchField(int control, Object... args) {
        int index = control % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (index) {
            case 4:
                return this.kernelFormat;
            case 5:
                return this.trnxType;
            case 6:
                this.kernelFormat = (String) args[0];
                return null;
            case 7:
                this.trnxType = (String) args[0];
                return null;
        }
        return null;
    }

    public Object dispatch(int control, Object... args) {
        return dispatchField(control, args);
    }

    // Adds (seed ^ position) to every decoded code point, using carry loops for the addition.
    public static String decodeString(String key, short seed) {
        int[] codes = new int[key.length()];
        CharReader reader = new CharReader(key);
        int position = 0;
        while (reader.hasNext()) {
            int raw = reader.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            // With seed 5 at position 2, sum starts at 7. A rotated value of 10 then passes
            // through the carry loop, giving 17 before transform.mix.
            int sum = seed ^ position;
            while (value != 0) {
                int partial = sum ^ value;
                value = (value & sum) << 1;
                sum = partial;
            }
            codes[position] = transform.mix(sum);
            // This loop adds one to position, which also counts the code points written and sets
            // the length of the returned string.
            int step = 1;
            while (step != 0) {
                int next = position ^ step;
                step = (position & step) << 1;
                position = next;
            }
        }
        return new String(codes, 0, position);
    }
}
