package app.flow

/** Kind of the error screen; texts and icon follow declaration order (ErrorFragment.render). */
enum class ClientInfo { Network, General, BlockedUserRole, NotFinishBusinessRegistration }
