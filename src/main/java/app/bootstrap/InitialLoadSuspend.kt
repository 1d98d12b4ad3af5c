/*
 * Each invocation launches SnapshotUploadJob with false in the view model's scope; the login event
 * is ignored.
 */
package app.bootstrap

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.login.events.LoginActionEvent

 class InitialLoadSuspend(private val viewModel: HomeViewModel) {

    operator fun invoke(state: LoginActionEvent) {
        viewModel.viewModelScope.launch { SnapshotUploadJob(viewModel, false).run() }
    }
}
