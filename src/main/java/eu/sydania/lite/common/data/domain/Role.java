/*
 * Protobuf-lite enum of user roles that maps each constant to its wire number and back. forNumber
 * is the single lookup: the value map, the verifier and valueOf all delegate to it, so every one
 * of them agrees on which numbers are known.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

public enum Role implements Internal.EnumLite {
    User(0),
    Admin(1),
    Owner(2),
    CUSTOMER_SERVICE(3),
    FINANCE(4),
    OPERATION(5),
    /**
     * forNumber has no case for -1, so forNumber(-1) returns null rather than this constant.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int User_VALUE = 0;
    public static final int Admin_VALUE = 1;
    public static final int Owner_VALUE = 2;
    public static final int CUSTOMER_SERVICE_VALUE = 3;
    public static final int FINANCE_VALUE = 4;
    public static final int OPERATION_VALUE = 5;
    private static final Internal.EnumLiteMap internalValueMap =
            new Internal.EnumLiteMap() {
                public Role findValueByNumber(int number) {
                    return Role.forNumber(number);
                }
            };
    private final int value;

    private Role(int value) {
        this.value = value;
    }
    /**
     * Gives the same result as forNumber, e.g. valueOf(3) returns CUSTOMER_SERVICE and valueOf(9)
     * returns null.
     */
    @Deprecated
    public static Role valueOf(int value) {
        return forNumber(value);
    }

    public static Role forNumber(int value) {
        switch (value) {
            case User_VALUE: return User;
            case Admin_VALUE: return Admin;
            case Owner_VALUE: return Owner;
            case CUSTOMER_SERVICE_VALUE: return CUSTOMER_SERVICE;
            case FINANCE_VALUE: return FINANCE;
            case OPERATION_VALUE: return OPERATION;
            // Any other number, e.g. 6 or -1, yields null, so callers must check for null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RoleVerifier.INSTANCE;
    }
    @Override
    public final int getNumber() {
        // Rejecting UNRECOGNIZED keeps its -1 from being handed out as a real role number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class RoleVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new RoleVerifier();

        private RoleVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0 through 5; -1 is out of range because forNumber returns null for
            // it.
            return Role.forNumber(number) != null;
        }
    }
}
