package app.data

/** A count with a flag, read by ParcelCreator(12). */
class CountFlag(val count: Int, val flag: Boolean)
