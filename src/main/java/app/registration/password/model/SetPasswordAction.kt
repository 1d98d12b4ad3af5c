package app.registration.password.model

/** What the set-password screen sends its view model: each edit of the password, and the submit button. */
sealed class SetPasswordAction {
    data class PasswordInput(val password: String) : SetPasswordAction()

    object SubmitClick : SetPasswordAction()
}
