package app.cylazo

/** What the easy-login screen sends its view model. */
internal sealed class CylaZoAction
