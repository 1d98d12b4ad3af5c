/*
 * Re-invokes one of the two title-with-arrow composables. It keeps a title, changed flags and an
 * id, and on each invoke draws the down-arrow title for id 0, or the left-arrow title for any
 * other id, with the same title.
 */
package app.transactionresult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableStringLambda implements Function2 {
    public final int $r8$classId;
    public final String $title;
    public final int $updateChangedFlags$iv;

    public ComposableStringLambda(String str, int changed, int classId) {
        this.$r8$classId = classId;
        this.$title = str;
        this.$updateChangedFlags$iv = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) p2).intValue();
                // The flags go through updateChangedFlags with bit 0 set, as in the other branch.
                TransactionResultScreenKt.TitleWithDownArrow(this.$title, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                TransactionResultScreenKt.TitleWithLeftArrow(this.$title, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1));
                return Unit.INSTANCE;
        }
    }
}
