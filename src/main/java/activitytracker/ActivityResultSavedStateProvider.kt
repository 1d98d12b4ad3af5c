package activitytracker

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/** Marks, by its loading, that the permission helper has registered its saved-state provider. */
object ActivityResultStateHolder

/**
 * Claims the "activityresult_saved_state" key for the permission helper. It keeps nothing of its
 * own: the activity's result registry saves the pending request and its answer.
 */
class ActivityResultSavedStateProvider : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = Bundle()
}
