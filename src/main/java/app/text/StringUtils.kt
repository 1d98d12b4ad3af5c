package app.text

object StringUtils {
    /** The first [length] characters of [text] (all of it when shorter). */
    fun shorten(length: Int, text: String): String = text.take(length)
}
