package app.model

/** Processing goes on; [showLongProcessing] shows the notice that it takes longer than usual. */
data class LongProcessing(val showLongProcessing: Boolean) : RemoteRecord()
