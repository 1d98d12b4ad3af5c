// Stand-in for the Sunmi built-in printer (a device): the service behind IWoyouService. It lays the
// received calls out on a paper roll of text lines (alignment, font size, columns, images, paper cuts;
// a row of columns and an image start on a line of their own) and keeps them, so that a run or a test
// can show what was printed. Bind it in place of the device's service (Robolectric:
// ShadowApplication.setComponentNameAndServiceForBindServiceForIntent with the intent of package and
// action "woyou.aidlservice.jiuiv5[.IWoyouService]").
package woyou.aidlservice.jiuiv5

import android.graphics.Bitmap

class WoyouPrinter : IWoyouService.Stub() {
    private val paper = ArrayList<String>()
    private val pending = StringBuilder()
    private var alignment = 0
    private var fontSize = DEFAULT_FONT_SIZE

    /** How often the app woke the printer. */
    var wakeCount = 0
        private set

    /** The lines printed so far (text still waiting for a line end included). */
    @Synchronized
    fun printed(): List<String> = if (pending.isEmpty()) paper.toList() else paper + layout(pending.toString())

    @Synchronized
    override fun printText(text: String) {
        pending.append(text)
        while (true) {
            val end = pending.indexOf("\n")
            if (end < 0) break
            paper += layout(pending.substring(0, end))
            pending.delete(0, end + 1)
        }
    }

    @Synchronized
    override fun lineWrap(lines: Int) {
        paper += layout(pending.toString())
        pending.setLength(0)
        repeat(lines - 1) { paper += "" }
    }

    @Synchronized
    override fun cutPaper() {
        if (pending.isNotEmpty()) lineWrap(1)
        paper += "-".repeat(WIDTH) + " (cut)"
    }

    @Synchronized
    override fun wakePrinter(mode: Int) {
        wakeCount++
    }

    @Synchronized
    override fun setAlignment(alignment: Int) {
        this.alignment = alignment
    }

    @Synchronized
    override fun setFontSize(fontSize: Float) {
        this.fontSize = fontSize
    }

    /**
     * Widths are shares of the line; aligns 0 left, 1 centre, 2 right, as for text. A text longer than its
     * column goes on over the next lines, within its column.
     */
    @Synchronized
    override fun printColumnsText(texts: Array<String>, widths: IntArray, aligns: IntArray) {
        if (pending.isNotEmpty()) lineWrap(1)
        val chars = charsPerLine()
        val total = widths.sum().coerceAtLeast(1)
        val width = IntArray(texts.size) { (chars * widths[it] / total).coerceAtLeast(1) }
        val cells = texts.indices.map { wrap(texts[it], width[it]) }
        for (row in 0 until (cells.maxOfOrNull { it.size } ?: 1)) {
            val line = StringBuilder()
            for (i in texts.indices) line.append(align(cells[i].getOrElse(row) { "" }, width[i], aligns[i]))
            paper += line.toString().trimEnd()
        }
    }

    /** A column's text in lines of at most [width]: broken at the last space that fits, a longer word at the width. */
    private fun wrap(text: String, width: Int): List<String> {
        val lines = ArrayList<String>()
        var rest = text
        while (rest.length > width) {
            val space = rest.lastIndexOf(' ', width)
            lines += rest.substring(0, if (space > 0) space else width)
            rest = rest.substring(if (space > 0) space + 1 else width)
        }
        return lines + rest
    }

    @Synchronized
    override fun printBitmap(bitmap: Bitmap) {
        if (pending.isNotEmpty()) lineWrap(1)
        paper += layout("[image ${bitmap.width}x${bitmap.height}]")
    }

    private fun charsPerLine(): Int = (WIDTH * DEFAULT_FONT_SIZE / fontSize).toInt().coerceAtLeast(1)

    private fun layout(text: String): List<String> =
        text.chunked(charsPerLine()).ifEmpty { listOf("") }.map { align(it, charsPerLine(), alignment).trimEnd() }

    private fun align(text: String, width: Int, alignment: Int): String = when (alignment) {
        1 -> text.padStart((width + text.length) / 2).padEnd(width)
        2 -> text.padStart(width)
        else -> text.padEnd(width)
    }

    companion object {
        /** Characters on a line of the 58 mm roll at the default font size (24). */
        const val WIDTH = 32
        const val DEFAULT_FONT_SIZE = 24f
    }
}
