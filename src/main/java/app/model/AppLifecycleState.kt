package app.model

/** Whether the app is in the foreground. */
enum class AppLifecycleState { OnForeground, OnBackground }
