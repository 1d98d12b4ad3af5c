package app.util

import android.net.Uri

/** The URI that [build] sets up. */
fun uri(build: (Uri.Builder) -> Unit): Uri = Uri.Builder().also(build).build()
