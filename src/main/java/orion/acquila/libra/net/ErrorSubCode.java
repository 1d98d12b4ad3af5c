/*
 * Integer sub-codes 1 to 6 that qualify an acquirer error response; zero is unassigned, so a
 * default int matches none.
 */
package orion.acquila.libra.net;

/** Error sub-codes of the acquirer's responses. */
public final class ErrorSubCode {
    public static final int EXPIRED = 1;
    public static final int INVALID = 2;
    public static final int RENEWAL_REQUIRED = 3;
    public static final int RELOAD_REQUIRED = 4;
    public static final int REJECTED = 5;
    public static final int INFORMATION = 6;
}
