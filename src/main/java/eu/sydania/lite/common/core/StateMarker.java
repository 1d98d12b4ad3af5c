/*
 * An interface that declares nothing, so implementers gain no methods.
 */
package eu.sydania.lite.common.core;

public interface StateMarker {
}
