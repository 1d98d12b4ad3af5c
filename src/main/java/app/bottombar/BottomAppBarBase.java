/*
 * Abstract toolbar that a CoordinatorLayout can ask for its own layout behavior.
 */
package app.bottombar;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Concrete subclasses must supply getBehavior, required by AttachedBehavior.
 */
public abstract class BottomAppBarBase extends Toolbar implements CoordinatorLayout.AttachedBehavior {
    protected BottomAppBarBase(Context context) {
        super(context);
    }
    public static final int defaultFlags = 0;
}
