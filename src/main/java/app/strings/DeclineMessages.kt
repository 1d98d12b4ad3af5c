package app.strings

import android.support.v4.media.CommonUtils.Companion.messageResId
import app.model.DeclineDetails

/** The localized text for a decline reason; null when the failure was not a decline. */
fun StringsProvider.getDeclineMessage(reason: DeclineDetails?): String? = reason?.let { getString(it.messageResId()) }
