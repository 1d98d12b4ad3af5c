package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager

@Composable
fun FocusClearEffect(
    flag: State<Boolean>
) {
    val focusManager = LocalFocusManager.current
    // Kept across recompositions so a later false can tell that flag was true before.
    var waitForKeyboardClose by remember { mutableStateOf(false) }

    // 1️⃣ When flag becomes TRUE → remember that focus must be cleared
    LaunchedEffect(flag.value) {
        // Re-runs on each flag change. True arms the latch, and false clears focus only when
        // armed, so a first false does nothing.
        when {
            flag.value -> {
                // request to clear focus once the flag turns off
                waitForKeyboardClose = true

            }

            waitForKeyboardClose -> {
                // flag turned OFF + it was ON earlier → clear focus
                focusManager.clearFocus()
            }


        }
    }

}
