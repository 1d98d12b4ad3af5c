/*
 * Coroutine body that, when resumed, rethrows any failure in the result and then calls hideSheet
 * with the captured scope, sheet state, container, ComposeView and visibility state, finishing
 * without suspending. create builds a new instance from the captured fields for each launch, and
 * invoke chains create into invokeSuspend.
 */
package app.ui.compose;

import android.view.ViewGroup;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final ViewGroup container;
    public final ComposeView composeView;
    public final Function0 dismissAction;
    public final MutableState visible;

    public SheetShowCoroutine(CoroutineScope scope, SheetState sheetState, ViewGroup container, ComposeView composeView, MutableState visible, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.sheetState = sheetState;
        this.container = container;
        this.composeView = composeView;
        // Fixed at null; no constructor supplies a dismiss action.
        this.dismissAction = null;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new instance keeps this one's scope and states.
        return new SheetShowCoroutine(this.scope, this.sheetState, this.container, this.composeView, this.visible, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SheetShowCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so hideSheet is not reached.
        ResultKt.throwOnFailure(result);

        // The arguments match those SheetDismissCoroutine passes, including the null dismiss
        // action.
        ComposeExtensionsKt.hideSheet(this.scope, this.sheetState, this.container, this.composeView, this.dismissAction, this.visible);

        return Unit.INSTANCE;
    }
}
