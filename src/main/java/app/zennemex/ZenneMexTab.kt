package app.zennemex

/** The end-of-shift screen's two tabs. */
enum class ZenneMexTab { Current, History }
