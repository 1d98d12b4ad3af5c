package app.model

import android.support.v4.media.a_2
import app.util.AmountMath

/**
 * toString labels this Error rather than ErrorResult.
 */
data class ErrorResult(val errorType: a_2) : AmountMath() {
    override fun toString(): String {
        return "Error(errorType=$errorType)"
    }
}
