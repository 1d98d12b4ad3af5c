package app.data

/** A named record read by ParcelCreator(8). */
class Label(val name: String?)
