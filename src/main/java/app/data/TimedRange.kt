package app.data

/** A time with its byte bundles, an offset and a flag, read by ParcelCreator(10). */
class TimedRange(val times: Long, val data: Array<ByteBundle>?, val offset: Int, val flag: Boolean)
