package app.dialoghost

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the dialog a screen shows over itself; [DialogHostState.dialog] is null when none is shown. */
class DialogHostViewModel : ViewModel() {
    val state = MutableStateFlow(DialogHostState())
}

data class DialogHostState(val dialog: Any? = null)
