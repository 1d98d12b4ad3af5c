/*
 * Holds one ActionEvent, created at class initialization and shared.
 */
package app.util.errors;

public abstract class ServiceHolder {
    public static final ActionEvent instance = new ActionEvent();
}
