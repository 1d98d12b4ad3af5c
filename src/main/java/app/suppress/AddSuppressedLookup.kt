/*
 * Finds Throwable's public addSuppressed method taking exactly one Throwable by reflection, once,
 * in the companion's static initializer. The method is exposed as a static field that stays null
 * when no such method exists.
 */
package app.suppress

import java.lang.reflect.Method

internal abstract class AddSuppressedLookup {
  companion object {
    /**
     * Visible to Java as a plain static field, with no getter.
     */
    @JvmField
    val addSuppressedMethod: Method?
    init {
      val throwable: Class<Throwable> = Throwable::class.java
      val methods: Array<Method> = throwable.methods
      var addSuppressed: Method? = null
      for (method: Method in methods) {
        if ("addSuppressed" == method.name && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java) {
          addSuppressed = method
          break
        }
      }
      addSuppressedMethod = addSuppressed
      for (method: Method in methods) {
        if ("getSuppressed" == method.name) {
          break
        }
      }
    }
  }
}
