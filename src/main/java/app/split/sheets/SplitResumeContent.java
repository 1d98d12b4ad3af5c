/*
 * Renders the split resume sheet inside the app theme through two composable bodies chosen by
 * index. Index 0 wraps a remembered SplitResumeContent with index 1 in AppTheme.applyTheme. The
 * inner body reads the order total and paid amount in cents from the fragment arguments and
 * remembers two SplitResumeAction callbacks. It passes these to SplitResumeSheet.
 */
package app.split.sheets;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplitResumeContent implements Function2 {
    public final int index;
    public final SplitResumeBottomSheetFragment fragment;

    public SplitResumeContent(SplitResumeBottomSheetFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The early return comes before any trace call, so skipping never leaves a trace
                // section open.
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1466115275, changed, -1, "com.example.app.home.screens.split.overview.SplitResumeBottomSheetFragment.onCreateView.<anonymous> (SplitResumeBottomSheetFragment.kt:55)");
                }
                // The inner lambda shares this fragment, and its remember key matches the key the
                // default branch traces with.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1288819488, true, new SplitResumeContent(fragment, 1), composer, 54);
                AppTheme.applyTheme(false, (Function2) content, composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                if ((changed2 & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1288819488, changed2, -1, "com.example.app.home.screens.split.overview.SplitResumeBottomSheetFragment.onCreateView.<anonymous>.<anonymous> (SplitResumeBottomSheetFragment.kt:56)");
                }
                BaseBundle arguments = fragment.getArguments();
                long paid = 0;
                // With no arguments bundle both amounts stay 0, and Bundle.getLong also returns 0
                // for a missing key. For example, a bundle holding 5000 and 2000 under these keys
                // yields SplitResumeSheet(5000, 2000, ...).
                long orderTotal = arguments != null ? arguments.getLong("arg_order_total_cents") : 0;
                BaseBundle arguments2 = fragment.getArguments();
                if (arguments2 != null) {
                    paid = arguments2.getLong("arg_paid_cents");
                }
                // Slots are read in order: the first holds the index 0 action, which discards, and
                // the second holds the index 1 action, which resumes. A new action is built only
                // when the fragment instance changed or the slot is empty.
                boolean changedInstance = composer2.changedInstance(fragment);
                Object rememberedValue = composer2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changedInstance || rememberedValue == empty) {
                    rememberedValue = new SplitResumeAction(fragment, 0);

                    composer2.updateRememberedValue(rememberedValue);
                }
                boolean changedInstance2 = composer2.changedInstance(fragment);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == empty) {
                    rememberedValue2 = new SplitResumeAction(fragment, 1);

                    composer2.updateRememberedValue(rememberedValue2);
                }
                // The third argument is the discard action and the fourth the resume action, so
                // swapping them swaps what each sheet control does.
                SplitResumeSheetKt.SplitResumeSheet(orderTotal, paid, (Function0) rememberedValue, (Function0) rememberedValue2, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
