package app.parcel

/** A record holding one token, read by ParcelCreator(5). */
class TokenHolder(val token: String?)
