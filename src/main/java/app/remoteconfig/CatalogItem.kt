package app.remoteconfig

/** A listener of the config update stream, told when the stream fails. */
interface CatalogItem {
    fun onError()
}
