/*
 * A stateless RegisterResult offered as one shared INSTANCE.
 */
package eu.sydania.lite.common.core;

public final class RegisterErrorUnknown extends RegisterResult {

    public static final RegisterErrorUnknown INSTANCE = new RegisterErrorUnknown();
}
