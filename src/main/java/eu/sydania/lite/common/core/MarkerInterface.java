/*
 * An empty interface that declares no methods or constants.
 */
package eu.sydania.lite.common.core;

public interface MarkerInterface {
}
