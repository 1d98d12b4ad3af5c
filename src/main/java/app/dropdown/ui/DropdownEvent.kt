package app.dropdown.ui

/** An event of an exposed dropdown menu (typing, a pick, expanding). */
interface DropdownEvent
