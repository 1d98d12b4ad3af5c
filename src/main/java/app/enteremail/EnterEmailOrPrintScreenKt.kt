/*
 * Builds the email entry screen. The outer composable reads the language from the shared view
 * model's state and builds a locale and a localized context from it. It then composes the content
 * inside that context. The content keeps its own editable copy of the email and focuses the field
 * once. It enables Next only while the whole text matches the platform email pattern, and adds a
 * Print button only when asked.
 */
package app.enteremail

import eu.sydania.lite.R
import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.VerticalSpacer
import app.dialog2.AccountViewModel
import app.receipt2.AppTheme.provideContext as ProvideContext
import app.ui.compose.SydaniaOutlinedTextField as AppOutlinedTextField
import android.support.v4.media.CommonUtils.Companion.languageCode
import app.ui.compose.TextButton
import app.ui.compose.ctaButton
import app.util2.withLocale
import java.util.Locale

@Composable
internal fun EnterEmailOrPrintScreen(
    viewModel: AccountViewModel,
    email: String,
    modifier: Modifier,
    showPrint: Boolean,
    onSubmit: (String) -> Unit,
    onContinue: () -> Unit,
    onBack: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, so state changes arriving in
    // the background recompose the screen once it is visible again.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val lang = state.language
    val localizedContext = LocalContext.current
    // Keyed on the enum ordinal, so a new Locale is built only when the language actually changes,
    // not on every state emission.
    val locale = remember(lang.ordinal) { Locale(lang.languageCode()) }
    val context = remember(locale) { localizedContext.withLocale(locale) }
    // Because locale and context are remembered by key, a language change in state rebuilds both
    // and recomposes the content inside the new context.
    ProvideContext(context) {
        EnterEmailOrPrintScreenContent(
            email = email,
            modifier = modifier,
            showPrint = showPrint,
            onSubmit = onSubmit,
            onContinue = onContinue,
            onBack = onBack
        )
    }
}

@Composable
internal fun EnterEmailOrPrintScreenContent(
    email: String,
    modifier: Modifier = Modifier,
    showPrint: Boolean,
    onSubmit: (String) -> Unit = {},
    onContinue: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The email parameter is only the starting value. This state shadows it and, having no key,
    // keeps the user's edits even if a different email is passed on a later recomposition.
    var email by remember { mutableStateOf(TextFieldValue(email)) }
    val emailRequester = remember { FocusRequester() }
    // The key never changes, so focus is requested once, when the screen first enters composition.
    LaunchedEffect(true) { emailRequester.requestFocus() }

    val emailIsValid = remember(email) {
        derivedStateOf {
            Patterns.EMAIL_ADDRESS.matcher(email.text).matches()
        }
    }
    // Padding comes after background, so the 16dp inset lies inside the white rounded card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // back button
        IconButton(onClick = { onBack() }) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
        AppOutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth().focusRequester(emailRequester),
            label = { Text(stringResource(R.string.email)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { }),
        )

        VerticalSpacer(32.dp)
        // The raw text is submitted without trimming, but Next can only be tapped while the
        // validity check holds.
        ctaButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.action_next),
            enabled = emailIsValid.value,
            onClick = { onSubmit(email.text) }
        )
        VerticalSpacer(16.dp)
        // When showPrint is false only this button is left out; the 16dp spacer above it still
        // stays under Next.
        if (showPrint) TextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.action_print),
            color = MaterialTheme.colorScheme.primary,
            onClick = { onContinue() }
        )
    }
}
