/*
 * Wraps Class.componentType as a shared function, giving null for non-array classes.
 */
package typeutil

class ComponentTypeFunction : (Class<*>) -> Class<*>? {
    override fun invoke(c: Class<*>): Class<*>? = c.componentType

    companion object {
        val COMPONENT_TYPE = ComponentTypeFunction()
    }
}
