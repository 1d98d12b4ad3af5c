package app.support

/**
 * Both null and "" become "NA". Whitespace-only strings are kept as they are.
 */
fun String?.orNA() = this.orEmpty().ifEmpty { "NA" }
