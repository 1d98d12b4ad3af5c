/*
 * Supplies, for a fragment captured at construction, either the fragment itself or its activity's
 * ViewModelStore, chosen by kind. Kinds 23 and 24 return the activity's store. Every other kind,
 * including any number outside 0 to 28, returns the fragment.
 */
package app.location.parcel

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) records an arity of zero, matching the Function0 this class implements.
 */
class FragmentStoreProvider(
    val fragment: Fragment,
    val kind: Int
) : Lambda<Any>(
    0
),
    Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment
            }
            1 -> {
                fragment
            }
            2 -> {
                fragment
            }
            3 -> {
                fragment
            }
            4 -> {
                fragment
            }
            5 -> {
                fragment
            }
            6 -> {
                fragment
            }
            7 -> {
                fragment
            }
            8 -> {
                fragment
            }
            9 -> {
                fragment
            }
            10 -> {
                fragment
            }
            11 -> {
                fragment
            }
            12 -> {
                fragment
            }
            13 -> {
                fragment
            }
            14 -> {
                fragment
            }
            15 -> {
                fragment
            }
            16 -> {
                fragment
            }
            17 -> {
                fragment
            }
            18 -> {
                fragment
            }
            19 -> {
                fragment
            }
            20 -> {
                fragment
            }
            21 -> {
                fragment
            }
            22 -> {
                fragment
            }
            23 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 23 and 24 work only while it is attached. The store returned belongs to
                // the activity, not to the fragment.
                fragment.requireActivity().viewModelStore
            }
            24 -> {
                fragment.requireActivity().viewModelStore
            }
            25 -> {
                fragment
            }
            26 -> {
                fragment
            }
            27 -> {
                fragment
            }
            28 -> {
                fragment
            }
            else -> {
                fragment
            }
        }
    }
}
