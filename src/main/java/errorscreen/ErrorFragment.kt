/*
 * Renders a full-screen error from an ErrorKey that is read lazily from the stack arguments and
 * passed to the view model factory. render maps the error type to subtitle, title, icon and button
 * resources, and the button click goes to the view model.
 */
package errorscreen

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import util.viewBinding
import app.flow.ClientInfo
import app.util2.getStackArguments
import eu.sydania.lite.databinding.FragmentErrorBinding
import ui.error.ErrorViewState
import ui.fragment.BaseFragment

class ErrorFragment : BaseFragment<Any, ErrorViewState>(2131558473) {

    /**
     * First read by the view model factory; stack arguments that are not an ErrorKey make the cast
     * throw.
     */
    private val key by lazy { getStackArguments() as ErrorKey }

    val presenter: ErrorViewModel by viewModels {
        // Runs only when no view model exists yet, so a recreated fragment keeps the values from
        // the first key.
        ErrorViewModel.factory(key.errorType, key.sydaniaErrorCode)
    }
    override fun presenter() = presenter
    private val binding by viewBinding(FragmentErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.onActionClick()
        }
    }

    override fun render(state: ErrorViewState) {
        val errorType = state.errorType
        // Texts and images are chosen by the error type's declaration order
        binding.subtitleView.setText(
            when (errorType.ordinal) {
                0 -> 2131952215
                1 -> 2131952208
                2 -> 2131952239
                3 -> 2131952217
                4 -> 2131952239
                else -> throw NoWhenBranchMatchedException()
            },
        )

        // General builds its title from a format string, so the General branch of the when below
        // is never reached.
        if (errorType == ClientInfo.General) {
            // A present code is padded to two digits; without a code the title shows "01".
            val errorCodePart = state.sydaniaErrorCode?.let { it.code.toString().padStart(2, '0') } ?: "01"
            // For example, code 7 becomes "07" and code 123 stays "123".
            binding.titleView.text = getString(2131952207, errorCodePart)
        } else {
            binding.titleView.setText(
                when (errorType.ordinal) {
                    0 -> 2131952210
                    1 -> 2131952207
                    2 -> 2131952238
                    3 -> 2131952216
                    4 -> 2131952218
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        }
        binding.iconView.setImageResource(
            when (errorType.ordinal) {
                0 -> 2131231032
                // Only ordinal 0 gets its own icon.
                1, 2, 3, 4 -> 2131231031
                else -> throw NoWhenBranchMatchedException()
            },
        )

        binding.actionButton.setText(
            when (errorType.ordinal) {
                0, 1, 2, 4 -> 2131952205
                // Ordinal 3 is the only type with a different button label.
                3 -> 2131952528
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }
}
