package app.model

import android.os.Parcelable

/** What the transaction result screen shows: a card transaction just run (External) or one from the history (Internal). */
sealed class TransactionOutcome : Parcelable
