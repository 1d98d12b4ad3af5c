package app.ui.compose

/** Where an [AnimatedArrow] points: towards the device's NFC reader at its left or bottom edge. */
enum class ArrowDirection {
    Left,
    Down,
}
