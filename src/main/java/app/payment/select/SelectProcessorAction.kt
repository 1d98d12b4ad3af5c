package app.payment.select

/** What the select-processor screen sends its view model. */
sealed class SelectProcessorAction {
    /** The confirm button: the selected processor is saved. */
    data object ProcessorClick : SelectProcessorAction()
}
