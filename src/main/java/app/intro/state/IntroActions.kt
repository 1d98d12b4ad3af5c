package app.intro.state

import app.action.IntroAction

/** The log-in button. */
data object LoginAction : IntroAction

/** The easy log-in (code) button. */
data object CylaZoAction : IntroAction
