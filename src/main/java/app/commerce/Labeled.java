/*
 * Abstract base whose subclasses supply a single text label.
 */
package app.commerce;

public abstract class Labeled {

    public abstract String label();
}
