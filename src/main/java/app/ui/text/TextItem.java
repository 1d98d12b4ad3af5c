/*
 * Mutable item whose defaults are flags 0, width 20, one line, a single space as text, and no
 * icon.
 */
package app.ui.text;

import android.graphics.Bitmap;

public final class TextItem {

    public int flags;
    public int width;
    public int lines;
    public String text;
    public Bitmap icon;

    public TextItem() {
        this.flags = 0;
        this.width = 20;
        this.lines = 1;
        this.text = " ";
        this.icon = null;
    }
}
