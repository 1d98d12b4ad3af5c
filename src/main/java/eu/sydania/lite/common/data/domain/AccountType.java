/*
 * Maps account kinds to and from their protobuf wire numbers. forNumber turns 0 and 1 into
 * constants and returns null for any other number. The lite value map and the verifier both
 * delegate to forNumber, so a new constant must also be added to its switch to be accepted.
 * UNRECOGNIZED stands for numbers outside that range, and getNumber refuses to report a number for
 * it.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code eu.sydania.lite.common.data.domain.AccountType}
 */
public enum AccountType
        implements Internal.EnumLite {
    /**
     * <code>UserAccount = 0;</code>
     */
    UserAccount(0),
    /**
     * <code>ServiceAccount = 1;</code>
     */
    ServiceAccount(1),
    /**
     * Carries -1, but forNumber has no case for it, so forNumber(-1) returns null rather than this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UserAccount = 0;</code>
     */
    public static final int UserAccount_VALUE = 0;
    /**
     * <code>ServiceAccount = 1;</code>
     */
    public static final int ServiceAccount_VALUE = 1;

    private final int value;

    private AccountType(int value) {
        this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)}
     * instead.
     */
    @Deprecated
    public static AccountType valueOf(int value) {
        return forNumber(value);
    }

    public static AccountType forNumber(int value) {
        switch (value) {
            case 0:
                return UserAccount;
            case 1:
                return ServiceAccount;
            default:
                // Any unlisted number yields null, e.g. forNumber(2) returns null, so isInRange(2)
                // is false.
                return null;
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap
            internalValueMap =
            new Internal.EnumLiteMap() {
                public AccountType findValueByNumber(int number) {
                    return AccountType.forNumber(number);
                }
            };

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's stored -1 is never a valid wire number, so it throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return AccountTypeVerifier.INSTANCE;
    }

    public static final class AccountTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new AccountTypeVerifier();

        private AccountTypeVerifier() {}

        @Override
        public boolean isInRange(int x) {
            // True only for 0 and 1, the numbers forNumber maps.
            return AccountType.forNumber(x) != null;
        }
    }

}
