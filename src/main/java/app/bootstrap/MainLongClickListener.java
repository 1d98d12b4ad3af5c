/*
 * Long-click listener that forwards a ToolbarLongPress to the activity's view model.
 */
package app.bootstrap;

import android.view.View;

import app.event3.ToolbarLongPress;
import eu.sydania.lite.MainActivity;

public final class MainLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MainActivity.Companion companion = MainActivity.Companion;
        activity.getViewModel().dispatch(ToolbarLongPress.INSTANCE);
        // Returning true consumes the long click, so Android sends no ordinary click for it.
        return true;
    }
}
