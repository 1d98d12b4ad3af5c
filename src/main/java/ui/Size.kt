package ui

import app.support2.FilterUtils

data class Size(val width: FilterUtils, val height: FilterUtils) {
    companion object {
        /**
         * ZERO holds UnspecifiedSize in both dimensions.
         */
        val ZERO = Size(UnspecifiedSize, UnspecifiedSize)
    }
}
