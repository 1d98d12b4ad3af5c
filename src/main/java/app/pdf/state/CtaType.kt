package app.pdf.state

/** The button under a legal document: a link on to the DPA, or none. */
enum class CtaType { None, GoToDpa }
