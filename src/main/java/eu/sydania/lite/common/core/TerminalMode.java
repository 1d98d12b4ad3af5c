/*
 * Two shared TerminalMode instances, ALTERNATE and DEFAULT, that differ only by identity.
 */
package eu.sydania.lite.common.core;

public final class TerminalMode extends TerminalModeBase {
    public static final TerminalMode ALTERNATE = new TerminalMode();
    public static final TerminalMode DEFAULT = new TerminalMode();
}
