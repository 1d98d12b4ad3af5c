package app.systemalert.model

/** Actions of the overlay-permission info screen (its button opens the system setting directly). */
sealed class SystemAlertWindowAction
