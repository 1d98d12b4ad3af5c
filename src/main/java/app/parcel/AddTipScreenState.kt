package app.parcel

/** A Firebase Auth record holding one string, read by location.parcel.ParcelCreator(27). */
class AddTipScreenState(val value: String?)
