// Stand-in for simple-stack-extensions' fragments-ktx (JitPack library, not served here): a fragment's
// backstack is its activity's navigator backstack.
package com.zhuinden.simplestackextensions.fragmentsktx

import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.navigator.Navigator

val Fragment.backstack: Backstack get() = Navigator.getBackstack(requireContext())
