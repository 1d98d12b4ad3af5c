/*
 * Shows or hides the add_contact_item menu entry to match each Boolean that arrives. Both mode
 * branches do the same thing, so the mode value has no effect.
 */
package app.image

import eu.sydania.lite.R
import android.view.Menu

import androidx.lifecycle.Observer

public class MenuVisibilityObserver public constructor(private val menu: Menu, private val mode: Int) : Observer<Boolean> {
    public override fun onChanged(value: Boolean): Unit {
        when (mode) {
            0 -> {
                menu.findItem(R.id.add_contact_item).setVisible(value);

                return;
            };

            else -> {
                menu.findItem(R.id.add_contact_item).setVisible(value);

                return;
            };
        };
    }
}
