/*
 * Asks the user details store to sync user data, passing false.
 */
package app.bootstrap

class StartupCheckJob(private val repository: HomeViewModel) {
    suspend fun run() {
        repository.userDetailsStore.syncUserData(false)
    }
}
