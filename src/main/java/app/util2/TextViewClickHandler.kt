package app.util2

import android.widget.TextView
import app.support2.FilterUtils

/** Hands clicks on the text's link span named [linkTag] to [listener], with the link's name. */
fun TextView.setClickHandler(linkTag: String, listener: (String) -> Unit) =
    FilterUtils.setClickHandler(this, linkTag) { name, _ -> listener(name) }
