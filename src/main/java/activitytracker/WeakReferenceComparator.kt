/*
 * Treats two weak references as equal when they point to the same object, or when both are
 * cleared.
 */
package activitytracker

import java.lang.ref.WeakReference

class WeakReferenceComparator : Function2<WeakReference<*>, WeakReference<*>, Boolean> {
    override fun invoke(old: WeakReference<*>, new: WeakReference<*>): Boolean =
        old.get() === new.get()

    companion object {
        @JvmField
        val instance = WeakReferenceComparator()
    }
}
