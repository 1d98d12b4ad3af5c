/*
 * Adapter that hands an entered verification code to the view model's submitLogin.
 */
package app.cylazo

internal class CodeSubmitAction(private val viewModel: CylaZoViewModel,
                                private val verifyCodeEntered: VerifyCodeEntered) {
    suspend operator fun invoke() {
        viewModel.submitLogin(verifyCodeEntered.code)
    }
}
