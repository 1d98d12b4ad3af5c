/*
 * Chooses between two checkout layouts based on the ready flag passed through invoke: a
 * confirmation column with a button, or a lazy list of checkout content. The constructor values
 * are forwarded unchanged to the list builder. The remembered button handler and list builder
 * reuse earlier instances while their keys stay equal.
 */
package checkout3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import checkout2.CheckoutAction
import checkout2.CheckoutItem
import checkout2.CheckoutViewState
import app.ui.compose.ctaButton
import app.transactionresult.ActionDispatchLambda
import eu.sydania.lite.common.core.CurrencyFormatter
import app.auth.VerticalSpacer
import app.receipt2.AppTheme
import app.catalog.ui.composableAs

class CheckoutContentLambda(
    val tint: Color,
    val onAction: (CheckoutAction) -> Unit,
    val focusManager: FocusManager,
    val secondaryFocusManager: FocusManager,
    val focusRequester: FocusRequester,
    val softKeyboard: SoftwareKeyboardController?,
    val softKeyboardBackup: SoftwareKeyboardController?,
    val checkoutData: CurrencyFormatter,
    val items: List<CheckoutItem>,
    val uiState: CheckoutViewState
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * When ready, a centered column with a submit button is shown. Otherwise the lazy checkout
     * list is shown.
     */
    private val content: @Composable (Boolean) -> Unit = { isReady ->
        if (isReady) {
            // The column fills the screen with 16 dp of padding. The weighted spacer takes all
            // leftover height, so the button ends up at the bottom while the image and title stay
            // at the top.
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painterResource(2131231085), "")
                VerticalSpacer.spacer(30, Modifier)
                Text(
                    stringResource(2131951950),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.fontFamily,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.weight(1f))
                // Kept while onAction stays equal, so the button gets the same click handler
                // across recompositions; the handler wraps onAction.
                val submit = remember(onAction) { ActionDispatchLambda(onAction, 12) as () -> Unit }
                ctaButton(Modifier.fillMaxWidth(), stringResource(2131951951), onClick = submit)
            }
        } else {
            // Rebuilt whenever any listed key differs from the previous composition, which hands
            // LazyColumn a new content block; otherwise the same builder is reused.
            val lazyContent = remember(
                onAction, items, checkoutData, tint, uiState, softKeyboard, focusManager, softKeyboardBackup, secondaryFocusManager
            ) {
                CheckoutLazyContent(tint, onAction, focusManager, secondaryFocusManager, focusRequester, softKeyboard, softKeyboardBackup, checkoutData, items, uiState)
            }
            // No horizontal padding, with 8 dp above the first item and below the last.
            LazyColumn(contentPadding = PaddingValues(0.dp, 8.dp), content = lazyContent as LazyListScope.() -> Unit)
        }
    }

    /** p1 is the ready flag, p2 the composer and p3 the changed-flags int. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Casts the stored lambda to its composable form and calls it with the unpacked arguments;
        // a wrong type in any slot throws ClassCastException.
        content.composableAs<(Boolean, Composer, Int) -> Unit>()(p1 as Boolean, p2 as Composer, p3 as Int)
    }
}
