package app.action

/** What the intro (logged-out start) screen sends its view model. */
interface IntroAction
