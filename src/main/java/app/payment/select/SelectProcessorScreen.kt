/*
 * Compose UI for choosing a local payment processor: a dropdown of processors, a line showing the
 * current processor, and a Next button pinned to the bottom. SelectProcessorScreen collects the
 * view model's state and hands a stable handleAction reference to SelectProcessorScreenContent.
 * The content function holds no state of its own. It rebuilds ProcessorOption wrappers from the
 * state on each composition, reports picks as SelectProcessor and reports the button as
 * ProcessorClick.
 */
package app.payment.select

import eu.sydania.lite.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.receipt2.AppTheme
import app.auth.VerticalSpacer
import app.ui.compose.DropdownItem
import app.ui.compose.ExposedDropdownMenu
import app.ui.compose.TextProvider
import app.ui.compose.ctaButton

@Composable
fun SelectProcessorScreen(viewModel: SelectProcessorViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen does not keep
    // reading the flow.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keyed on the view model, so the same callback object is reused across recompositions until
    // another view model is passed.
    val remember = remember(viewModel) {
        viewModel::handleAction
    }

    SelectProcessorScreenContent(onAction = remember, screenState = state)
}


@Composable
fun SelectProcessorScreenContent(
    screenState: SelectProcessorViewState,
    modifier: Modifier = Modifier,
    onAction: (SelectProcessorAction) -> Unit
) {
    val fontFamily = AppTheme.fontFamily
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier lands on this column, not on the full-size box around it.
        Column(
            modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(120)

            val dropDownOptions: List<TextProvider> = screenState.processorOptions.map {
                ProcessorOption(it)
            }

            // The selection comes from selectedProcessor and is a new wrapper, not one of the
            // instances in dropDownOptions.
            val selectedOption: TextProvider = ProcessorOption(screenState.selectedProcessor)

            val type = stringResource(R.string.type)

            // The cast holds only while the menu hands back items from dropDownOptions, all of
            // which are ProcessorOption; any other item type would throw ClassCastException.
            val onSelect = remember(onAction) {
                { option: DropdownItem ->
                    onAction(SelectProcessor((option as ProcessorOption).processor))
                }
            }

            ExposedDropdownMenu(
                modifier = Modifier.fillMaxWidth(),
                label = type,
                selectedItem = selectedOption,
                options = dropDownOptions,
                onValueChanged = onSelect
            )

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.current_processor) + ":",
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = fontFamily
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Shows the name property of paymentProcessor, a field separate from the
                    // dropdown's selectedProcessor, with no string resource involved.
                    Text(
                        text = screenState.paymentProcessor.name,
                        color = Color.Black,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontFamily
                    )
                }
            }

            // Takes the height left in the column, pushing the button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            ctaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.next),
                enabled = screenState.ctaEnabled,
                onClick = remember(onAction) {
                    { onAction(SelectProcessorAction.ProcessorClick) }
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
