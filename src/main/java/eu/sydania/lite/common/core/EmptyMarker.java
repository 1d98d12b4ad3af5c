/*
 * An empty final class with no members, state or behaviour.
 */
package eu.sydania.lite.common.core;

public final class EmptyMarker {
}
