/*
 * Declares an interface that has no members at all.
 */
package eu.sydania.lite.common.core;

public interface CoreMarker {
															}
