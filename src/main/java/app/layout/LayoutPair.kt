package app.layout

import androidx.compose.ui.layout.LayoutCoordinates

/** Two views' layout coordinates, measured together. */
data class LayoutPairValue(val first: LayoutCoordinates, val second: LayoutCoordinates)

/** Collects the coordinates of two views; [callback] gets them once both sides are known. */
class LayoutPair(val callback: (LayoutPairValue) -> Unit) {
    var first: LayoutCoordinates? = null
    var second: LayoutCoordinates? = null
}

/** Receives the measured pairs (DispatchingFunctionReference 6). */
fun interface LayoutHolder {
    fun onEvent(event: LayoutPairValue)
}
