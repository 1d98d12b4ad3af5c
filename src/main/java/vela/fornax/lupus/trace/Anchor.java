/*
 * Declares an empty final class with no members or behaviour.
 */
package vela.fornax.lupus.trace;

public final class Anchor {
}
