/*
 * Saves the arguments of one ButtonItem call inside a row so Compose can rerun it with a new
 * Composer. These are the RowScope, two colors, the key, shape, enabled flag, label and two
 * content callbacks. Each invoke passes them on unchanged apart from the changed mask.
 */
package app.calculator.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowKeyComposable implements Function2 {

    /**
     * The two long arguments become contentColor and then backgroundColor, in that order.
     */
    public RowKeyComposable(RowScope rowScope, Modifier modifier, long j, long j2, Key2 key2, Shape shape, boolean z, String str, Function1 function1, Function1 function12, int i) {
        this.rowScope = rowScope;
        this.modifier = modifier;
        this.contentColor = j;
        this.backgroundColor = j2;
        this.key = key2;
        this.shape = shape;
        this.enabled = z;
        this.label = str;
        this.content = function1;
        this.extraContent = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the saved mask before updateChangedFlags; no defaults mask is
        // passed to ButtonItem here.
        CalculatorScreenComposables.ButtonItem(this.rowScope, this.modifier, this.contentColor, this.backgroundColor, this.key, this.shape, this.enabled, this.label, this.content, this.extraContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public final RowScope rowScope;
    public final Modifier modifier;
    public final long contentColor;
    public final long backgroundColor;
    public final Key2 key;
    public final Shape shape;
    public final boolean enabled;
    public final String label;
    public final Function1 content;
    public final Function1 extraContent;
    public final int changed;
}
