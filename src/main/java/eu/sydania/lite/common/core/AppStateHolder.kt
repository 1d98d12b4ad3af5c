package eu.sydania.lite.common.core

import eu.sydania.lite.MainActivity

/** The main activity while it exists; the newest instance sets itself here in onCreate. */
class AppStateHolder {
    var value: MainActivity? = null
}
