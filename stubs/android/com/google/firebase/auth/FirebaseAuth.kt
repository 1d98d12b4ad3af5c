// Stand-in for Firebase Authentication (firebase-auth, which no registry serves here): a sign-in service,
// not rebuilt. Anonymous sign-in answers at once on this machine with a new user id; sign-out forgets it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString(), true).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, val isAnonymous: Boolean)

class AuthResult(val user: FirebaseUser?)
