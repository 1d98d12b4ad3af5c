/*
 * When invoked, passes the owner's context and the stored key to BitmapLoader.loadBitmap,
 * discarding any result.
 */
package app.datastore

import app.bitmap.BitmapLoader
import kotlinx.coroutines.CoroutineScope

class ContextKeyCoroutine(private val owner: UserRepository, private val key: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        BitmapLoader.loadBitmap(owner.context, key)
    }
}
