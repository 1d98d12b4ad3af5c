/*
 * Static helpers exposed to Java read calculator state, build URIs, obtain a Firestore instance,
 * and delete files or prepare their parent directories; subclasses supply a transaction request.
 */
package http.support

import android.net.Uri
import app.calculator.ui.CalculatorViewState
import app.calculator.ui.NoneSaleMode
import app.calculator.ui.NotSetState
import app.calculator.ui.SetState
import app.model.TransactionRequest
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.flow.firstOrNull

abstract class HttpUtils {
    companion object {
        @JvmField
        var debugEnabled: Boolean = false

        @JvmStatic
        fun getFirestoreInstance(): FirebaseFirestore = FirebaseFirestore.getInstance()

        /**
         * Only a SetState tip yields its cents; every other tip state gives 0.
         */
        @JvmStatic
        fun getRangeStart(state: CalculatorViewState): Long =
            state.tipState.let {
                when (it) {
                    NoneSaleMode -> 0L
                    is NotSetState -> 0L
                    is SetState -> it.amountCents
                    else -> 0L
                }
            }

        /**
         * Returns number plus one for 0..5, so 2 gives 3; anything else, such as 7, gives 1.
         */
        @JvmStatic
        fun findMatchingValue(number: Int): Int = listOf(1, 2, 3, 4, 5, 6).firstOrNull { it - 1 == number } ?: 1

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Children are deleted first because a directory must be empty to delete; the first
            // failure stops the walk.
            if (file.isDirectory) {
                for (child in file.list()) {
                    val success = deleteRecursively(File(file, child))
                    if (!success) {
                        return false
                    }
                }
                return file.delete()
            }
            return file.delete()
        }

        @JvmStatic
        fun buildUri(block: Uri.Builder.() -> Unit): Uri =
            Uri.Builder().apply { block() }.build()

        /**
         * Zero or negative cents count as no body.
         */
        @JvmStatic
        fun hasBody(state: CalculatorViewState): Boolean = state.amountCents > 0

        @JvmStatic
        fun ensureParentDirs(file: File?): Boolean {
            if (file == null) return false
            val absoluteFile = file.absoluteFile
            if (absoluteFile == null) return false
            val parent = file.parentFile
            // A path with no parent needs no directories, so this counts as success.
            if (parent == null) return true
            // mkdirs returns false for a directory that already exists, so isDirectory decides
            // whether this is a failure.
            if (!parent.mkdirs() && !parent.isDirectory) {
                "Unable to create persistent dir: $parent"
                return false
            }

            return true
        }

    }

    abstract fun transactionRequest(): TransactionRequest
}
