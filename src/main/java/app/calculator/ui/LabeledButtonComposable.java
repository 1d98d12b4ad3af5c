/*
 * Saves every argument of a CalculatorButtonsGrid call so Compose can run it again as a function
 * of a Composer and an Integer. Each invoke replays the call with the saved modifier, text,
 * enabled flag, number, fraction, shape, two colors and two callbacks. It adds only the Composer
 * it receives and a changed mask.
 */
package app.calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final int number;
    public final float fraction;
    public final Shape shape;
    public final long firstColor;
    public final long secondColor;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are stored in the order given; i2 becomes changed and i3 becomes defaults.
     */
    public LabeledButtonComposable(Modifier modifier, String str, boolean z, int i, float f, Shape shape, long j, long j2, Function1 function1, Function1 function12, int i2, int i3) {
        this.modifier = modifier;
        this.text = str;
        this.enabled = z;
        this.number = i;
        this.fraction = f;
        this.shape = shape;
        this.firstColor = j;
        this.secondColor = j2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the saved changed mask before updateChangedFlags, while
        // defaults is passed through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CalculatorScreenComposables.CalculatorButtonsGrid(this.modifier, this.text, this.enabled, this.number, this.fraction, this.shape, this.firstColor, this.secondColor, this.firstCallback, this.secondCallback, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
