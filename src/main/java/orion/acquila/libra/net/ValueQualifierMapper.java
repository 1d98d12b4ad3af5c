package orion.acquila.libra.net;

import com.pelriren.pelnelin.outcome.ValueQualifierType;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;

public class ValueQualifierMapper {
    private Object resolve(int code, Object... args) {
        Object result;
        int seed = SeedMixer.nextInt() ^ 0x3ab574e5;
        int tag = code % seed;
        if (tag != 1) {
            if (tag != 2) return null;
            ValueQualifierType t = (ValueQualifierType) args[0];
            return t.i;
        }
        int c = (Integer) args[0];
        ValueQualifierType[] arr = ValueQualifierType.values();
        result = arr[c];
        return result;
    }

    public Object call(int code, Object... args) { return resolve(code, args); }

    @ToJson
    public int getCode(ValueQualifierType type) {
        return (Integer) resolve(61452, type);
    }

    @FromJson
    public ValueQualifierType fromCode(int code) {
        return (ValueQualifierType) resolve(111840, code);
    }
}
