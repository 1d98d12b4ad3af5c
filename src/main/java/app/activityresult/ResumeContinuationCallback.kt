package app.activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands a permission request's answer to the coroutine suspended on it, if it still waits. */
class ResumeContinuationCallback(
    private val activity: ComponentActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (continuation.isActive) continuation.resume(result)
    }
}
