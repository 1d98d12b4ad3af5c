package app.parcel

import android.net.Uri

/** A Play services link record (version and url; the url is parsed into [uri]). */
class WebLink {
    var version: String? = null
    var url: String? = null
    var firstFlag = false
    var secondFlag = false
    var uri: Uri? = null
}
