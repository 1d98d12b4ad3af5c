package orion.acquila.libra.net;

import com.pelriren.pelnelin.outcome.OutcomeType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

/** Reads the kernel outcome's OutcomeType from its number (the enum's position), as CvmTypeMapper does for CVMType. */
public class OutcomeWrapper {
    @ToJson
    public int toJson(OutcomeType value) {
        return value.ordinal();
    }

    @FromJson
    public OutcomeType fromJson(int value) {
        return OutcomeType.values()[value];
    }
}
