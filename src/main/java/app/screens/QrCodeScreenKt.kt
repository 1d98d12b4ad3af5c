/*
 * Shows a receipt's QR code, driven by the ReceiptViewModel state flow. QrCodeScreen collects the
 * state and builds a context localized to the state's language. It starts one ReceiptBitmapLoader
 * run for the given receipt and processor. It then hands the state to QrCodeScreenContent under
 * that context. The content shows a spinner while loading, the bitmap once present, an error text
 * when showError is set, and a close button. Both the close button and a pending dismiss event
 * call onAction.
 */
@file:JvmName("QrCodeScreenKt")
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import android.support.v4.media.a_2
import app.receipt2.AppTheme
import app.util2.withLocale
import app.ui.compose.ctaButton
import app.util2.withLocale
import app.screens.QrCodeViewState as ReceiptViewState
import app.commerce.Processor
import eu.sydania.lite.R
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun QrCodeScreen(
    viewModel: ReceiptViewModel, receiptId: String?, processor: Processor?,
    modifier: Modifier = Modifier, onAction: () -> Unit,
) {
    val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the language, so the Locale is rebuilt only when that field of the state changes;
    // the language first passes through a_2.o.
    val locale = remember(screenState.language) { Locale(a_2.o(screenState.language)) }
    // Keyed on the locale, so the localized context and everything provided from it are recreated
    // only on a language change.
    val localizedContext = remember(locale) {
        context.withLocale(locale)
    }

    // The Unit key runs this effect once per entry into composition. The load is launched in
    // viewModelScope rather than the effect's scope, so it is cancelled when the view model is
    // cleared, not when this composable leaves.
    LaunchedEffect(Unit) {
        // A null receipt id becomes an empty string and a null processor falls back to
        // Processor.Yazara; the loader keeps the localized context captured at first composition.
        viewModel.viewModelScope.launch { ReceiptBitmapLoader(viewModel, receiptId.orEmpty(), processor ?: Processor.Yazara, localizedContext).load() }
    }
    AppTheme.provideContext(localizedContext) { QrCodeScreenContent(screenState, modifier, onAction) }
}

@Composable
fun QrCodeScreenContent(screenState: ReceiptViewState, modifier: Modifier, onAction: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val bitmap = screenState.bitmap
        // Alpha 0 keeps the prompt's space in the layout until a bitmap exists, so nothing shifts
        // when the code appears.
        Text(
            modifier = Modifier.alpha(if (bitmap != null) 1f else 0f),
            text = stringResource(R.string.scan_qr),
            style = AppTheme.bodyStyle,
        )
        Spacer(Modifier.height(16.dp))

        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A centered square half the row's width holds both the spinner and the image; both
            // are drawn at once if loading is true while a bitmap is set.
            Box(Modifier.fillMaxWidth(0.5f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                if (screenState.loading)
                    CircularProgressIndicator(modifier.size(80.dp))
                if (bitmap != null) {
                    Image(
                        painter = BitmapPainter(bitmap.asImageBitmap()), contentDescription = null
                    )
                }
            }
            // The outer Box stacks this text centered over the square area rather than below it.
            if (screenState.showError) {
                Text(
                    text = stringResource(R.string.fetch_failed), fontSize = 20.sp,
                    textAlign = TextAlign.Center, style = AppTheme.bodyStyle
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        ctaButton(text = stringResource(R.string.close), onClick = { onAction() })
    }
    // A dismiss value in the state is handed to consume with onAction, the same callback the close
    // button uses.
    screenState.dismiss?.consume { onAction() }
}
