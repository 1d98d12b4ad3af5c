/*
 * Converts between the wire numbers 0 and 1 of a protobuf lite enum with two tip-button choices
 * and its constants. forNumber is the single lookup behind valueOf, the runtime value map and the
 * range verifier, so any added constant needs a matching case there.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum CustomTipButton
        implements EnumLite {
    ROUND_UP(0),
    CUSTOM(1),
    /**
     * UNRECOGNIZED is a placeholder without a usable number. getNumber throws for it, and
     * forNumber(-1) returns null, not this constant.
     */
    UNRECOGNIZED(-1);
    public static final int ROUND_UP_VALUE = 0;
    public static final int CUSTOM_VALUE = 1;
    private static final EnumLiteMap
            internalValueMap =
            new EnumLiteMap() {
                @Override
                public CustomTipButton findValueByNumber(int number) {
                    return CustomTipButton.forNumber(number);
                }
            };
    private final int value;

    CustomTipButton(int value) {
        this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CustomTipButton valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(1) returns CUSTOM, and forNumber(2) returns null, so callers must check
     * for null before using the result.
     */
    public static CustomTipButton forNumber(int value) {
        switch (value) {
            case 0:
                return ROUND_UP;
            case 1:
                return CUSTOM;
            default:
                return null;
        }
    }

    public static EnumLiteMap
    internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier
    internalGetVerifier() {
        return CustomTipButtonVerifier.INSTANCE;
    }

    /**
     * @throws IllegalArgumentException if this is {@code UNRECOGNIZED}.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new
                    IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * isInRange(0) is true and isInRange(5) is false, decided only by whether forNumber finds a
     * constant.
     */
    public static final class CustomTipButtonVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new CustomTipButtonVerifier();

        private CustomTipButtonVerifier() {}

        @Override
        public boolean isInRange(int number) {
            return CustomTipButton.forNumber(number) != null;
        }
    }
}
