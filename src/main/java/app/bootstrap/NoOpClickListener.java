/*
 * Click listener that ignores every click: onClick changes no state and dispatches nothing.
 */
package app.bootstrap;

import android.view.View;

import eu.sydania.lite.MainActivity;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivity.Companion companion = MainActivity.Companion;
    }
}
