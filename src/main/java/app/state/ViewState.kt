package app.state

/**
 * Marker for the state a BaseViewModel publishes and a PresenterView renders.
 */
interface ViewState
