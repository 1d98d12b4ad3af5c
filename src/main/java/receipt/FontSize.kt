package receipt

/** Font size of printed receipt text, in the printer's units. */
enum class FontSize(private val value: Float) {
    SIZE_24(24f),
    SIZE_28(28f),
    SIZE_30(30f);

    fun size(): Float = value
}
