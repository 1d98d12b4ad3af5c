/*
 * Re-invokes one of two gradient text composables with captured arguments when Compose restarts
 * the scope. Kind 0 renders an AnnotatedString through GradientText, and any other kind renders a
 * String through AnimatedGradientText. charSequence must hold the type that the kind requires,
 * because invoke casts it directly.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextContent implements Function2 {
    // 0: annotated text, otherwise plain string text
    public final int kind;
    public final Modifier modifier;
    public final CharSequence charSequence;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final boolean flag;
    /**
     * invoke passes this value, with bit 0 set, through updateChangedFlags as the change word in
     * both branches. changedFlags goes through unaltered as the last argument.
     */
    public final int maxLines;
    public final int changedFlags;

    public AnnotatedTextContent(Modifier modifier, CharSequence charSequence, FontWeight fontWeight, long fontSize, boolean flag, int maxLines, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.charSequence = charSequence;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.flag = flag;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming change word is unboxed and dropped, so only the stored values reach
                // GradientText.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
                GradientTextKt.GradientText(this.modifier, (AnnotatedString) this.charSequence, this.fontWeight, this.fontSize, this.flag, composer, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
                // Same argument layout as the annotated branch; only the text type and the target
                // composable differ.
                GradientTextKt.AnimatedGradientText(this.modifier, (String) this.charSequence, this.fontWeight, this.fontSize, this.flag, composer, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
