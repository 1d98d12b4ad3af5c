/*
 * Lists the three tip modes with their wire numbers, plus UNRECOGNIZED for numbers outside them.
 * forNumber maps a number to its constant or null, and both the value map and the verifier
 * delegate to it, so a new constant must also be added to forNumber.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

public enum TipsType implements Internal.EnumLite {
    None(0),
    Optional(1),
    Mandatory(2),
    UNRECOGNIZED(-1);
    
    public static final int Mandatory_VALUE = 2;
    public static final int None_VALUE = 0;
    public static final int Optional_VALUE = 1;
    private static final Internal.EnumLiteMap<TipsType> internalValueMap = new Internal.EnumLiteMap<TipsType>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public TipsType findValueByNumber(int number) {
            return TipsType.forNumber(number);
        }
    };
    private final int value;

    @Deprecated
    public static TipsType valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so asking for it throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static TipsType forNumber(int value) {
        if (value == 0) {
            return None;
        }
        // Any number other than 0, 1 or 2, for example 5 or -1, yields null, never UNRECOGNIZED.
        if (value != 1) {
            return value != 2 ? null : Mandatory;
        }
        return Optional;
    }

    public static Internal.EnumLiteMap<TipsType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return TipsTypeVerifier.INSTANCE;
    }

    public static final class TipsTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new TipsTypeVerifier();

        private TipsTypeVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // Accepts only 0, 1 and 2; -1 is rejected because forNumber returns null for it.
            return TipsType.forNumber(number) != null;
        }
    }

    private TipsType(int value) {
        this.value = value;
    }
}
