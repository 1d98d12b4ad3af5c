/*
 * Turns an already inflated intro view into its generated FragmentIntroBinding and is passed to
 * viewBinding as the factory.
 */
package app.intro

import android.view.View
import eu.sydania.lite.databinding.FragmentIntroBinding

internal object IntroBindingFactory : (View) -> FragmentIntroBinding {
    override fun invoke(view: View): FragmentIntroBinding = FragmentIntroBinding.bind(view)
}
