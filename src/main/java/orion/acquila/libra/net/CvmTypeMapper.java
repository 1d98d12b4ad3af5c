/*
 * Moshi adapter that writes a CVMType as its index field and reads it back by position in
 * CVMType.values(); dispatch exposes both directions.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.outcome.CVMType;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;

public class CvmTypeMapper {
    @ToJson
    public int getCvmIndex(CVMType type) {
        return type.index;
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        switch (id % (DispatchSeed.value() ^ 0x3ab574e5)) {
            case 1:
                return fromIndex((Integer) args[0]);
            case 2:
                return getCvmIndex((CVMType) args[0]);
            default:
                return null;
        }
    }

    @FromJson
    public CVMType fromIndex(int value) {
        // Uses value as an array position, so it round-trips only when index equals the ordinal;
        // out-of-range values throw ArrayIndexOutOfBoundsException.
        return CVMType.values()[value];
    }
}
