package app.registration

/**
 * The clicked link text is ignored; only option decides which action reaches the view model.
 */
class TocLinkClickListener(
    private val fragment: RegistrationEmailFragment,
    private val option: Int
) : (String) -> Unit {
    // option 0 handles the "toc" link, any other value the "privacy_policy" link
    override fun invoke(it: String) {
        if (option == 0) {
            fragment.viewModel.onAction(RegistrationEmailOption.Toc)
        }
        else {
            fragment.viewModel.onAction(RegistrationEmailOption.Privacy)
        }
    }
}
