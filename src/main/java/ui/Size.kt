package ui

import coil.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * ZERO holds an undefined dimension on both sides.
         */
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
