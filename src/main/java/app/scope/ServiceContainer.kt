package app.scope

/** The services one navigation scope holds, by name. */
class ServiceContainer(val entries: MutableMap<String, Any> = LinkedHashMap())
