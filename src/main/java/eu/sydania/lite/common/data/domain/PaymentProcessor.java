/*
 * Maps two processors to the wire numbers 0 and 1 used by Protocol Buffers Lite. UNRECOGNIZED (-1)
 * has no usable number. The value map and the verifier both call forNumber, so that method alone
 * decides which numbers are known.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

public enum PaymentProcessor implements Internal.EnumLite {
    Yazara(0),
    Softpay(1),
    UNRECOGNIZED(-1);

    public static final int Softpay_VALUE = 1;
    public static final int Yazara_VALUE = 0;
    private static final Internal.EnumLiteMap<PaymentProcessor> internalValueMap;
    private final int value;

    public static final class PaymentProcessorVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new PaymentProcessorVerifier();

        private PaymentProcessorVerifier() {
        }

        /**
         * A number passes only when forNumber returns a constant, that is, for 0 and 1.
         */
        public boolean isInRange(int number) {
            return PaymentProcessor.forNumber(number) != null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED rather than returning -1.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static PaymentProcessor valueOf(int value) {
        return forNumber(value);
    }

    /**
     * The if chain gives the same answer as a switch would: 0 and 1 map to constants, and every
     * other number, -1 included, returns null.
     */
    public static PaymentProcessor forNumber(int value) {
        if (value == 0) {
            return Yazara;
        }
        if (value != 1) {
            return null;
        }
        return Softpay;
    }

    public static Internal.EnumLiteMap<PaymentProcessor> internalGetValueMap() {
        return internalValueMap;
    }

    private PaymentProcessor(int value) {
        this.value = value;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PaymentProcessorVerifier.INSTANCE;
    }

    static {
        internalValueMap = new Internal.EnumLiteMap<PaymentProcessor>() {
            public PaymentProcessor findValueByNumber(int number) {
                return PaymentProcessor.forNumber(number);
            }
        };
    }
}
