package app.action

/** What the OTP screen sends its view model. */
abstract class OtpScreenAction {
    /** The code field got the focus. */
    private object FocusGained : OtpScreenAction()

    companion object {
        @JvmField
        val FOCUS_GAINED: OtpScreenAction = FocusGained
    }
}
