/*
 * The fragment uses these lambdas to get its key, its view model factory and its finish action.
 * The factory hands the key's type and token to SetPasswordInitializer type 0, so the view model
 * has both when it is created.
 */
package app.registration.password

import android.app.Activity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.util2.getStackArguments

// Lambdas of SetPasswordFragment, picked by type: 0 reads the navigation key,
// 1 builds the view model factory, any other type finishes the activity with RESULT_OK.
@Suppress("UNCHECKED_CAST")
class SetPasswordLambda(private val fragment: SetPasswordFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // If the stack arguments hold some other key, this cast throws ClassCastException.
                return fragment.getStackArguments() as SetPasswordKey
            }

            1 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(
                    SetPasswordViewModel::class,
                    SetPasswordInitializer(
                        0,
                        fragment.state.setPasswordType,
                        fragment.state.accessToken
                    ) as CreationExtras.() -> SetPasswordViewModel
                )
                return builder.build()
            }

            else -> {
                // requireActivity throws if the fragment is not attached to an activity.
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
                return Unit
            }
        }
    }
}
