package app.tasks

/** The kinds of delayed task a TaskQueue runs. */
enum class TaskKind {
    CONNECTIVITY_ATTEMPT_TIMER
}
