package app.ui.text;

/** A row source of the receipt renderer's item list; TextItemBuilder is the one kind it holds. */
public interface ItemSource {
}
