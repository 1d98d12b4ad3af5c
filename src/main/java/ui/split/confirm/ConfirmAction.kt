package ui.split.confirm

/** The share confirm screen's buttons. */
enum class ConfirmAction { Back, Charge }
