/*
 * Re-enters optionalAnimatedContent with the key, modifier, provider, alignment, header, content
 * and expanded flag captured at construction. The incoming int is ignored. The stored changed mask
 * gets its force bit set and passes through updateChangedFlags, while the default mask passes
 * unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentInvoker implements Function2 {
    public final Object key;
    public final Modifier modifier;
    /**
     * A Function1 passed straight through; optionalAnimatedContent decides how it is used.
     */
    public final kotlin.jvm.functions.Function1 provider;
    public final Alignment alignment;
    public final kotlin.jvm.functions.Function3 header;
    public final kotlin.jvm.functions.Function4 content;
    public final boolean expanded;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * header and content arrive as ComposableLambda and are stored as Function3 and Function4, the
     * arities optionalAnimatedContent is called with.
     */
    public SheetContentInvoker(Object key, Modifier modifier, kotlin.jvm.functions.Function1 provider, Alignment alignment, ComposableLambda header, ComposableLambda content, boolean expanded, int changedFlags, int defaultFlags) {
        this.key = key;
        this.modifier = modifier;
        this.provider = provider;
        this.alignment = alignment;
        this.header = header;
        this.content = content;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of the stored mask is set so the re-entered call recomposes instead of skipping.
        ComposeExtensionsKt.optionalAnimatedContent(this.key, this.modifier, this.provider, this.alignment, (kotlin.jvm.functions.Function3) this.header, (kotlin.jvm.functions.Function4) this.content, this.expanded, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
