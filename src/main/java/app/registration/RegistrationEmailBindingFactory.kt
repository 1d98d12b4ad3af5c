/*
 * Binds the already inflated registration-email view to its generated binding;
 * RegistrationEmailFragment passes it to AppUtils.viewBinding.
 */
package app.registration

import android.view.View
import eu.sydania.lite.databinding.FragmentRegistrationEmailBinding

internal object RegistrationEmailBindingFactory : (View) -> FragmentRegistrationEmailBinding {
    override fun invoke(view: View): FragmentRegistrationEmailBinding =
        FragmentRegistrationEmailBinding.bind(view)
}
