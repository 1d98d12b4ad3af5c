package app.model

/** A kind of document that ResourceCache keeps on disk, each in its own directory. */
enum class CacheCategory {
    TermsOfService, PrivacyPolicy, Dpa;

    fun directoryName(): String = name.lowercase()
}
