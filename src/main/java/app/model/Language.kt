package app.model

/** App and tipping languages; the codes follow declaration order (see CommonUtils.languageCode). */
enum class Language {
    English, Dutch, German, Italian, French;

    companion object
}
