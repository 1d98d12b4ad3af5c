package app.device

import android.content.Context

/** The device's feedback to the payment reader's state (the container's ContextProvider.store). */
class DeviceFeedback(val context: Context, val kind: Int)
