package app.commerce

/** Paging state of a list loaded from the backend. */
enum class LoadState { None, FirstPage, NewPage }
