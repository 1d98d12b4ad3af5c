/*
 * Shows a screen where the user types a six-character code and sees either an error line or a
 * progress spinner. CylaZoScreen reads the view model's state and passes it, with the view model's
 * action handler, to CylaZoScreenContent, which draws the screen. The typed text lives only inside
 * the composable. The view model sees that text only through a VerifyCodeEntered action, and can
 * empty the field only through the state's clearCode. While the state is loading, the field is
 * disabled and the spinner covers the form.
 */
package app.cylazo

import eu.sydania.lite.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.receipt2.AppTheme
import app.receipt2.ColorPalette

/**
 * collectAsStateWithLifecycle collects stateFlow only while the lifecycle is at least started, so
 * the screen redraws from whatever state arrives after it resumes.
 */
@Composable
internal fun CylaZoScreen(viewModel: CylaZoViewModel) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    CylaZoScreenContent(state, onAction = viewModel::handleAction)
}

/**
 * With the default onAction, the field still edits but no action leaves the screen.
 */
@Composable
internal fun CylaZoScreenContent(
    screenState: CylaZoViewState,
    modifier: Modifier = Modifier,
    onAction: (CylaZoAction) -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    val scrollState = rememberScrollState()
    // remember keeps the text across recompositions but not across a configuration change, because
    // it is not rememberSaveable.
    var code by remember { mutableStateOf("") }
    // The text lives here rather than in the view model, so the block passed to runOnce is the
    // only way the view model can empty the field.
    screenState.clearCode?.runOnce { code = "" }
    // The when has no else branch, so a new CylaZoError case needs a string here before this
    // compiles; a general failure shows the general error title, with the code the error screen
    // shows when there is none.
    val errorMessage = screenState.errorMessage?.let {
        // stringResource is composable, so the messages are resolved during composition; a null
        // errorMessage gives null and no error line.
        when (it) {
            CylaZoError.WrongCode -> stringResource(id = R.string.wrong_code)
            CylaZoError.EnterCode -> stringResource(id = R.string.enter_your_code)
            CylaZoError.TooManyRequests -> stringResource(id = R.string.too_many_requests)
            CylaZoError.GeneralError -> stringResource(id = R.string.error_general_title, "01")
        }
    }
    // The Box lets the spinner be drawn over the scrolling column instead of below it.
    Box {
        // The background comes before the padding, so the padded margin is white too; the padding
        // comes before verticalScroll, so the margin stays fixed while the content scrolls inside
        // it.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(16.dp)
            .verticalScroll(scrollState)) {
            Text(
                text = stringResource(id = R.string.enter_your_easy_pass_code),
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.Light,
                fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Every change clears an earlier error; the sixth character hides the keyboard and
            // sends the code for verification.
            OutlinedTextField(
                value = code,
                onValueChange = {
                    code = it
                    onAction(VerifyCodeChanged)
                    if (it.length == 6) {
                        // The controller is null when no software keyboard controller is
                        // available, and then nothing is hidden.
                        keyboardController?.hide()
                        // The check is for exactly six, so typing "123456" sends once. A seventh
                        // character sends nothing, and deleting back to six characters sends that
                        // code again.
                        onAction(VerifyCodeEntered(it))
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !screenState.loading,
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fontFamily
                ),
                label = { Text(text = stringResource(id = R.string.code)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.Black,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = Color.Black,
                    unfocusedBorderColor = Color.Black.copy(alpha = 0.35f),
                    disabledTextColor = Color.Black.copy(alpha = 0.35f),
                    disabledBorderColor = Color.Black.copy(alpha = 0.35f),
                    focusedLabelColor = MaterialTheme.colorScheme.primary,
                    unfocusedLabelColor = Color.Black.copy(alpha = 0.35f)
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The error line sits below the field. toULong hands the palette value to Color's
            // packed-value constructor.
            errorMessage?.let { message ->
                Text(
                    text = message,
                    color = Color(ColorPalette.secondaryColor.toULong()),
                    fontFamily = AppTheme.fontFamily,
                    fontWeight = FontWeight.Light,
                    fontSize = 16.sp
                )
            }

        }
        // Loading both disables the field and shows this centred spinner, so no edit can start
        // while a request is pending.
        if (screenState.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
