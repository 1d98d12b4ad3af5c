package app.model

/** How payments are taken: on the device (Regular) or as requests from the web dashboard (DorvaTia). */
enum class PaymentMode2 {
    Regular, DorvaTia;

    companion object {
        val modes = entries
    }
}
