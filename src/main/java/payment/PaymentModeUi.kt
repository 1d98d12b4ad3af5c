/*
 * Renders the payment mode screen. paymentModeScreen collects the view model's state and passes
 * it, with handleAction, to screenContent, which draws an intro text, a dropdown of payment modes,
 * the power saver row and a bottom call-to-action button. Every input is sent back as a
 * PaymentModeAction through one callback, so what is shown follows the latest view state.
 */
package payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.PaymentMode2
import eu.sydania.lite.R
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.ui.compose.ExposedDropdownMenu
import app.ui.compose.ctaButton

/**
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
 * recomposes this function on each new stateFlow value.
 */
@Composable
internal fun paymentModeScreen(viewModel: PaymentModeViewModel) {
    val paymentMode by viewModel.stateFlow.collectAsStateWithLifecycle()
    screenContent(
        state = paymentMode,
        onAction = viewModel::handleAction
    )
}

@Composable
internal fun screenContent(
    state: PaymentModeViewState,
    modifier: Modifier = Modifier,
    onAction: (PaymentModeAction) -> Unit
) {
    // Built once per composition because PaymentMode2.modes does not depend on state. Each mode is
    // wrapped in a PaymentModeOption, the type that onValueChanged casts the picked item back to.
    val paymentModeOptions = remember { PaymentMode2.modes.map { PaymentModeOption(it) } }
    // padding comes before background, so the white fill covers only the area inside the 18dp side
    // margins.
    Column(
        modifier = modifier.fillMaxSize()
            .padding(horizontal = 18.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 10.dp, top = 32.dp, end = 10.dp, bottom = 0.dp),
            text = stringResource(R.string.payment_mode_small_intro),
            color = Color(ColorPalette.appTitleColor.toULong()),
            fontFamily = AppTheme.fontFamily,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        // The selected item is rebuilt from state.paymentMode on each recomposition. Picking an
        // option sends ChoosePaymentMode, and the cast assumes the dropdown reports one of the
        // PaymentModeOption values it was given.
        ExposedDropdownMenu(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            options = paymentModeOptions,
            selectedItem = PaymentModeOption(state.paymentMode),
            label = stringResource(R.string.payment_mode_popover_title),
            fontWeight = FontWeight.Normal,
            onValueChanged = { onAction(ChoosePaymentMode((it as PaymentModeOption).mode)) }
        )
        // Disabled and greyed while the chosen mode is DorvaTia, as powerSaverSwitchEnabled is
        // false for that mode.
        powerSavingModeSwitch(
            enabled = state.powerSaverSwitchEnabled,
            checked = state.powerSaverEnabled,
            onAction = onAction
        )
        Spacer(modifier = Modifier.weight(1f))
        // Stays disabled until a mode is picked, since only ChoosePaymentMode sets ctaEnabled;
        // tapping sends CtaTapAction, which saves the settings and navigates to the start
        // destination.
        ctaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 19.dp, top = 0.dp, end = 19.dp, bottom = 16.dp),
            text = stringResource(R.string.payment_mode_cta),
            onClick = { onAction(CtaTapAction) },
            enabled = state.ctaEnabled
        )
    }
}

@Composable
internal fun powerSavingModeSwitch(
    enabled: Boolean,
    checked: Boolean,
    onAction: (PaymentModeAction) -> Unit
) {
    Row(
        // Label and switch are read as one element
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the label take the free width so the switch sits at the end; the text
        // switches to the icon colour when the row is disabled.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
            text = stringResource(R.string.power_saving_mode_title),
            fontSize = 16.sp,
            color = Color((if (enabled) ColorPalette.appTitleColor else ColorPalette.iconColor).toULong()),
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme.fontFamily,
        )
        // The new checked value is ignored: FocusChangeAction(2) makes the view model flip
        // powerSaverEnabled, and the switch redraws from checked when the next state arrives.
        Switch(
            checked = checked,
            onCheckedChange = { onAction(FocusChangeAction(2)) },
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(ColorPalette.primaryColor.toULong()),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(ColorPalette.iconColor.toULong()),
                uncheckedBorderColor = Color(ColorPalette.iconColor.toULong())
            )
        )
    }
}
