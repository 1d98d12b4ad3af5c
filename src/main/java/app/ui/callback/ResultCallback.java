/*
 * Callback interface whose single method delivers a RecompositionEvent.
 */
package app.ui.callback;

public interface ResultCallback {
    void onResult(RecompositionEvent event);
}
