package navigation

import androidx.core.os.bundleOf
import app.util2.TAG_STACK_FRAGMENT_ARGUMENTS
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.flow.actions.FragmentNavItem
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.StateChange
import com.zhuinden.simplestack.navigator.Navigator
import eu.sydania.lite.R

/**
 * Shows the top key of a backstack change as its fragment in MainActivity's container. Fragments
 * of keys that left the history are removed, the others detached, the top one attached or added.
 * A key's fragment is tagged with the key's text, so a recreated activity finds it again.
 */
class FragmentNavigator(val payload: FragmentManager) {

    /** Changes that arrive while the fragment manager is busy are posted here (main thread). */
    val handler = Handler(Looper.getMainLooper())

    fun applyChange(stateChange: StateChange) {
        val previousKeys = stateChange.getPreviousKeys<FragmentNavItem>()
        val newKeys = stateChange.getNewKeys<FragmentNavItem>()
        val top = stateChange.topNewKey() as FragmentNavItem
        val transaction = payload.beginTransaction().disallowAddToBackStack()
        for (key in previousKeys) {
            val fragment = payload.findFragmentByTag(key.toString()) ?: continue
            if (key !in newKeys) transaction.remove(fragment)
            else if (key != top && !fragment.isDetached) transaction.detach(fragment)
        }
        for (key in newKeys) {
            val fragment = payload.findFragmentByTag(key.toString())
            if (key == top) {
                if (fragment == null) transaction.add(R.id.container, key.createFragment().apply { arguments = bundleOf(TAG_STACK_FRAGMENT_ARGUMENTS to key) }, key.toString())
                else if (fragment.isDetached) transaction.attach(fragment)
            } else if (fragment != null && !fragment.isDetached) {
                transaction.detach(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }
}

/** The backstack of the activity this fragment is shown in. */
val Fragment.backstack: Backstack get() = Navigator.getBackstack(requireActivity())
