/*
 * Abstract base with no members, extended by both register error classes.
 */
package eu.sydania.lite.common.core;

public abstract class RegisterResult {
}
