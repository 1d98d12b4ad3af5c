/*
 * Declares an empty class with no members or behaviour.
 */
package vela.fornax.lupus.trace;

public class Token {
}
