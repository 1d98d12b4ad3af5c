package app.connection

import android.content.Intent

/** A status and code with an optional intent, read by ParcelCreator(15). */
class IntentResult(val status: Int, val code: Int, val data: Intent?)
