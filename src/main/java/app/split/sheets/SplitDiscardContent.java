/*
 * Renders the split discard warning sheet inside the app theme through two composable bodies
 * chosen by index. Index 0 wraps a remembered SplitDiscardContent with index 1 in
 * AppTheme.applyTheme. The inner body remembers two DismissAction callbacks for the fragment and
 * passes them to SplitDiscardWarningSheet. The first callback runs the fragment's contentFactory
 * and then dismisses; the second only dismisses.
 */
package app.split.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplitDiscardContent implements Function2 {
    public final int index;
    public final SplitDiscardWarningBottomSheetFragment fragment;

    public SplitDiscardContent(SplitDiscardWarningBottomSheetFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (index) {
            case 0:
                // Returning here comes before traceEventStart, so no trace section is left
                // unclosed.
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1924105133, changed, -1, "com.example.app.home.screens.split.overview.SplitDiscardWarningBottomSheetFragment.onCreateView.<anonymous> (SplitDiscardWarningBottomSheetFragment.kt:50)");
                }
                // Remember key and inner trace key are the same value, and the wrapped instance
                // shares this fragment.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(157870082, true, new SplitDiscardContent(fragment, 1), composer, 54);
                AppTheme.applyTheme(false, (Function2) content, composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            default:
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(157870082, changed, -1, "com.example.app.home.screens.split.overview.SplitDiscardWarningBottomSheetFragment.onCreateView.<anonymous>.<anonymous> (SplitDiscardWarningBottomSheetFragment.kt:51)");
                }
                // Each remember step reads the next slot in order. The first slot holds the index
                // 0 action and the second the index 1 action, so reordering these blocks would mix
                // up which stored callback each sheet argument receives across recompositions.
                boolean changedInstance = composer.changedInstance(fragment);
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new action is built only when the fragment instance changed or the slot is
                // still empty. Otherwise the stored one is reused, keeping the same callback
                // objects between passes.
                if (changedInstance || rememberedValue == empty) {
                    rememberedValue = new DismissAction(fragment, 0);

                    composer.updateRememberedValue(rememberedValue);
                }
                boolean changedInstance2 = composer.changedInstance(fragment);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == empty) {
                    rememberedValue2 = new DismissAction(fragment, 1);

                    composer.updateRememberedValue(rememberedValue2);
                }
                // Argument order decides behaviour: the first Function0 runs contentFactory before
                // dismissing, and the second just dismisses.
                SplitDiscardWarningSheetKt.SplitDiscardWarningSheet((Function0) rememberedValue, (Function0) rememberedValue2, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
