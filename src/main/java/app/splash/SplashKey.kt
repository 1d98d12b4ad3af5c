package app.splash

import app.flow.actions.FragmentNavItem

/**
 * The splash root that the state changer tells apart from other roots. No splash screen stands in
 * this app (its roots are the intro, the catalog and the calculator), so no key equals it.
 */
val SplashKey: FragmentNavItem? = null
