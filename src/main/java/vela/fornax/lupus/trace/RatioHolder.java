/*
 * Holds one static double that any class can read and write, with no volatile or locking.
 */
package vela.fornax.lupus.trace;

public class RatioHolder {

    public static double ratio;

}
