package app.parcel2

import app.action.IntroAction

/** The intro screen's "invited user" link: it opens the sign-up. */
data object SettingsAction : IntroAction
