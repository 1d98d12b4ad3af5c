// Stand-in for Cloud Firestore (firebase-firestore, which no registry serves here): a small in-memory
// document store on this machine. Documents are maps set under "collection/document" paths (merged with
// SetOptions.merge()), read back as snapshots that map onto the app's classes, and pushed to snapshot
// listeners on the main thread, first the current state, then on every write. As under the project's
// rules, reads and writes need a signed-in (here: anonymous) user, else PERMISSION_DENIED.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, Map<String, Any?>>()
    private val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun write(path: String, data: Any, options: SetOptions?): Task<Void> {
        permissionDenied()?.let { return Tasks.forException(it) }
        val fields = DocumentMapper.toMap(data)
        synchronized(this) {
            val old = documents[path]
            documents[path] = if (options?.merge == true && old != null) DocumentMapper.merge(old, fields) else fields
        }
        notifyListeners(path)
        return Tasks.forResult(null)
    }

    internal fun read(path: String): Task<DocumentSnapshot> {
        permissionDenied()?.let { return Tasks.forException(it) }
        return Tasks.forResult(snapshot(path))
    }

    internal fun listen(path: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        synchronized(this) { listeners.getOrPut(path) { ArrayList() }.add(listener) }
        val denied = permissionDenied()
        mainHandler.post {
            if (denied != null) listener.onEvent(null, denied) else listener.onEvent(snapshot(path), null)
        }
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    private fun notifyListeners(path: String) {
        val targets = synchronized(this) { listeners[path]?.toList().orEmpty() }
        for (listener in targets) {
            mainHandler.post {
                // A listener removed before this runs is not told.
                val stillListening = synchronized(this) { listeners[path]?.contains(listener) == true }
                if (stillListening) listener.onEvent(snapshot(path), null)
            }
        }
    }

    private fun snapshot(path: String): DocumentSnapshot =
        DocumentSnapshot(path.substringAfterLast('/'), synchronized(this) { documents[path] })

    private fun permissionDenied(): FirebaseFirestoreException? =
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseFirestoreException("Missing or insufficient permissions.", FirebaseFirestoreException.Code.PERMISSION_DENIED)
        } else {
            null
        }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    @JvmOverloads
    fun set(data: Any, options: SetOptions? = null): Task<Void> = firestore.write(path, data, options)

    fun get(): Task<DocumentSnapshot> = firestore.read(path)

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration = firestore.listen(path, listener)
}

class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    fun exists(): Boolean = fields != null

    val data: Map<String, Any?>?
        get() = fields

    /** The document's fields set onto a new instance of the class (by field name); null if none. */
    fun <T> toObject(valueType: Class<T>): T? = fields?.let { DocumentMapper.toObject(it, valueType) }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { PERMISSION_DENIED }
}
