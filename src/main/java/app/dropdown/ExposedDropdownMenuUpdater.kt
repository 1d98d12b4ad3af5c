package app.dropdown

import app.dropdown.ui.DropdownEvent

/** Takes the events of an exposed dropdown menu (DispatchingFunctionReference 16 forwards them). */
fun interface ExposedDropdownMenuUpdater {
    fun dispatch(event: DropdownEvent)
}
