package app.parcel

/** A Firebase Auth record holding one string, read by location.parcel.ParcelCreator(23). */
class SingleValue(val value: String?)
