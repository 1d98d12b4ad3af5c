/*
 * Composable content for the processor-selection screen, working in one of two modes chosen by i.
 * Mode 0 wraps the content in AppTheme.applyTheme and hands it a remembered lambda of this same
 * class in mode 1. That inner lambda draws SelectProcessorScreen from the fragment's presenter.
 * Both modes skip when the runtime allows it, and they emit trace events only while tracing is
 * active.
 */
package app.payment.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;

public final class ProcessorRootLambda implements Function2 {

    public final int i;
    public final SelectProcessorFragment viewModel;

    public ProcessorRootLambda(SelectProcessorFragment viewModel, int i) {
        this.i = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        // Only 0 selects the theme wrapper. Any other value of i falls to the default branch and
        // draws the screen.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports that it may
                // skip, the group is skipped. For example, flags 6 (binary 110) give 2 and can
                // skip, while flags 5 give 1 and always run.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1742706715, intValue, -1, "eu.sydania.lite.home.screens.select_processor.SelectProcessorFragment.onCreateView.<anonymous> (SelectProcessorFragment.kt:23)");
                    }
                    // The key passed to rememberComposableLambda here is the same one the default
                    // branch uses for its trace event.
                    AppTheme.applyTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-603312710, true, new ProcessorRootLambda(viewModel, 1), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;

            default:
                Composer c = (Composer) obj;

                if ((intValue & 3) == 2 && c.getSkipping()) {

                    c.skipToGroupEnd();

                } else {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -603312710,
                                intValue,
                                -1,
                                "eu.sydania.lite.home.screens.select_processor.SelectProcessorFragment.onCreateView.<anonymous>.<anonymous> (SelectProcessorFragment.kt:24)"
                        );
                    }
                    SelectProcessorScreenKt.SelectProcessorScreen(
                            viewModel.presenter(),
                            c,
                            0
                    );


                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;

        }
    }

}
