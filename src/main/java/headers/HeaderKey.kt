package headers

/** A key of a HeaderMap: its name, the section it belongs to and the other names it answers to. */
class HeaderKey(
    val name: String,
    val section: Any? = null,
    val isSeparator: Boolean = false,
    val isTemplate: Boolean = false,
    val aliases: List<String> = emptyList()
)
