/*
 * Maps three processor choices to the wire numbers 0, 1 and 2 used by Protocol Buffers Lite. The
 * constant UNRECOGNIZED (-1) has no usable number. forNumber is the only lookup table: the value
 * map and the verifier both call it, so a new constant needs its own case there as well as an enum
 * entry.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

public enum LocalPaymentProcessor implements Internal.EnumLite {
    Auto(0),
    LocalYazara(1),
    LocalSoftpay(2),
    UNRECOGNIZED(-1);
    
    public static final int Auto_VALUE = 0;
    public static final int LocalSoftpay_VALUE = 2;
    public static final int LocalYazara_VALUE = 1;
    private static final Internal.EnumLiteMap<LocalPaymentProcessor> internalValueMap;
    private final int value;

    /**
     * Asking UNRECOGNIZED for its number throws IllegalArgumentException, so callers must rule it
     * out before using the result.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static LocalPaymentProcessor valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number outside 0 to 2 returns null rather than UNRECOGNIZED; for example, forNumber(3)
     * and forNumber(-1) both give null.
     */
    public static LocalPaymentProcessor forNumber(int value) {
        switch (value) {
            case 0:
                return Auto;
            case 1:
                return LocalYazara;
            case 2:
                return LocalSoftpay;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<LocalPaymentProcessor> internalGetValueMap() {
        return internalValueMap;
    }

    private LocalPaymentProcessor(int value) {
        this.value = value;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return LocalPaymentProcessorVerifier.INSTANCE;
    }

    static {
        // The map is anonymous and only calls forNumber, so its answers, nulls included, always
        // match forNumber.
        internalValueMap = new Internal.EnumLiteMap<LocalPaymentProcessor>() {
            public LocalPaymentProcessor findValueByNumber(int number) {
                return LocalPaymentProcessor.forNumber(number);
            }
        };
    }

    public static final class LocalPaymentProcessorVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new LocalPaymentProcessorVerifier();

        private LocalPaymentProcessorVerifier() {
        }

        /**
         * A number is in range exactly when forNumber finds a constant for it, so 2 passes and -1
         * fails.
         */
        public boolean isInRange(int number) {
            return LocalPaymentProcessor.forNumber(number) != null;
        }
    }
}
