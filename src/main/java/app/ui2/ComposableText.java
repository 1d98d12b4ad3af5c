/*
 * Captures every argument of one OtpViewKt.CharView call and replays that call when invoked with a
 * Composer. This is the form Compose uses to restart a composable for recomposition. Because the
 * fields are final, each replay draws the same character cell with the same values.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class ComposableText implements Function2 {
    public final long background;
    public final long color;
    public final int defaultFlags;
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final long lineHeight;
    public final float paddingValue;
    public final long paddingValues;
    public final int changedFlags;
    public final Shape shape;
    public final String string;
    public final int textRes;
    public final boolean underline;

    /**
     * The shape is stored as a Shape but only a RoundedCornerShape can come in. That is why the
     * cast in invoke succeeds.
     */
    public ComposableText(int textRes, String string, long color, long background, long lineHeight, FontFamily fontFamily, FontWeight fontWeight, float paddingValue, RoundedCornerShape shape, boolean underline, long paddingValues, int changedFlags, int defaultFlags) {
        this.textRes = textRes;
        this.string = string;
        this.color = color;
        this.background = background;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.paddingValue = paddingValue;
        this.shape = shape;
        this.underline = underline;
        this.paddingValues = paddingValues;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the force bit, so the replayed CharView recomposes instead of skipping.
        // updateChangedFlags then adapts the stored flags for the new pass. For example, stored
        // flags of 6 become 7 before adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Default flags go through updateChangedFlags as well, but without the forced bit.
        int updateDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        long padding = this.paddingValues;
        // The cast restores the concrete type CharView takes. It matches the type the constructor
        // accepted.
        RoundedCornerShape roundedShape = (RoundedCornerShape) this.shape;
        OtpViewKt.CharView(this.textRes, this.string, this.color, this.background, this.lineHeight, this.fontFamily, this.fontWeight, this.paddingValue, roundedShape, this.underline, padding, composer, updateChangedFlags, updateDefaultFlags);
        return Unit.INSTANCE;
    }
}
