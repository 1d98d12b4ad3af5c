package app.model

/** The legal documents the app shows as PDFs. */
enum class DpaType { TermsOfService, PrivacyPolicy, Dpa }
