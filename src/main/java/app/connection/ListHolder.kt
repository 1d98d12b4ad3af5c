package app.connection

/** A typed list of values read by ParcelCreator(16). */
class ListHolder(val type: String?, val data: ArrayList<*>?)
