package app.receipt.util

import android.graphics.Bitmap
import app.ui.text.TextItem
import app.ui.text.TextItemBuilder

/** The receipt page's rows that carry no text, added to the page's document (its TextItemBuilder). */
fun TextItemBuilder.addImageRow(height: Int) {
    // A blank bitmap as wide as the page (400 px) gives a gap of the given height.
    val item = TextItem()
    item.icon = Bitmap.createBitmap(400, height, Bitmap.Config.ARGB_8888)
    item.text = ""
    item.lines = 2
    items.add(item)
}

fun TextItemBuilder.printSeparator() {
    // 30 dashes joined by single spaces, 59 characters, no trailing space.
    addItem(24, 2, List(30) { "-" }.joinToString(" "))
}
