/*
 * Packs several unrelated callbacks into one two-argument function type, with an integer kind
 * choosing which one runs. Kinds 0 to 3 treat the two call arguments as a Compose composer and
 * change flags, then run a composable body: the online QR screen, a simple dialog built from
 * fragment arguments, a POS registration details panel, or gradient-filled text. Any other kind
 * treats the arguments as an error and an attempt number and tracks a failed
 * "fetch_original_transaction" analytics event. The constructor's first and second values are cast
 * per branch, so each kind must be created with matching value types or invoke throws
 * ClassCastException.
 */
package app.onlinepayment

import eu.sydania.lite.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.DismissClickAction
import app.dialog.ViewModelFragment
import app.dialog2.SimpleDialogScreen
import app.receipt2.AppTheme
import app.registration2.PosRegistrationViewState
import app.registration2.PosRtCopyableItem
import app.bootstrap.ServiceContainer2
import app.dorvatia.DorvaTiaProcessor
import analytics.AnalyticsEvent2
import analytics.TrxFlow

/**
 * kind picks the branch inside invoke. first and second are captured values whose expected types
 * differ per kind; p1 and p2 are supplied on each call.
 */
class BranchedLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // first must be an OnlineQrFragment and second a ServiceContainer2; p1 and p2 are
            // forwarded unchanged as composer and change flags.
            0 -> runComposable(p1, p2) {
                val viewModel = (first as OnlineQrFragment).viewModel
                OnlineQrScreen(viewModel, (second as ServiceContainer2).currencyFormatter)
            }

            1 -> runComposable(p1, p2) {
                val fragment = first as ViewModelFragment
                val context = second as Context

                // Bundle.getInt returns 0 for a missing key, so the resource id here is null only
                // when the fragment has no arguments at all; with arguments but no "arg_title_res"
                // key, safeGetString receives 0 alongside the string fallback.
                val titleArgResId = fragment.arguments?.getInt("arg_title_res")
                val titleArgStr = fragment.arguments?.getString("arg_title") ?: ""
                val titleResolved = ViewModelFragment.safeGetString(context, titleArgResId, titleArgStr)

                val messageArgResId = fragment.arguments?.getInt("arg_message_res")
                val messageArgStr = fragment.arguments?.getString("arg_message") ?: ""
                val messageResolved = ViewModelFragment.safeGetString(context, messageArgResId, messageArgStr)

                val ctaTextArgResId = fragment.arguments?.getInt("arg_cta_text_res")
                val ctaTextArgStr = fragment.arguments?.getString("arg_cta_text") ?: ""
                val ctaTextResolved = ViewModelFragment.safeGetString(context, ctaTextArgResId, ctaTextArgStr)

                val secondaryTextArgResId = fragment.arguments?.getInt("arg_secondary_text_res")
                val secondaryTextArgStr = fragment.arguments?.getString("arg_secondary_text") ?: ""
                val secondaryTextResolved = ViewModelFragment.safeGetString(context, secondaryTextArgResId, secondaryTextArgStr)

                // The true default applies only when arguments is null; if arguments exist but
                // lack the key, getBoolean yields false and the CTA is hidden.
                val showCtaButton = fragment.arguments?.getBoolean("arg_show_cta_button") ?: true

                // remember keyed on fragment keeps the same lambda instance across recompositions,
                // so SimpleDialogScreen is not handed a new action each time; a different fragment
                // creates a new one.
                val action: () -> Unit = remember(fragment) { DismissClickAction(fragment, 0) as () -> Unit }

                val onCloseCallback: () -> Unit = remember(fragment) { DismissClickAction(fragment, 1) as () -> Unit }

                // The CTA click runs DismissClickAction variant 0 (onCta), and the secondary click
                // runs variant 1 (onSecondary).
                SimpleDialogScreen(
                    titleText = titleResolved ?: "",
                    messageText = messageResolved ?: "",
                    ctaText = ctaTextResolved ?: "",
                    secondaryButtonText = secondaryTextResolved ?: "",
                    modifier = Modifier,
                    showCta = showCtaButton,
                    secondaryAction = onCloseCallback,
                    ctaAction = action
                )
            }

            // first is the close callback and second the PosRegistrationViewState; the cast to a
            // function type is unchecked, so a wrong type fails only when onClose is called.
            2 -> runComposable(p1, p2) {
                @Suppress("UNCHECKED_CAST")
                val onClose = first as () -> Unit

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the text column all width left after the close button,
                        // keeping the button pinned at the row's end even for long titles.
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Text(
                                text = stringResource(id = R.string.qr_pos_registration_title),
                                style = AppTheme.titleStyle
                            )
                            Text(
                                text = stringResource(id = R.string.qr_pos_registration_description),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 18.sp,
                                color = colorResource(id = R.color.color_6E7191)
                            )
                        }
                        // The circle is painted by background, then clip limits what follows,
                        // including the click indication from clickable, to the 34 dp circle.
                        Box(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .size(34.dp)
                                .background(colorResource(id = R.color.bg_08), CircleShape)
                                .clip(CircleShape)
                                .clickable {
                                    onClose()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                tint = colorResource(id = R.color.color_1B1259)
                            )
                        }
                    }
                    // The state is cast here, after the header has been emitted, so a wrong type
                    // for second fails partway through composing this column.
                    val posReg = second as PosRegistrationViewState
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.5.dp,
                                color = colorResource(id = R.color.color_5502F4),
                                shape = RoundedCornerShape(size = 14.dp)
                            )
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        // Every null field is shown as an empty value through orEmpty rather than
                        // being skipped, so all five rows always appear.
                        PosRtCopyableItem(
                            label = stringResource(id = R.string.qr_pos_field_terminal_id),
                            value = posReg.terminalId.orEmpty()
                        )
                        // Only the contract number row passes a placeholder, using the copy
                        // button's string resource.
                        PosRtCopyableItem(
                            label = stringResource(id = R.string.qr_pos_field_contract_no),
                            value = posReg.contractNumber.orEmpty(),
                            placeholder = stringResource(id = R.string.btn_copy)
                        )
                        PosRtCopyableItem(
                            label = stringResource(id = R.string.qr_pos_field_acquirer_country),
                            value = posReg.acquirerCountry.orEmpty()
                        )
                        PosRtCopyableItem(
                            label = stringResource(id = R.string.qr_pos_field_acquirer_tax_id),
                            value = posReg.acquirerFiscalCode.orEmpty()
                        )
                        PosRtCopyableItem(
                            label = stringResource(id = R.string.qr_pos_field_acquirer_name),
                            value = posReg.acquirerLegalName.orEmpty()
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = app.base.R.drawable.ic_app_scheme_warning),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(id = R.string.qr_pos_registration_notice),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 18.sp,
                            color = colorResource(id = R.color.color_6E7191)
                        )
                    }
                }
            }

            3 -> runComposable(p1, p2) {
                val style = first as TextStyle
                val text = second as String

                // The gradient runs left to right between the two color resources and is rebuilt
                // on each recomposition of this body.
                val borderGradient =
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.wta_gradient_border_from),
                            colorResource(id = R.color.wta_gradient_border_to)
                        )
                    )
                // style.copy keeps every other attribute of the caller's style and only swaps in
                // the brush, while the explicit fontFamily argument overrides whatever family the
                // style carries.
                Text(
                    text = text,
                    fontFamily = AppTheme.fontFamily,
                    style = style.copy(brush = borderGradient)
                )
            }

            else -> {
                // In this branch the call arguments are not composer values: p1 must be the
                // Throwable from the failed fetch and p2 the attempt number as an Int.
                val e = p1 as Throwable
                val attempt = p2 as Int

                // first must be a DorvaTiaProcessor; only its analytics tracker is used.
                val analytics = (first as DorvaTiaProcessor).analytics
                AnalyticsEvent2.DuplicateTransactionWarningRefundClicked
                TrxFlow.AppToApp
                // The same attempt value fills both "attempt" and "retry_attempt_count", and the
                // flow keys are fixed to "web-to-app". e.message is nullable, and toString on null
                // yields "null", so an exception without a message is tracked with error "null".
                // second is the internal session id and must be a String.
                analytics.track(
                    "fetch_original_transaction",
                    Pair("is_success", "false"),
                    Pair("attempt", "$attempt"),
                    Pair("retry_attempt_count", "$attempt"),
                    Pair("error", e.message.toString()),
                    Pair("trx_flow", "web-to-app"),
                    Pair("trx_flow_type", "web-to-app"),
                    Pair("internal_session_id", second as String)
                )
            }
        }
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
