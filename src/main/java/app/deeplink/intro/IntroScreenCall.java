/*
 * Replays a call to DeeplinkIntroScreenContent with the state, modifier and flags captured at
 * construction, so a composer can re-run it by passing only itself.
 */
package app.deeplink.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.deeplink.intro.state.IntroUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroScreenCall implements Function2 {
    public final IntroUiState state;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public IntroScreenCall(IntroUiState state, Modifier modifier, int changed, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The int passed in is unboxed but ignored; the captured flags, with their lowest bit set,
        // go through updateChangedFlags instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DeeplinkIntroScreenKt.DeeplinkIntroScreenContent(state, modifier, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
