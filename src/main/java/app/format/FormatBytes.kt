package app.format

import app.support2.FilterUtils

/** This byte count in binary units, e.g. "1.50 KB". */
fun Long.formatBytes(): String = FilterUtils.formatBytes(this)
