package eu.sydania.lite.common.core

/** The end of an APK download: the saved file (Success) or the failure (Error). */
abstract class UiState : ProgressState()
