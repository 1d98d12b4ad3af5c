// R8 outline helper that no library has: the system bars' default behaviour once the navigation bar shows again.
package androidx.core.view

import android.view.WindowInsetsController

object o_2 {
    @JvmStatic
    fun t(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
    }
}
