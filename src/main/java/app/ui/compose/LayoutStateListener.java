/*
 * On every global layout pass, asks isKeyboardVisible about the view and writes the Boolean result
 * into a produceState scope, so readers of that state see the latest answer.
 */
package app.ui.compose;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.ProduceStateScope;

public final class LayoutStateListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProduceStateScope scope;
    public final View view;

    public LayoutStateListener(ProduceStateScope scope, View view) {
        this.scope = scope;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Boolean keyboardVisible = ComposeExtensionsKt.isKeyboardVisible(this.view);
        // The listener keeps no value of its own; the scope's state holds the only copy.
        this.scope.setValue(keyboardVisible);
    }
}
