package app.parcel

/** A Firebase Auth record of two strings that location.parcel.ParcelCreator builds for any other type. */
class CurrencyFormatter(val first: String?, val second: String?)
