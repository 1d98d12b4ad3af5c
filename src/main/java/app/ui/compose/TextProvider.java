package app.ui.compose;

/**
 * Supplies label text, produced during composition (DropdownItem.text).
 */
public interface TextProvider extends DropdownItem {
}
