package app.holder

import com.google.firebase.crashlytics.internal.persistence.FileStore

/** The metadata store over the file store the owner writes its user data to. */
class ContextHolder(val fileStore: FileStore)
