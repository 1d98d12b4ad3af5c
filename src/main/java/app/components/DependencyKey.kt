package app.components

/** The key a dependency is declared and requested under: its interface. */
data class DependencyKey(val type: Class<*>) {
    companion object {
        fun of(type: Class<*>) = DependencyKey(type)
    }
}
