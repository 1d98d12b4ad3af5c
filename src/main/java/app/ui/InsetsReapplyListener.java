/*
 * One-shot attach listener: when its view attaches to a window, it unregisters itself and requests
 * that window insets be applied again; detaching does nothing.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsReapplyListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
