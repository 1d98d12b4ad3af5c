package app.visibility;

import android.view.View;

/** Told by LayoutChangeListener (kind 2) each time a watched view is laid out while visible. */
public interface ViewVisibilityHandler {
    void onViewVisible(View view);
}
