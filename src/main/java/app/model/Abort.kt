/*
 * Holds one DeeplinkAbortData value in a class that extends ParcelReader.
 */
package app.model

import app.session2.ParcelReader

internal data class Abort(val deeplinkAbortData: DeeplinkAbortData) : ParcelReader()
