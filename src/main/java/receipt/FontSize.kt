package receipt

/** Font size of printed receipt text, in the printer's units. */
enum class FontSize(private val value: Float) {
    SIZE_24(24f);

    fun size(): Float = value
}
