package app.model

import android.os.Parcelable

/** Reference of a transaction as shown to the user: InternalReferenceId or ExternalReferenceId. */
sealed class DisplayValue : Parcelable
