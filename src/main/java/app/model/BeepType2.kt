package app.model

/** The sound the tap-card screen plays for a reader beep. */
enum class BeepType2 { Success, Fail, Warn }
