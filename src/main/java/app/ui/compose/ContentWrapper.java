/*
 * Composable lambda that runs a wrapped composable, with variant choosing the trace key and the
 * changed mask handed to the content. Variant 0 calls the content with mask 6, and any other
 * variant calls it with 0. Both paths skip the group when the low two bits of the incoming mask
 * are 2 and the composer allows skipping.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    /**
     * 0 selects the first path; every other value takes the default path.
     */
    public final int variant;
    public final Function2 content;

    public ContentWrapper(ComposableLambda content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {

        switch (variant) {
            case 0:

                Composer composerObj1 = (Composer) composerObj;
                // The cast and unboxing throw if the caller passes null or a non-Integer value.
                Integer intObj1 = (Integer) intObj;
                if ((intObj1 & 3) == 2 && composerObj1.getSkipping()) {
                    composerObj1.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(370892672, intObj1, -1, "eu.sampleco.app.common.ui.compose.CtaButton.<anonymous> (CtaButton.kt:133)");

                    // The two paths differ only in this mask, 6 here and 0 in the default branch,
                    // and in their trace key.
                    content.invoke(composerObj1, 6);

                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            default:

                // Reached for any variant other than 0.
                Composer composerObj2 = (Composer) composerObj;
                Integer intObj2 = (Integer) intObj;
                if ((intObj2 & 3) == 2 && composerObj2.getSkipping()) {
                    composerObj2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1738011700, intObj2, -1, "eu.sampleco.app.home.common.CustomContextProvider.<anonymous> (SamplecoTheme.kt:35)");

                    content.invoke(composerObj2, 0);

                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
