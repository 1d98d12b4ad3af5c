/*
 * Renders a forced-update screen from a view model's state flow. ForceUpdateScreen collects the
 * state and passes it, along with the view model's action handler, into ForceUpdateScreenContent.
 * That composable branches on the kind of update state. A store-based update shows a title, a call
 * to action and a support link. A manual update also branches on the download state to offer a
 * re-download, a store redirect or a progress bar. Most user choices go back as ForceUpdateAction
 * values through the single onAction callback; the store redirect launches its intent directly and
 * reports to the download state object when the user returns.
 */
@file:JvmName("ForceUpdateScreenKt")
package app.compose2

import eu.sydania.lite.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.VerticalSpacer
import app.commerce.AppStoreUpdateState
import app.commerce.DownloadProgressReason
import app.commerce.ManualUpdateState
import app.commerce.StoreRedirectReason
import app.commerce.UnknownFailureReason
import app.receipt2.AppTheme
import app.ui.compose.ctaButton

/**
 * Entry-point composable that collects [ForceUpdateViewModel.updateState] and renders [ForceUpdateScreenContent].
 */
@Composable
public fun ForceUpdateScreen(
    viewModel: ForceUpdateViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so emissions are not gathered while the screen is stopped.
    // The delegate reads the current value, so each new emission recomposes this function.
    val updateState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // The method reference sends every button's action to handleAction, which decides what each
    // action does.
    ForceUpdateScreenContent(
        screenState = updateState,
        modifier = modifier,
        onAction = viewModel::handleAction,
    )
}

/**
 * Composable that renders the appropriate force-update UI based on [screenState]:
 *
 * - [AppStoreUpdateState]: shows the "Update Required" title with a call to action.
 * - [ManualUpdateState]: guides the user through store redirect, download progress, or unknown failure.
 */
@Composable
public fun ForceUpdateScreenContent(
    screenState: ForceUpdateViewState,
    modifier: Modifier = Modifier,
    onAction: (ForceUpdateAction) -> Unit = {},
) {
    // The context is read here in composable scope because the click and result lambdas below are
    // not composable and cannot read LocalContext themselves.
    val context = LocalContext.current
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Binding the subject as state smart-casts it in each branch, so the manual branch can
        // read url and downloadState.
        when (val state = screenState.updateState) {
            is AppStoreUpdateState -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This spacer and the one after the title have equal weight and split the
                    // leftover height evenly. That centres the title between the top and the
                    // button block, and the buttons end up at the bottom.
                    Spacer(Modifier.weight(1f))

                    // The text has no width modifier and the column aligns children to Start, so
                    // the title sits at the left edge. Center alignment only shows when the title
                    // wraps onto several lines.
                    Text(
                        text = stringResource(R.string.title_update_required),
                        modifier = Modifier,
                        fontFamily = AppTheme.fontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 24.sp,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(Modifier.weight(1f))

                    // Clicking only reports AppStoreClicked; the view model decides where the user
                    // goes.
                    ctaButton(
                        text = stringResource(R.string.cta_learn_more),
                        onClick = { onAction(ForceUpdateAction.AppStoreClicked) },
                    )

                    // This fixed gap keeps the support link close under the main button.
                    Spacer(Modifier.height(8.dp))

                    // Aligning this one child to the centre overrides the column's Start alignment
                    // for it alone.
                    ContactCustomerSupportButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        onClick = { onAction(ForceUpdateAction.ContactSupportClicked) },
                    )
                }
            }
            is ManualUpdateState -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This spacer and the one after the download-state block share the leftover
                    // height equally. The title and the status content are therefore centred above
                    // the support link.
                    Spacer(Modifier.weight(1f))

                    Text(
                        text = stringResource(R.string.title_update_required),
                        modifier = Modifier,
                        fontFamily = AppTheme.fontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 24.sp,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                    )

                    40.VerticalSpacer()

                    // Binding downloadState smart-casts it, giving access to progress, storeIntent
                    // and onStoreResult. UnknownFailureReason is matched by equality, not by type.
                    when (val downloadState = state.downloadState) {
                        UnknownFailureReason -> {
                            // The retry downloads the same APK again.
                            ctaButton(
                                text = stringResource(R.string.cta_redownload_app),
                                onClick = { onAction(ForceUpdateAction.DownloadClicked(state.url)) },
                            )
                        }

                        is StoreRedirectReason -> {
                            // Launches the store and reports back once the user returns
                            val storeNav = rememberLauncherForActivityResult(
                                contract = ActivityResultContracts.StartActivityForResult()
                            ) { downloadState.onStoreResult(context) }

                            // This inner column centres the message and the button against its own
                            // width, which is the width of its widest child.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = stringResource(R.string.message_manual_update_required),
                                    fontFamily = AppTheme.fontFamily,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 18.sp,
                                    color = Color.Black,
                                    textAlign = TextAlign.Center
                                )

                                8.VerticalSpacer()

                                // The launcher's callback ignores the result code and data, so
                                // onStoreResult(context) runs whenever the store activity returns,
                                // whether the user updated or backed out. The launcher only exists
                                // while this branch is composed.
                                ctaButton(
                                    text = stringResource(R.string.cta_update_from_store),
                                    onClick = { storeNav.launch(downloadState.storeIntent(context)) }
                                )
                            }
                        }

                        is DownloadProgressReason -> {
                            // Each new progress value arrives as a new emitted state, which
                            // recomposes this block.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = stringResource(R.string.message_download_progress),
                                    fontFamily = AppTheme.fontFamily,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 18.sp,
                                    color = Color.Black,
                                    textAlign = TextAlign.Center
                                )

                                8.VerticalSpacer()

                                // The lambda form defers reading progress until drawing. The value
                                // is a fraction, so 0.25f fills a quarter of the width.
                                LinearProgressIndicator(
                                    progress = { downloadState.progress },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }

                    // Without this weighted spacer, the support link would follow directly under
                    // the status content instead of being pushed to the bottom.
                    Spacer(Modifier.weight(1f))

                    // Both branches send the same ContactSupportClicked action, so support
                    // handling lives in one place in the view model.
                    ContactCustomerSupportButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        onClick = { onAction(ForceUpdateAction.ContactSupportClicked) }
                    )
                }
            }
        }
    }
}

/**
 * The modifier has no default, so each caller must supply its own alignment or sizing. The click
 * is forwarded unchanged to the TextButton.
 */
@Composable
public fun ContactCustomerSupportButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The colour is fixed to black rather than taken from the theme, matching the other texts
        // on this screen.
        Text(
            text = stringResource(R.string.cta_contact_customer_support),
            fontFamily = AppTheme.fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            color = Color.Black,
            textAlign = TextAlign.Center
        )
    }
}
