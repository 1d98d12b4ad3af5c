/*
 * Maps two payment modes to the wire numbers 0 and 1 used by Protocol Buffers Lite. UNRECOGNIZED
 * (-1) has no usable number. forNumber is the only lookup table: the value map and the verifier
 * both call it, so a new mode needs a case there too.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

public enum PaymentMode implements Internal.EnumLite {
    Regular(0),
    PendingPayment(1),
    UNRECOGNIZED(-1);

    public static final int PendingPayment_VALUE = 1;
    public static final int Regular_VALUE = 0;
    private static final Internal.EnumLiteMap<PaymentMode> internalValueMap;
    private final int value;

    public static final class PaymentModeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new PaymentModeVerifier();

        private PaymentModeVerifier() {
        }

        /**
         * True only for 0 and 1, the numbers for which forNumber returns a constant.
         */
        public boolean isInRange(int number) {
            return PaymentMode.forNumber(number) != null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static PaymentMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number other than 0 or 1 gives null; for example, forNumber(2) is null.
     */
    public static PaymentMode forNumber(int value) {
        switch (value) {
            case 0:
                return Regular;
            case 1:
                return PendingPayment;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PaymentMode> internalGetValueMap() {
        return internalValueMap;
    }

    private PaymentMode(int value) {
        this.value = value;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PaymentModeVerifier.INSTANCE;
    }

    static {
        internalValueMap = new Internal.EnumLiteMap<PaymentMode>() {
            public PaymentMode findValueByNumber(int number) {
                return PaymentMode.forNumber(number);
            }
        };
    }
}
