package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The legal documents the app shows as PDFs. */
@Parcelize
enum class DpaType : Parcelable { TermsOfService, PrivacyPolicy, Dpa }
