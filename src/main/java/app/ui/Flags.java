/*
 * Holds one integer constant, DEFAULT_VALUE, equal to 0.
 */
package app.ui;

public abstract class Flags {
    public static final int DEFAULT_VALUE = 0;
}
