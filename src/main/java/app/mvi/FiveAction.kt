package app.mvi

/** An event the create-report screen sends its view model (app.report.ui). */
abstract class FiveAction
