/*
 * One-shot layout listener that, on the first layout change of its view, hands a value taken from
 * the held behavior to a helper and then unregisters itself.
 */
package app.bottombar;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

public final class BottomLayoutListener implements View.OnLayoutChangeListener {

    public final BottomAppBar$Behavior behavior;

    public BottomLayoutListener(BottomAppBar$Behavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        kotlinx.datetime.serializers.a_2.h(behavior.i.get());
        // Removing itself here makes the listener fire only once; the bounds arguments are
        // ignored.
        view.removeOnLayoutChangeListener(this);
    }
}
