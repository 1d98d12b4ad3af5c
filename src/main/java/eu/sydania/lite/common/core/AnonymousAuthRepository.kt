/*
 * Signs in anonymously with Firebase, retrying until a user exists, and then merges a transaction
 * result into a Firestore document keyed by its reference id. The upsert calls the sign-in first,
 * so a write is only attempted once auth has a current user.
 */
package eu.sydania.lite.common.core

import com.google.firebase.firestore.SetOptions
import eu.sydania.lite.common.domain.InternalTransactionResult
import app.support2.FilterUtils
import http.support.HttpUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import logging.Logger2 as Logger

class AnonymousAuthRepository {

    // Keeps retrying with a linearly growing delay until a user is signed in.
    suspend fun signInAnonymouslyWithRetry() {
        val auth = FilterUtils.getAuthInstance()
        var attempt = 0L
        while (true) {
            try {
                // Success does not break directly; the loop repeats and leaves here once
                // currentUser is set.
                if (auth.currentUser != null) {
                    break
                }
                auth.signInAnonymously().await()
                Logger.i("Firebase anonymous login success")
            } catch (e: Exception) {
                Logger.e("Error firebase anonymous login", e)
                attempt++
                val delayTime = 5000 * attempt
                delay(delayTime)
            }
        }
    }

    /**
     * Returns true once the merge write completes and false on any exception; it can suspend for a
     * long time because the sign-in step retries without limit.
     */
    suspend fun upsertUnsyncedTransaction(data: InternalTransactionResult): Boolean {
        return try {
            signInAnonymouslyWithRetry()
            val firestore = HttpUtils.getFirestoreInstance()
            firestore.collection("unsynced_transaction_data")
                .document(data.referenceId)
                .set(data, SetOptions.merge())
                .await()
            true
        } catch (e: Exception) {
            Logger.w("Error in upsert unsynced transaction result. referenceId: ${data.referenceId}, e: ${e.message}")
            false
        }
    }
}
