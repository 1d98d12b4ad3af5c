/*
 * Exposes ScreenHostCompanion.INSTANCE as the constant Companion on every implementer.
 */
package app.bootstrap;

public interface ScreenHost {
    ScreenHostCompanion Companion = ScreenHostCompanion.INSTANCE;
}
