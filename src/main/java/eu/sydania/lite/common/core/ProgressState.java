/*
 * Abstract base with no members, extended by Progress.
 */
package eu.sydania.lite.common.core;

public abstract class ProgressState {
}
