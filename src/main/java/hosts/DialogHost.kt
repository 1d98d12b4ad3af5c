package hosts

/** A screen host that shows the app's dialogs. */
interface DialogHost
