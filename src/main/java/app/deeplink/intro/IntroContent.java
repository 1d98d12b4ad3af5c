/*
 * Renders the deeplink intro screen inside the app theme through one class with two composable
 * bodies chosen by index. Index 0 is the outer body: it remembers a new IntroContent with index 1
 * as a composable lambda and hands it to AppTheme.applyTheme. Any other index is the inner body,
 * which draws DeeplinkIntroScreen for the fragment's presenter. Both bodies return early when
 * skipping, and pair each trace start with a trace end only while tracing is on.
 */
package app.deeplink.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroContent implements Function2 {
    /**
     * Selects the body invoke runs: 0 means the themed wrapper, and every other value means the
     * screen itself.
     */
    public final int index;
    public final DeeplinkIntroFragment state;

    public IntroContent(DeeplinkIntroFragment state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (index) {
            case 0:
                // Skip recomposition when nothing changed
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-926699325, changed, -1, "com.example.app.deeplink.screens.intro.DeepLinkIntroFragment.onCreateView.<anonymous> (DeepLinkIntroFragment.kt:24)");
                }
                // The remember key matches the key the inner body traces with, and the inner
                // instance shares this object's fragment.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-2120532466, true, new IntroContent(state, 1), composer, 54);
                AppTheme.applyTheme(false, content, composer, 48);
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
                    ComposerKt.traceEventStart(-2120532466, changed, -1, "com.example.app.deeplink.screens.intro.DeepLinkIntroFragment.onCreateView.<anonymous>.<anonymous> (DeepLinkIntroFragment.kt:25)");
                }
                // The presenter is cast to DeeplinkIntroViewModel, so a presenter of another type
                // throws ClassCastException here; the modifier is passed as null with the flags 0
                // and 2 as given.
                DeeplinkIntroScreenKt.DeeplinkIntroScreen((DeeplinkIntroViewModel) state.presenter(), null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
