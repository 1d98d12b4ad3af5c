package app.ui

/** An action a screen sends to its view model's onAction. */
interface UiAction
