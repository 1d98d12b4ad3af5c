/*
 * Composable body that renders BottomSheetWrapper for a container and ComposeView with the
 * caller's content. It follows Compose's skip protocol, emits optional trace events and passes a
 * visible flag that the constructor fixes at true.
 */
package app.ui.compose;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSetter implements Function2 {
    public final ViewGroup container;
    public final ComposeView composeView;
    public final boolean visible;
    public final kotlin.jvm.functions.Function3 content;

    public ContentSetter(ViewGroup container, ComposableLambda content, ComposeView composeView) {
        this.container = container;
        this.composeView = composeView;
        // visible is always true; no constructor argument changes it.
        this.visible = true;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports it may skip,
        // the group is skipped instead of run.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-715742089, i, -1, "eu.sampleco.app.common.ui.compose.addContentToView.<anonymous>.<anonymous>.<anonymous> (ComposeExtensions.kt:105)");

            // ComposeView's stability bits, shifted left by three, become the changed mask passed
            // on.
            int i2 = ComposeView.$stable << 3;
            boolean visible = this.visible;

            ComposableLambda content = (ComposableLambda) this.content;
            ComposeExtensionsKt.BottomSheetWrapper(this.container, this.composeView, visible, (kotlin.jvm.functions.Function3) content, composer, i2);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
