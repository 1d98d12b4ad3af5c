package app.parcel

/** An OAuth credential record read by ParcelCreator(4). */
class OAuthData(val type: String?, val version: String?, val scope: String?, val rex: String?, val flag: Boolean)
