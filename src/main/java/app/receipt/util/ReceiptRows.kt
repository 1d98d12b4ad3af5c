package app.receipt.util

import android.graphics.Bitmap
import app.ui.text.TextDocument
import app.ui.text.TextItem

/** A blank row [height] px high: a white-space bitmap as the row's one item. */
fun TextDocument.addImageRow(height: Int) {
    val document = textBuilder()
    val bitmap = Bitmap.createBitmap(400, height, Bitmap.Config.ARGB_8888)
    val item = TextItem()
    item.icon = bitmap
    item.text = ""
    item.lines = 2
    document.items.add(item)
}

fun TextDocument.printSeparator() {
    val sb = StringBuilder()
    // 30 dashes joined by single spaces, 59 characters, no trailing space.
    for (i in 0 until 30) {
        sb.append("-")
        if (i < 29) {
            sb.append(" ")
        }
    }
    val s = sb.toString()
    textBuilder().addString(24, 2, s)
}
