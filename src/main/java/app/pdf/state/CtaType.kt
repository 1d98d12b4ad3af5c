package app.pdf.state

/** The action button under a document: a way to the DPA, or none. */
enum class CtaType { GoToDpa, None }
