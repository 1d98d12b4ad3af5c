package app.data

/** A named record read by ParcelCreator(11). */
class NamedValue(val name: String?)
