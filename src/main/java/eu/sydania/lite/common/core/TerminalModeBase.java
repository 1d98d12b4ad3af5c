/*
 * Abstract base with no members, extended by TerminalMode.
 */
package eu.sydania.lite.common.core;

public abstract class TerminalModeBase {
}
