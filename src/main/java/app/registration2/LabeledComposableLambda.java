/*
 * Calls PosRtCopyableItem again with the title, subtitle, body and modifier captured at
 * construction, passing the stored defaults mask through unchanged.
 */
package app.registration2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposition restart lambda for a copyable POS item. */
public final class LabeledComposableLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String body;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LabeledComposableLambda(String str, String str2, String str3, Modifier modifier2, int changed, int defaults) {
        this.title = str;
        this.subtitle = str2;
        this.body = str3;
        this.modifier = modifier2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the lowest changed bit before updateChangedFlags, so the restarted call
        // runs instead of skipping on unchanged arguments. The second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PosRegistrationScreenKt.PosRtCopyableItem(this.title, this.subtitle, this.body, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
