/*
 * Holds two shared MultiHelper instances, built with arguments 0 and 2.
 */
package app.support.util;

public final class Styles {

    public static final MultiHelper modeZero = new MultiHelper(0);

    public static final MultiHelper modeTwo = new MultiHelper(2);
}
