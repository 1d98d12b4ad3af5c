package app.cylazo

/** What the easy-login screen sends its view model. */
internal sealed class CylaZoAction

/** The code in the field was edited: an earlier error no longer applies. */
internal data object VerifyCodeChanged : CylaZoAction()
