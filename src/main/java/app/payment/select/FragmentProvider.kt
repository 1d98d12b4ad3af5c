package app.payment.select

import androidx.fragment.app.Fragment

/** The owner producer of a fragment's view-model lazy: gives back [fragment]; [kind] is the caller's lambda id. */
class FragmentProvider(private val fragment: Fragment, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
