/*
 * Lets Compose restart one of two composables with arguments captured at construction:
 * BreakdownSegment for a shift breakdown item, or BottomSheetWrapper for a ViewGroup and
 * ComposeView pair. Each constructor fixes kind and fills host, view and content with the objects
 * its branch casts them back to, so a constructor and its branch always agree. invoke discards the
 * change word it receives and supplies changedFlags with bit 0 set instead.
 */
package app.ui.compose;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import app.event.ShiftInfoBreakdownItem;
import eu.sydania.lite.common.core.CurrencyFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ViewHostContent implements Function2 {
    // 0: breakdown segment, otherwise bottom sheet wrapper
    public final int kind;
    /**
     * Holds a ShiftInfoBreakdownItem for kind 0 and a ViewGroup for kind 1.
     */
    public final Object host;
    /**
     * Holds a CurrencyFormatter for kind 0 and a ComposeView for kind 1.
     */
    public final Object view;
    /**
     * Holds a Modifier for kind 0 and a ComposableLambda for kind 1.
     */
    public final Object content;
    public final boolean visible;
    public final int changedFlags;

    public ViewHostContent(ShiftInfoBreakdownItem host, CurrencyFormatter currencyFormatter, Modifier modifier, boolean visible, int changedFlags) {
        kind = 0;
        this.host = host;
        this.view = currencyFormatter;
        this.content = modifier;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    public ViewHostContent(ViewGroup viewGroup, ComposeView composeView, boolean visible, ComposableLambda composableLambda, int changedFlags) {
        kind = 1;
        host = viewGroup;
        view = composeView;
        this.visible = visible;
        content = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The trailing 0 is a fixed last int argument for BreakdownSegment, not taken from
                // any field.
                BreakdownSegmentKt.BreakdownSegment((ShiftInfoBreakdownItem) host, (CurrencyFormatter) view, (Modifier) content, visible, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // content holds a ComposableLambda here and is handed to BottomSheetWrapper typed
                // as Function3.
                ComposableLambda composableLambda = (ComposableLambda) ((Function3) content);
                ComposeExtensionsKt.BottomSheetWrapper((ViewGroup) host, (ComposeView) view, visible, (Function3) composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
