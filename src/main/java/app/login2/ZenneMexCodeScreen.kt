/*
 * Shows a card that asks the user for an end-of-shift code and checks it against an expected
 * value. ZenneMexCodeScreen reads the account state and builds a context for the chosen language.
 * It then hands rendering to ZenneMexCodeScreenContent inside AppTheme.provideContext. The content
 * keeps the typed text and an error flag as local remembered state: typing clears the flag, and
 * the continue button either raises it or runs the confirm, submit and back callbacks in that
 * order. The error message fades in and out through an animated alpha instead of being added or
 * removed.
 */
package app.login2

import android.support.v4.media.a_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.dialog2.AccountViewModel
import app.receipt2.ColorPalette
import app.receipt2.AppTheme
import app.ui.compose.SydaniaOutlinedTextField as AppOutlinedTextField
import app.ui.compose.ctaButton as CtaButton
import app.util2.withLocale
import java.util.Locale

@Composable
fun ZenneMexCodeScreen(
    viewModel: AccountViewModel,
    code: String,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // Collected with lifecycle awareness, so state updates stop reaching this screen while its
    // lifecycle is below started.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on state.language, so a new Locale is built only when the language changes; the
    // language value goes through a_2.o before use.
    val locale = remember(state.language) { Locale(a_2.o(state.language)) }
    // Rebuilt only when the locale changes; once provided below, the stringResource calls in the
    // content resolve against this localized context.
    val localizedContext = remember(locale) { context.withLocale(locale) }

    AppTheme.provideContext(localizedContext) {
        ZenneMexCodeScreenContent(
            code = code,
            modifier = Modifier,
            onConfirm = onConfirm,
            onSubmit = onSubmit,
            onNavigateBack = onNavigateBack,
        )
    }
}

@Composable
fun ZenneMexCodeScreenContent(
    code: String,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    val scrollState = rememberScrollState()
    // Starts empty and holds text plus selection; it lives only while this composable stays in
    // composition, so leaving the screen discards the entry.
    var inputCode by remember { mutableStateOf(TextFieldValue()) }
    val firstFocus = remember { FocusRequester() }
    // True only after a failed continue press, and cleared again on every edit.
    var error by remember { mutableStateOf(false) }

    // Moves between 0 and 1 over 300 ms, so a failed press brings the message from invisible to
    // fully visible in that time and an edit fades it back out.
    val errorAlpha by animateFloatAsState(
        targetValue = if (error) 1f else 0f,
        animationSpec = tween(300),
        label = "error alpha"
    )

    // The constant key makes this run once when the content enters composition. Because effects
    // run after composition, the focusRequester modifier on the continue button is already
    // attached when focus is requested.
    LaunchedEffect(true) {
        firstFocus.requestFocus()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton({ onNavigateBack() }) {
            Text("")
        }

        Spacer(Modifier.height(16.dp))

        Column(modifier = Modifier.verticalScroll(scrollState)) {
            Text(
                text = stringResource(R.string.end_of_shift_code_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(ColorPalette.backgroundColor.toULong()),
                fontSize = 25.sp,
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.end_of_shift_code_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(ColorPalette.secondaryColor.toULong()),
                fontSize = 16.sp,
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.Light
            )
            Spacer(Modifier.height(16.dp))
            val keyboardController = LocalSoftwareKeyboardController.current
            // Each edit stores the new value and clears the error so the message fades while the
            // user retypes. The Done action on the number keyboard only hides the keyboard and
            // does not submit.
            AppOutlinedTextField(
                value = inputCode,
                onValueChange = {
                    inputCode = it
                    error = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                )
            )
            Spacer(Modifier.height(8.dp))
            // The message is always laid out and only its alpha changes, so showing it does not
            // shift the button below.
            Text(
                text = stringResource(R.string.auth_error),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .alpha(errorAlpha),
                color = Color(ColorPalette.onPrimaryColor.toULong()),
                fontSize = 16.sp,
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.Light
            )
            Spacer(Modifier.height(16.dp))
            CtaButton(text = stringResource(R.string.auth_button_continue), modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .focusRequester(firstFocus),
                onClick = {
                    // The entered code must match the expected end-of-shift code
                    if (inputCode.text == code) {
                        // The match is exact text equality with no trimming. With code "1234",
                        // input "1234" passes while " 1234" or "123" fails, and an empty code
                        // matches an empty input.
                        error = false
                        // The callbacks run in this order: confirm, submit, then navigate back.
                        // Each defaults to a no-op.
                        onConfirm()
                        onSubmit()
                        onNavigateBack()
                    } else {
                        // Setting the flag starts the fade-in of the error message, and the typed
                        // text stays in the field for correction.
                        error = true
                    }
                })
            Spacer(Modifier.height(12.dp))
        }
    }
}
