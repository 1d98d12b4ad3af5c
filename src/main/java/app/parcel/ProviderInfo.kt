package app.parcel

/** A sign-in provider's settings record read by ParcelCreator(1). */
class ProviderInfo(
    val minVer: String?, val maxVer: String?, val authority: String?, val dataBrowserUrl: String?,
    val dataEnabled: Boolean, val dataUrl: String?, val dataByDefaultEnabled: Boolean, val uiUrl: String?,
    val adUnitId: Int, val description: String?,
)
