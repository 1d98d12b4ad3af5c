package device

import android.content.Context

/** A tablet by Android's own measure: the smallest screen width is at least 600 dp. */
fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
