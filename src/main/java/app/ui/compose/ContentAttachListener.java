/*
 * Defers setting Compose content until the observed view next lays out. On the first layout change
 * the listener unregisters itself, then sets the ComposeView's content to a composable lambda that
 * wraps a ContentSetter carrying the same container, content and ComposeView.
 */
package app.ui.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

public final class ContentAttachListener implements View.OnLayoutChangeListener {
    public final ComposeView composeView;
    public final ViewGroup container;
    public final kotlin.jvm.functions.Function3 content;

    public ContentAttachListener(ViewGroup container, ComposableLambda content, ComposeView composeView) {
        this.composeView = composeView;
        this.container = container;
        this.content = content;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes the setup run once; otherwise every later layout pass would
        // replace the content again.
        view.removeOnLayoutChangeListener(this);
        ComposableLambda content = (ComposableLambda) this.content;
        ViewGroup container = this.container;
        ComposeView view2 = this.composeView;
        // The key matches the one ContentSetter traces with, and true marks the lambda as tracked.
        this.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-715742089, true, new ContentSetter(container, content, view2)));
    }
}
