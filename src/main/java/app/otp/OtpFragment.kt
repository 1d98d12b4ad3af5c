package app.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.action.OtpScreenAction
import app.dispatch.ScreenCallbacks
import app.otp.model.OtpCodeEntered
import app.otp.model.OtpResendAction
import app.otp.model.OtpUiState
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.ui.compose.TextButton
import app.ui2.OtpView
import app.util2.getStackArguments
import eu.sydania.lite.R
import ui.fragment.BaseFragment

/**
 * The OTP screen of an OtpKey: the six-digit code field (sent when complete), the address the
 * code went to and a button to send the code again.
 */
class OtpFragment : BaseFragment<OtpScreenAction, OtpUiState>() {
    private val key by lazy { getStackArguments() as OtpKey }

    @JvmField
    val viewModelLazy = viewModels<ForgotPasswordOtpViewModel> {
        viewModelFactory {
            initializer { ScreenCallbacks(key.kind, key.identifier, key.correlationId, 1).invoke(this) as ForgotPasswordOtpViewModel }
        }
    }

    override fun presenter(): ForgotPasswordOtpViewModel = viewModelLazy.value

    override fun render(state: OtpUiState) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        val state by presenter().stateFlow.collectAsStateWithLifecycle()
        AppTheme.applyTheme(false) {
            Column(
                Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.otp_code_sent_to, state.email), color = Color(ColorPalette.primaryColor.toULong()))
                OtpView(
                    inputCode = state.code,
                    modifier = Modifier.fillMaxWidth(),
                    isError = state.isError,
                    otpCount = 6,
                    enabled = !state.isLoading,
                    onOtpChanged = { presenter().onAction(OtpCodeEntered(it)) },
                )
                if (state.isError) Text(stringResource(R.string.wrong_code), color = Color(ColorPalette.errorColor.toULong()))
                if (state.isLoading) CircularProgressIndicator()
                TextButton(text = stringResource(R.string.otp_send_again), color = Color(ColorPalette.primaryColor.toULong()), enabled = !state.isLoading) {
                    presenter().onAction(OtpResendAction)
                }
            }
        }
    }
}
