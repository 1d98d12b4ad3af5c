package app.session2

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Base of the requests that another app hands in by deeplink (SaleResult, DeeplinkCancel,
 * DeeplinkLastResult, Abort); the deeplink handler tells them apart by type.
 */
abstract class ParcelReader {
    companion object {
        /** The crash reporter that the error tree records into. */
        @JvmStatic
        fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    }
}
