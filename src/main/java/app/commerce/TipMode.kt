package app.commerce

/** How a tip is entered: as the rounded-up total, as an amount or as a percentage. */
enum class TipMode { RoundUp, Amount, Percentage }
