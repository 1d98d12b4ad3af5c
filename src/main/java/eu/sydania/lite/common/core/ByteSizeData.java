/*
 * Value pair of outgoing and incoming byte counts with value-based equality, hashing and text
 * form; TrafficMonitor builds it from traffic deltas.
 */
package eu.sydania.lite.common.core;

import format.FormatUtils;

public final class ByteSizeData {
    public final long bytesOut;
    public final long bytesIn;

    public ByteSizeData(long bytesOut, long bytesIn) {
        this.bytesOut = bytesOut;
        this.bytesIn = bytesIn;
    }

    @Override
    public final boolean equals(final java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByteSizeData)) {
            return false;
        }
        final ByteSizeData that = (ByteSizeData) other;
        if (this.bytesOut != that.bytesOut) {
            return false;
        }
        if (this.bytesIn != that.bytesIn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of bytesOut plus the hash of bytesIn, so swapping the two
        // counts usually changes it.
        int result = java.lang.Long.hashCode(this.bytesOut) * 31;
        result = java.lang.Long.hashCode(this.bytesIn) + result;
        return result;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("ByteSizeData(bytesOut=");
        sb.append(this.bytesOut);
        sb.append(", bytesIn=");
        // The last count and the closing parenthesis go through FormatUtils.finishString, which
        // receives the builder already holding the prefix.
        return FormatUtils.finishString(this.bytesIn, ")", sb);
    }

}
