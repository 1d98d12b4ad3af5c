/*
 * Converts between the wire numbers 0 to 3 of a protobuf lite enum and its constants. forNumber
 * does every lookup: valueOf, the value map returned by internalGetValueMap and the verifier's
 * range check all call it. A new constant therefore needs its own case in forNumber's switch, or
 * those paths will treat its number as unknown. UNRECOGNIZED has no usable number, and getNumber
 * refuses it.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum BusinessStatus implements EnumLite {
    /**
     * <code>Pending = 0;</code>
     */
    Pending(0),
    /**
     * <code>SentToAcquirer = 1;</code>
     */
    SentToAcquirer(1),
    /**
     * <code>VerifiedByAcquirer = 2;</code>
     */
    VerifiedByAcquirer(2),
    /**
     * <code>RejectedByAcquirer = 3;</code>
     */
    RejectedByAcquirer(3),
    /**
     * Its -1 is never returned. getNumber throws for this constant, and forNumber(-1) yields null
     * rather than UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    /**
     * <code>Pending = 0;</code>
     */
    public static final int Pending_VALUE = 0;
    /**
     * <code>SentToAcquirer = 1;</code>
     */
    public static final int SentToAcquirer_VALUE = 1;
    /**
     * <code>VerifiedByAcquirer = 2;</code>
     */
    public static final int VerifiedByAcquirer_VALUE = 2;
    /**
     * <code>RejectedByAcquirer = 3;</code>
     */
    public static final int RejectedByAcquirer_VALUE = 3;

    /**
     * Built once at class load and exposed to the protobuf runtime through internalGetValueMap. It
     * only forwards to forNumber, so unknown numbers come back as null.
     */
    private static final EnumLiteMap
            internalValueMap =
            new EnumLiteMap() {
                @Override
                public BusinessStatus findValueByNumber(int number) {
                    return BusinessStatus.forNumber(number);
                }
            };

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BusinessStatus valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(2) returns VerifiedByAcquirer, while forNumber(4) or forNumber(-1)
     * returns null, so callers must handle null for anything outside 0 to 3.
     */
    public static BusinessStatus forNumber(int value) {
        switch (value) {
            case 0:
                return Pending;
            case 1:
                return SentToAcquirer;
            case 2:
                return VerifiedByAcquirer;
            case 3:
                return RejectedByAcquirer;
            default:
                return null;
        }
    }

    public static EnumLiteMap
    internalGetValueMap() {
        return internalValueMap;
    }

    private final int value;

    BusinessStatus(int value) {
        this.value = value;
    }

    /**
     * @throws IllegalArgumentException if this is {@code UNRECOGNIZED}.
     */
    @Override
    public final int getNumber() {
        // This guard keeps the -1 placeholder from being written out as if it were a real enum
        // number.
        if (this == UNRECOGNIZED) {
            throw
                    new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static EnumVerifier
    internalGetVerifier() {
        return BusinessStatusVerifier.INSTANCE;
    }

    /**
     * isInRange(3) is true and isInRange(7) is false because it only checks forNumber for null.
     * The private constructor limits the class to the single INSTANCE.
     */
    public static final class BusinessStatusVerifier implements
            EnumVerifier {
        static final EnumVerifier INSTANCE =
                new BusinessStatusVerifier();

        private BusinessStatusVerifier() {}

        @Override
        public boolean isInRange(int number) {
            return BusinessStatus.forNumber(number) != null;
        }
    }

}
