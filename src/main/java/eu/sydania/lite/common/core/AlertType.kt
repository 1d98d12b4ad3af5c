package eu.sydania.lite.common.core

/** Kind of a snackbar alert; AlertPresenter colours its text by the ordinal (success, then error). */
enum class AlertType { Success, Error }
