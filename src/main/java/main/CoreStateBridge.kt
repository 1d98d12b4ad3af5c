package main

import eu.sydania.lite.MainActivity

/** The main activity the PIN-entry side of the payment SDK is bound to, in [state]. */
class CoreStateBridge {
    val state = State()

    class State {
        var boundActivity: MainActivity? = null
    }
}
