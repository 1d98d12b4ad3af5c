/*
 * Abstract Parcelable line with title, quantity, unit and total cents, plus a static Companion
 * factory instance.
 */
package app.commerce;

import android.os.Parcelable;

public abstract class LineItem implements Parcelable {
    public static final LineItemFactory Companion = new LineItemFactory();

    public abstract String title();

    public abstract int quantity();

    public abstract long unitCents();

    public abstract long totalCents();
}
