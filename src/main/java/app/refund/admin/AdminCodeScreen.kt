/*
 * Shows an admin-code entry dialog in Compose and checks what the user types against an expected
 * code. AdminCodeScreen reads the account view model's state, builds a locale-specific context
 * from its language, and passes the account type and all callbacks to AdminCodeScreenContent,
 * which keeps the typed code and an error flag as local state. The content turns a styled string
 * resource into an AnnotatedString, focuses the OTP field on entry and submits on its own once
 * enough digits are typed. A match calls onConfirm, onDismiss(true) and onResult(true) in that
 * order, while a mismatch fades in an error line.
 */
package app.refund.admin

import android.graphics.Typeface
import android.support.v4.media.CommonUtils.Companion.languageCode
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog2.AccountViewModel
import app.receipt2.AppTheme.fontFamily as AppFontFamily
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import spans.ClickSpan
import app.ui2.OtpView
import app.util.getSpannedText
import app.util2.toAnnotatedStringPlain
import app.util2.withLocale
import eu.sydania.lite.common.data.domain.AccountType
import java.util.Locale
import kotlinx.coroutines.launch
import eu.sydania.lite.R

@Composable
fun AdminCodeScreen(
    viewModel: AccountViewModel,
    adminCode: String?,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit,
    onConfirm: (String) -> Unit,
    onHelp: () -> Unit,
    onResult: (Boolean) -> Unit
) {
    // Collected with lifecycle awareness, so the language and account type below follow the view
    // model's state flow while the screen is active.
    val adminState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the language, so a new Locale, and from it a new context for
    // AppTheme.provideContext, is built only when the language in the state changes.
    val locale = remember(adminState.language) {
        Locale(adminState.language.languageCode())
    }
    val awareContext = remember(locale) {
        context.withLocale(locale)
    }
    AppTheme.provideContext(awareContext) {
        AdminCodeScreenContent(
            adminCode = adminCode,
            accountType = adminState.accountType,
            modifier = modifier,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onHelp = onHelp,
            onResult = onResult
        )
    }
}

/**
 * Draws the dialog body and owns the entry logic; every callback defaults to a no-op, so only
 * adminCode and accountType must be supplied.
 */
@Composable
fun AdminCodeScreenContent(
    adminCode: String?,
    accountType: AccountType,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit = {},
    onConfirm: (String) -> Unit = {},
    onHelp: () -> Unit = {},
    onResult: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Holds the digits typed so far; it starts empty and each OtpView change replaces it whole.
    var code by remember {
        mutableStateOf("")
    }
    val focusRequester = remember { FocusRequester() }
    var showError by remember { mutableStateOf(false) }
    // Fades the error text between invisible and fully visible over 300 ms whenever showError
    // flips.
    val errorAlpha by animateFloatAsState(
        targetValue = if (showError) {
            1f
        } else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "error alpha"
    )
    // Built once per context: service accounts get the plain string, and all other account types
    // get the styled resource converted span by span.
    val description = remember(context) {
        if (accountType == AccountType.ServiceAccount) {
            context.getString(R.string.dialog_admin_code_description_service_account).toAnnotatedStringPlain()
        } else {
            // The resource must come back as a SpannableString, or this cast throws.
            val spanned = context.getSpannedText(R.string.dialog_admin_code_description) as SpannableString
            // Annotated "password" spans become clickable links
            val links = listOf("password" to { onHelp() })
            val builder = AnnotatedString.Builder()
            // The plain text goes in first so that each span's start and end offsets point at the
            // same characters in the builder.
            builder.append(spanned.toString())
            // Every span on the text is visited, and any span type not matched below adds nothing.
            // AbsoluteSizeSpan sizes are turned into sp through the current density, and a
            // RelativeSizeSpan of 1.5f becomes 1.5.em.
            for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                when (span) {
                    is StyleSpan -> when (span.style) {
                        // Only BOLD, ITALIC and BOLD_ITALIC map to Compose weight and style; any
                        // other StyleSpan style is dropped.
                        Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                        Typeface.BOLD_ITALIC -> builder.addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                            start,
                            end
                        )
                    }

                    is UnderlineSpan -> builder.addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        start,
                        end
                    )

                    is ForegroundColorSpan -> builder.addStyle(
                        SpanStyle(color = Color(span.foregroundColor)),
                        start,
                        end
                    )

                    is AbsoluteSizeSpan -> builder.addStyle(
                        SpanStyle(fontSize = with(density) { span.size.toSp() }),
                        start,
                        end
                    )

                    is RelativeSizeSpan -> builder.addStyle(
                        SpanStyle(fontSize = span.sizeChange.em),
                        start,
                        end
                    )

                    is ClickSpan -> {
                        // A ClickSpan becomes a link only when its clickName equals a name in
                        // links: with clickName "password" a tap calls onHelp, and any other name
                        // leaves the text unlinked.
                        val link = links.firstOrNull { it.first == span.clickName }
                        if (link != null) {
                            builder.addLink(
                                LinkAnnotation.Clickable(
                                    tag = link.first,
                                    linkInteractionListener = { link.second() }
                                ),
                                start,
                                end
                            )
                        }
                    }
                }
            }
            builder.toAnnotatedString()
        }
    }
    // Compares the whole entry with adminCode. With adminCode "1234", entering "1234" launches a
    // coroutine that calls onConfirm("1234"), then onDismiss(true), then onResult(true); entering
    // "1235" only sets showError.
    val onSubmit: () -> Unit = {
        if (code == adminCode) {
            // The remembered scope is cancelled when the screen leaves composition, so the three
            // callbacks run only while the screen is still composed.
            coroutineScope.launch {
                onConfirm(code)
                onDismiss(true)
                onResult(true)
            }
        } else {
            showError = true
        }
    }
    // The constant key makes this run once, after the first composition has attached
    // focusRequester to the OtpView below, so the field takes focus on entry.
    LaunchedEffect(key1 = true) {
        focusRequester.requestFocus()
    }
    // The outer column paints the white rounded card. Only the inner column scrolls, so the top
    // spacing and icon button stay fixed.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Tapping this button reports false through onResult only; this path does not call
        // onDismiss or onConfirm.
        IconButton(onClick = { onResult(false) }, modifier = Modifier.size(60.dp)) {
            Text(
                modifier = Modifier, text = "", maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {
            // Palette values are converted to ULong and used as packed Compose color values.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.dialog_title_admin_code),
                color = Color(ColorPalette.primaryColor.toULong()),
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = description,
                color = Color(ColorPalette.secondaryColor.toULong()),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                lineHeight = 18.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            val keyboardController = LocalSoftwareKeyboardController.current
            // The code is checked once it is as long as adminCode. The Done key only hides the
            // keyboard and never submits.
            OtpView(
                inputCode = code,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(24.dp),
                keyboardType = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                onOtpChanged = { value ->
                    code = value
                    showError = false
                    if (value.length >= (adminCode?.length ?: 0)) {
                        // Each change first clears showError, so an earlier error fades out as
                        // soon as the user edits. Submission happens once the entry is at least as
                        // long as adminCode: for "1234", "123" does nothing and "1234" submits. A
                        // null adminCode gives a threshold of 0, so every change submits, and
                        // because a String never equals null the error is shown.
                        onSubmit()
                    }
                }
            )
            // The error line is always laid out and only faded by alpha, so its appearance does
            // not shift the content around it.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .alpha(errorAlpha),
                text = stringResource(id = R.string.invalid_admin_code),
                color = Color(ColorPalette.errorColor.toULong()),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                lineHeight = 18.sp
            )
            // Keeps the same bottom space under the error line whether or not it is visible.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
