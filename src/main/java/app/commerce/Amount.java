/*
 * Abstract amount that converts to cents or percent of a subtotal.
 */
package app.commerce;

public abstract class Amount {

    public abstract long amountFor(long subtotalCents);

    public abstract int percentOf(long subtotalCents);

}
