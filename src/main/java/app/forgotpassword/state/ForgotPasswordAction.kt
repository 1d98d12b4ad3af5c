package app.forgotpassword.state

/** What the forgot-password screen sends its view model. */
sealed class ForgotPasswordAction {
    data class EmailChanged(val email: String) : ForgotPasswordAction()

    data object Submit : ForgotPasswordAction()
}
