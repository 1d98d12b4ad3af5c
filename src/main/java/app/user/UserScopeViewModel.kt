package app.user

import androidx.lifecycle.ViewModel

/** The view model RegistryProvider's factory registers (SharedFunctions kind 25 makes it). */
class UserScopeViewModel : ViewModel()
