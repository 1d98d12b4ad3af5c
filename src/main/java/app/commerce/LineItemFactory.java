package app.commerce;

/**
 * LineItem's companion object: it adds nothing of its own.
 */
public final class LineItemFactory {
}
