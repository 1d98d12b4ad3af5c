package app.event3

/**
 * An action for HomeViewModel: a tap in MainActivity, its drawer or toolbar, a dialog's answer, or
 * a lifecycle step of the activity. Events the view model has no branch for change nothing.
 */
abstract class BaseEvent
