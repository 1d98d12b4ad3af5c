package app.registration

/** What the registration e-mail screen sends its view model. */
sealed class RegistrationEmailOption {
    data class EmailChanged(val email: String) : RegistrationEmailOption()

    data class TocChecked(val checked: Boolean) : RegistrationEmailOption()

    /** The terms link of the consent label. */
    object Toc : RegistrationEmailOption()

    /** The privacy-policy link of the consent label. */
    object Privacy : RegistrationEmailOption()

    object Submit : RegistrationEmailOption()
}
