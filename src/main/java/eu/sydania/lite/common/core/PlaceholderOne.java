/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package eu.sydania.lite.common.core;

public final class PlaceholderOne {
}
