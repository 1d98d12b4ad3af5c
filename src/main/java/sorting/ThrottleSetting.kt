package sorting

/** A device orientation request (sampling period, flag), read by location.parcel.ParcelCreator(19). */
class ThrottleSetting(val samplingPeriodMicros: Long, val flag: Boolean)
