/*
 * One layout listener class with three behaviours selected by kind. Kinds 0 and 1 come from the
 * text constructor. They apply gradient text after a layout pass to a GradientTextView or a
 * SecondaryButton, then unregister themselves. Kind 2 comes from the handler constructor. It stays
 * registered and reports the view to the handler whenever a layout change happens while the view
 * is visible.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import eu.sydania.lite.common.ui.views.GradientTextView;
import eu.sydania.lite.common.ui.views.SecondaryButton;

import app.util2.AndroidExtensionsKt;

import app.visibility.ViewVisibilityHandler;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * For kinds 0 and 1 this holds the text; for kind 2 it holds the ViewVisibilityHandler.
     */
    public final Object FullPaymentDetailScreenKt;
    public final View view;

    public LayoutChangeListener(TextView view, CharSequence text, int kind) {
        this.kind = kind;
        this.view = view;
        this.FullPaymentDetailScreenKt = text;
    }

    public LayoutChangeListener(ViewVisibilityHandler handler, View view) {
        this.kind = 2;
        this.FullPaymentDetailScreenKt = handler;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        int kind = this.kind;
        Object payload = this.FullPaymentDetailScreenKt;
        View view = this.view;
        switch (kind) {
            case 0:
                // The listener is removed before the gradient is applied, so each such listener
                // applies the gradient only once.
                v.removeOnLayoutChangeListener(this);
                int[] gradientColors = {2131100269, 2131100268};
                AndroidExtensionsKt.setGradientText((GradientTextView) view, (CharSequence) payload, gradientColors);
                return;
            case 1:
                v.removeOnLayoutChangeListener(this);
                // Kind 1 uses the same two colour resource ids as kind 0.
                AndroidExtensionsKt.setGradientText((SecondaryButton) view, (CharSequence) payload, new int[]{2131100269, 2131100268});
                return;
            default:
                // 0 is View.VISIBLE. Because the listener is never removed, the handler is called
                // again on every later layout change while the view stays visible.
                if (view.getVisibility() == 0) {
                    ((ViewVisibilityHandler) payload).onViewVisible(view);
                    return;
                }
                return;
        }
    }
}
