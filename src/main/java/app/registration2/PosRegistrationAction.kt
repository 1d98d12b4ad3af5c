package app.registration2

/**
 * What the POS registration details screen sends its view model. The details are read-only and
 * the close button does not reach the view model, so no action exists yet.
 */
sealed interface PosRegistrationAction
