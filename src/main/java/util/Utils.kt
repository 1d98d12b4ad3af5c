package util

import android.util.Log
import app.ui.callback.RecompositionEvent
import app.ui.callback.ResultCallback

/**
 * The default recomposition logger: each event goes to Logcat under the "Recomposition" tag, one line
 * for the composable and one per parameter. The library parts R8 merged into this class stand in
 * UtilsLibraryCopies.kt (listed).
 */
open class Utils() : ResultCallback {
    override fun onResult(event: RecompositionEvent) {
        event.run {
            val tagSuffix = if (tag.isNotEmpty()) " (tag: $tag)" else ""
            Log.d("Recomposition", "[Recomposition #$recompositionCount] $composableName$tagSuffix")
            parameterChanges.forEachIndexed { index, param ->
                val isLastParam = index == parameterChanges.size - 1
                val prefix = if (isLastParam) "  └─" else "  ├─"
                val paramDetails = when {
                    // Values go through safeToString, so a throwing toString cannot abort the
                    // logging.
                    param.changed -> "changed (${safeToString(param.oldValue)} → ${safeToString(param.newValue)})"
                    param.stable -> "stable (${safeToString(param.newValue)})"
                    else -> "unstable (${safeToString(param.newValue)})"
                }
                Log.d("Recomposition", "$prefix ${param.name}: ${param.type} $paramDetails")
            }
            if (unstableParameters.isNotEmpty()) {
                Log.d("Recomposition", "  └─ Unstable parameters: $unstableParameters")
            }
        }
    }

    companion object {
        // Falls back to "SimpleName@hash" when toString() itself throws
        fun safeToString(value: Any?): String {
            // Otherwise the hash is printed in hex; a hashCode of 255 prints as "ff".
            if (value == null) {
                return "null"
            }
            return try {
                value.toString()
            } catch (th: Throwable) {
                "${value::class.java.simpleName}@${value.hashCode().toString(16)}"
            }
        }
    }
}
