/*
 * Shows a full-screen white payment-pending page and sends the user's taps to a view model as
 * actions. DorvaTiaScreen collects the view model's state and passes it, along with the model's
 * handleAction as the callback, into PendingPaymentScreenContent. That composable draws the
 * state's title, its logo URL and an optional retry button. It also draws fixed powered-by
 * branding and a Back link. Each new state from the flow recomposes the content, and user taps
 * leave only as DorvaTiaAction values.
 */
package app.dorvatia

import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.VerticalSpacer
import app.support.composeString
import app.ui.compose.ctaButton
import app.ui.image.LogoImage
import app.receipt2.AppTheme.fontFamily
import eu.sydania.lite.R

/**
 * Stateless layout that reads only from screenState and reports taps through onAction, so it can
 * be previewed or tested with a plain state value. The two shown actions are Retry and
 * OpenMainApp.
 */
@Composable
fun PendingPaymentScreenContent(
    modifier: Modifier = Modifier,
    screenState: DorvaTiaViewState,
    onAction: (DorvaTiaAction) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer.spacer(spacing = 64)

        Text(
            text = screenState.title.composeString(),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            color = Color.Black,
            fontFamily = fontFamily,
            lineHeight = 24.sp
        )
        // This weighted spacer and the weighted Box below split the leftover height equally,
        // placing the logo midway between the title and the footer.
        Spacer(modifier = Modifier.weight(1f))

        val imageSize = Modifier.size(220.dp)
        LogoImage(
            imageUrl = screenState.logoUrl,
            modifier = imageSize,
        )
        AndroidView(
            factory = { context ->
                // Create the ImageView
                ImageView(context)
            },
            modifier = Modifier.size(200.dp, 80.dp),
            update = { imageView ->
                // Optionally update the view on recomposition
            }
        )

        // The Box takes its weighted share even when showRetryButton is false, so hiding the
        // button does not move the logo or footer. When the button is shown, it is centred in that
        // space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            if (screenState.showRetryButton) {
                ctaButton(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(R.string.try_again),
                    onClick = { onAction(DorvaTiaAction.Retry) }
                )
            }
        }

        Text(
            text = stringResource(R.string.powered_by),
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            fontFamily = fontFamily,
            lineHeight = 10.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_save_logo),
            contentDescription = null,
            modifier = Modifier.width(80.dp),
        )
        // Tapping this text sends OpenMainApp. Because padding comes before clickable in the
        // modifier chain, the padding lies outside the tappable area, which covers only the text.
        Text(
            text = stringResource(R.string.back),
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 16.dp,
                    top = 16.dp
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,  // No visual effect on click
                    onClick = { onAction(DorvaTiaAction.OpenMainApp) }
                ),
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.W400,
            textDecoration = TextDecoration.Underline,
            fontFamily = fontFamily,
            style = TextStyle(
                letterSpacing = 0.1.sp,
            )
        )
    }

}

/**
 * Connects the view model to the content. The view model owns the state and handles every action
 * sent from the screen.
 */
@Composable
fun DorvaTiaScreen(viewModel: DorvaTiaViewModel) {
    // Collection runs only while the lifecycle is at least STARTED. Each emitted DorvaTiaViewState
    // replaces screenState and triggers a recomposition.
    val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // The enabled handler consumes system back presses so they do not leave this screen. The user
    // exits by tapping the Back text, which sends OpenMainApp instead.
    BackHandler(enabled = true) {
        // do nothing
    }
    PendingPaymentScreenContent(
        screenState = screenState,
        onAction = viewModel::handleAction
    )
}
