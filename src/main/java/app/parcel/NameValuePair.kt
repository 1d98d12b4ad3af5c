package app.parcel

/** A Firebase Auth record of two strings, read by location.parcel.ParcelCreator(24). */
class NameValuePair(val first: String?, val second: String?)
