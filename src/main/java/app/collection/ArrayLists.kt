package app.collection

/** A new ArrayList holding these elements in order. */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())
