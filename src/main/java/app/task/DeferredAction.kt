package app.task

/** Work of [target]'s role [kind], handed to a runner that runs it inside a named section. */
class DeferredAction(val target: Any?, val kind: Int)
