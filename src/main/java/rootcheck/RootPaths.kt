/*
 * Exposes RootBeer's lists of root app packages, dangerous app packages, paths that should not be
 * writable and binary paths, by reflection on its Const class.
 */
package rootcheck

/** RootBeer's lists of root packages and paths, read from its package-private Const. */
@Suppress("UNCHECKED_CAST")
object RootPaths {
    private val constants = Class.forName("com.scottyab.rootbeer.Const")

    /**
     * Looks up the named static field again on every property read, and throws if that field is
     * missing.
     */
    private fun strings(field: String): Array<String> =
        constants.getDeclaredField(field).apply { isAccessible = true }.get(null) as Array<String>

    val rootAppPackages: Array<String> get() = strings("knownRootAppsPackages")

    val dangerousAppPackages: Array<String> get() = strings("knownDangerousAppsPackages")

    val readOnlyPaths: Array<String> get() = strings("pathsThatShouldNotBeWritable")

    fun binaryPaths(): Array<String> =
        constants.getDeclaredMethod("getPaths").apply { isAccessible = true }.invoke(null) as Array<String>
}
