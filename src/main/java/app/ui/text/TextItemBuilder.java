package app.ui.text;

import java.util.ArrayList;

/**
 * Collects TextItems in insertion order; each add method returns this so calls can be chained.
 */
public final class TextItemBuilder implements ItemSource {

    public final ArrayList items;

    public TextItemBuilder(LookupTable table) {
        this.items = new ArrayList();
    }

    public final TextItemBuilder addString(int width, int lines, String text) {
        TextItem item = new TextItem();
        item.text = text;
        item.width = width;
        item.lines = lines;
        this.items.add(item);
        return this;
    }

    // Same as addString, but marks the item with flag 1 (bold)
    public final TextItemBuilder addBoldString(int width, int lines, String text) {
        // Apart from flags = 1, the item is built exactly as in addString.
        TextItem item = new TextItem();
        item.text = text;
        item.width = width;
        item.lines = lines;
        item.flags = 1;
        this.items.add(item);
        return this;
    }
}
