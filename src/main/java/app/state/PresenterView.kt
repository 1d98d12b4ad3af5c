package app.state

/**
 * A screen that draws each state its presenter publishes.
 */
interface PresenterView<S : ViewState> {
    fun render(state: S)
}
